/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by a boolean argument
 * set in newInstance. Once the activity is created, it picks the URL and title, downloads the page
 * with OkHttp, and loads the HTML string into the WebView on the UI thread. Pressing back returns
 * RESULT_OK with isAgreement set to false.
 */
package com.example.entertainment.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;
import com.navigation.androidx.FragmentHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class WebViewFragment extends BaseFragment {


    /**
     * The host comes from the server.url system property, falling back to the default; the two
     * URLs differ only in their path.
     */
    private static final String AGREEMENT_URL = System.getProperty("server.url", "https://www.app-host.example") + "/api/article/xieyi";
    private static final String PRIVATE_URL = System.getProperty("server.url", "https://www.app-host.example") + "/api/article/yinsi";

    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private static final String FLAG = "isPrivate";

    public static WebViewFragment newInstance(boolean isPrivate) {

        WebViewFragment fragment = new WebViewFragment();
        // The flag is stored in the fragment arguments, so it is still there when
        // onActivityCreated reads it.
        FragmentHelper.getArguments(fragment).putBoolean(FLAG, isPrivate);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_h5_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // True selects the privacy policy URL and title; false, or a missing flag, selects the
        // user agreement.
        if (FragmentHelper.getArguments(this).getBoolean(FLAG)) {
            setTitle("隐私政策");
            this.url = PRIVATE_URL;
        }else {
            this.url = AGREEMENT_URL;
            setTitle("用户协议");
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // The callback runs on an OkHttp background thread, so it must not touch the WebView
        // directly; a failed request leaves the WebView blank.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {

                // Only a 200 response is rendered; any other code closes the response and shows
                // nothing.
                if (response.code() == 200) {
                    try {
                        // string() reads the whole body and closes it, so the success path needs
                        // no separate close.
                        String html = response.body().string();
                        Activity activity = getActivity();
                        // The fragment may have been detached while the request was running
                        if (activity == null) {
                            return;
                        }
                        // The WebView may only be used on the UI thread; the null base URL means
                        // relative links in the HTML are not resolved against the server.
                        activity.runOnUiThread(() -> {
                            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                        });

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }

            }
        });

    }

    @Override
    protected boolean onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAgreement", false);
        // The result lets the previous screen know the agreement was not accepted from here.
        setResult(Activity.RESULT_OK, bundle);
        return super.onBackPressed();
    }

}
