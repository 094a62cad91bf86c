/*
 * Gates app start on privacy consent. If consent is not yet stored, a non-cancelable dialog shows
 * the agreement text with two tappable links, and the caller's callback runs only after the user
 * agrees. Agreeing stores consent before the callback runs. Declining dismisses the dialog and,
 * when the context is an activity, finishes it; the callback is never called on that path.
 */
package com.peldevo.mall.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldevo.android.comm.ViewUtil;
import com.peldevo.mall.R;
import com.peldevo.mall.databinding.DialogPrivacyAgreementBinding;
import com.peldevo.mall.ds.PrivacyAgreementDs;
import com.peldevo.mall.rn.container.RNPageActivity;
import com.peldevo.mall.utils.CommUtils;
import com.peldevo.mall.utils.Lg;
import com.th.android.views.FullScreenDialog;

public class PrivacyAgreementDialog {
    /**
     * When consent already exists, the callback runs immediately. A null callback is allowed on
     * both paths.
     */
    public static void checkAndShow(Context context, OnFinishCallback onFinishCallback) {
        if (!PrivacyAgreementDs.hasAccept()) {
            new PrivacyAgreementDialog().show(context, onFinishCallback);
        } else if (onFinishCallback != null) {
            onFinishCallback.onFinish();
        }
    }

    void show(final Context context, OnFinishCallback onFinishCallback) {
        final Dialog dialog = new FullScreenDialog(context);
        final DialogPrivacyAgreementBinding binding = DialogPrivacyAgreementBinding.inflate(LayoutInflater.from(context));

        int width = (int) (CommUtils.getWindowDisplay().widthPixels - CommUtils.dp2px(64));
        binding.getRoot().setMinimumWidth(width);
        // The views looked up below come from the binding's root, which keeps the minimum width.
        dialog.setContentView(binding.getRoot());
        dialog.findViewById(R.id.btAgree).setOnClickListener(v -> {
            PrivacyAgreementDs.setAccept();
            dialog.dismiss();
            if (onFinishCallback != null) {
                onFinishCallback.onFinish();
            }
        });
        dialog.findViewById(R.id.btNotAgree).setOnClickListener(v -> {
            dialog.dismiss();
            boolean isActivity = context instanceof Activity;
            Lg.i("context: " + context + ", is activity: " + isActivity);
            if (isActivity) ((Activity) context).finish();
        });

        TextView tv = dialog.findViewById(R.id.tv);

        ViewUtil.setLineHeight(tv, 20);
        // The text is rebuilt from its plain string, so any styling the layout gave it is dropped
        // before the links are added.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(tv.getText().toString());

        setupLink(context, spannable, "《服务协议》");
        setupLink(context, spannable, "《隐私政策》");
        // Without this movement method, the clickable spans would be drawn but would not react to
        // taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannable);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void setupLink(final Context context, Spannable spannableStr, final String span) {
        // Only the first occurrence of the marker is linked. The marker must be in the text,
        // because a missing one gives a start of -1 and setSpan rejects the negative range.
        int start = spannableStr.toString().indexOf(span);
        int end = start + span.length();
        final int color = Color.parseColor("#2879FF");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both links open the same page, whichever marker was tapped.
                RNPageActivity.startMe(context, "Agreement");
            }

            // Not calling the superclass leaves the link unstyled apart from this colour, so it is
            // not underlined.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        };
        spannableStr.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public interface OnFinishCallback {
        void onFinish();
    }
}
