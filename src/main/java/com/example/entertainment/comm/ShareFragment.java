/*
 * Share sheet shown as a dialog. newInstance stores a link and a title as arguments, and
 * onActivityCreated reads them back. Each tap arrives in onViewClick, which maps the button id to
 * a share platform or closes the sheet for cancel. The platform buttons build a web share of the
 * stored link. The outcome comes back through listener, which reports it with a toast and closes
 * the sheet only on success.
 */
package com.example.entertainment.comm;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;
import com.navigation.androidx.FragmentHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareFragment extends BaseFragment {

    private static final String URL = "url";
    private static final String TITLE = "title";

    private UMShareAPI umShareAPI;
    private String url;
    private String title;

    public static ShareFragment newInstance(String url, String title) {
        ShareFragment fragment = new ShareFragment();
        Bundle arguments = FragmentHelper.getArguments(fragment);
        arguments.putString(URL, url);
        arguments.putString(TITLE, title);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = FragmentHelper.getArguments(this);

        // These values must be read before any button is tapped, because shareUrl uses them.
        // Either one is null if its argument was never stored.
        url = bundle.getString(URL);
        title = bundle.getString(TITLE);
        umShareAPI = UMShareAPI.get(getContext());
    }

    @OnClick({R.id.share_cancel, R.id.share_wx, R.id.share_moment, R.id.share_qq, R.id.share_qqzone, R.id.share_weibo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.share_qq:
                shareUrl(SHARE_MEDIA.QQ);
                break;
            case R.id.share_moment:
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qqzone:
                shareUrl(SHARE_MEDIA.QZONE);
                break;
            case R.id.share_wx:
                shareUrl(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_weibo:
                shareUrl(SHARE_MEDIA.SINA);
                break;
            case R.id.share_cancel:
                hideDialog();
                break;
        }
    }

    private void shareUrl(SHARE_MEDIA share_media) {
        // The shared card uses the fixed app name as its heading, the article title as its
        // description, and the launcher icon as its thumbnail.
        UMWeb web = new UMWeb(url);
        web.setTitle("掌上有娱");
        web.setThumb(new UMImage(getContext(), R.mipmap.ic_launcher));
        web.setDescription(title);
        // Passing listener as the callback means every outcome of this share is reported there.
        new ShareAction(getActivity()).setPlatform(share_media).withMedia(web).setCallback(listener).share();
    }

    UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("Navigation", "onStart: " + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("Navigation", "onResult: " + share_media);
            Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
            hideDialog();
        }

        // On failure the sheet stays open, unlike in onResult, so the other buttons remain usable.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("Navigation", "onResult: " + share_media + throwable.getMessage());
            Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        // A cancelled share also leaves the sheet open.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
        }
    };
}
