/*
 * Agreement prompt that is set not to be cancelable. Its text has two clickable ranges; each calls
 * setResult with RESULT_OK and a Bundle whose isPrivate flag tells which range was tapped, then
 * calls hideDialog. The confirm button stores isFirst=false in the login preferences and passes a
 * null Bundle. The exit button ends the process.
 */
package com.example.entertainment.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.entertainment.BaseFragment;
import com.example.entertainment.R;

public class AgreementFragment extends BaseFragment {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agreement,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);

        String strText="在您使用掌上有娱APP服务前，请认真阅读《用户协议》和《隐私政策》全部条款,您同意并接受后方可使用我们的服务";
        SpannableStringBuilder spannableString= new SpannableStringBuilder(strText);

        // Offsets 20–26 and 27–33 are character indices into strText, with the end exclusive, so
        // editing the text means recomputing them. Only the second span is INCLUSIVE at its start,
        // so only text inserted there joins a span.
        spannableString.setSpan(new TextAgreementClick(),20,26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextPrivateClick(),27,33, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //必须设置，否则点击无效
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
        //去掉点击时的背景色
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // apply writes asynchronously; the flag is set before the result is passed on.
                getActivity().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isFirst",false).apply();
                // A null Bundle marks confirmation, while both span clicks always pass an
                // isPrivate flag.
                setResult(Activity.RESULT_OK,null);
                hideDialog();
                break;
            case R.id.tv_exit:
                // Ends the whole process immediately rather than only closing the dialog.
                System.exit(0);
                break;
        }
    }

    /**
     * Draws its range in colorBule without underline and reports isPrivate=true.
     */
    class TextPrivateClick extends ClickableSpan{

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // getActivity() must be non-null whenever the text is drawn.
            ds.setColor(getActivity().getResources().getColor(R.color.colorBule));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPrivate",true);
            setResult(Activity.RESULT_OK,bundle);
            hideDialog();
        }
    }

    /**
     * Same as TextPrivateClick, but it reports isPrivate=false.
     */
    class TextAgreementClick extends ClickableSpan{

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getActivity().getResources().getColor(R.color.colorBule));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPrivate",false);
            setResult(Activity.RESULT_OK,bundle);
            hideDialog();
        }
    }
}
