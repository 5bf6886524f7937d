/*
 * Builds its whole content once, in the constructor: it inflates the layout, writes the summary
 * with two tappable spans, wires both buttons and sets the popup to full height with no way to
 * dismiss it. Every tap calls mListener without a null check, so setListener must be called before
 * the popup can be touched.
 */
package com.example.jiuguodian.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jiuguodian.R;

/**
 * First-run agreement popup of the launch screen: a short summary whose 《用户协议》 and 《隐私政策》
 * links open the full texts, and the buttons "不同意" and "同意". Taps go to IPopClickListener.
 */
public class AgreementPop extends MvpCommonPopView {

    private Context mContext;
    private IPopClickListener mListener;

    /**
     * Must be set before the popup is shown. A tap on a link or button while it is null throws.
     */
    public void setListener(IPopClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The popup covers the whole window and neither back nor a touch closes it, so the user has to
     * choose one of the buttons.
     */
    public AgreementPop(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout params are dropped and the popup's
        // width and height settings decide its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_agreement, null);
        TextView tvContent = view.findViewById(R.id.tv_agreement_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAgree = view.findViewById(R.id.tv_agree);

        SpannableStringBuilder content = new SpannableStringBuilder("欢迎使用！在使用我们的服务前，请您仔细阅读");
        appendLink(content, "《用户协议》", () -> mListener.onUserAgreement());
        content.append("和");
        appendLink(content, "《隐私政策》", () -> mListener.onPrivacyPolicy());
        content.append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。");
        tvContent.setText(content);
        // Without LinkMovementMethod the ClickableSpans would get no taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvCancel.setOnClickListener(v -> mListener.onCancel());
        tvAgree.setOnClickListener(v -> mListener.onAgree());

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // In the base class this makes the popup non-focusable, so back is not handled by the
        // popup and does not close it.
        setOnBackKeyDismiss(false);
        setTouchOutsideDismiss(false);
    }

    /**
     * The span runs from the length before the append to the length after it. For example, the
     * opening text is 21 chars long, so 《用户协议》 covers 21 to 27, and after "和" the 《隐私政策》 span
     * covers 28 to 34.
     */
    private void appendLink(SpannableStringBuilder builder, String text, Runnable onClick) {
        int start = builder.length();
        builder.append(text);
        // With exclusive ends, text appended later, such as "和" right after the first link, does
        // not become part of the link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link color and underline.
                ds.setColor(Color.parseColor("#E53935"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface IPopClickListener {
        void onCancel();

        void onAgree();

        void onUserAgreement();

        void onPrivacyPolicy();
    }
}
