/*
 * Shows a consent dialog whose message text has two tappable links, and forwards its two buttons
 * to a listener. BaseDialog's onCreate inflates getContentViewId's layout before calling initView,
 * so the lookups in initView find their views. Each link opens AgremenActivity with a "type"
 * extra: 1 for the first link and 2 for the second. The buttons only call the listener, so closing
 * the dialog is left to the listener.
 */
package com.selrolin.studyeasily.ui.im.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.selrolin.studyeasily.ui.mine.AgremenActivity;
import com.syrator.garylianglib.R;

public class AgremenDialog extends BaseDialog {
    public AgremenDialog(Context context) {
        super(context);
    }

    /**
     * May stay null, in which case button taps do nothing. It is read when a button is tapped, so
     * it can be set before or after the dialog is shown.
     */
    public OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.confirm();
            }
        });

        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancel();
            }
        });

        TextView message = findViewById(R.id.message);
        String string = "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。";

        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(string);

        // The quoted terms earlier in the text use curly quotes, so the first 《 opens 《用户协议》. That
        // title is 6 characters long, 《 through 》, which is why the span ends at start1 + 6.
        int start1 = string.indexOf("《");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("信息", "用户协议");
                Intent intent = new Intent(context, AgremenActivity.class);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super.updateDrawState applies the default link colour and underline, and these
                // lines then replace both.
                ds.setColor(Color.parseColor("#5a49ff"));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, start1, start1 + 6, 0);
        // lastIndexOf finds the second 《, which opens 《隐私政策》. That is also 6 characters, so start2
        // + 6 ends on its closing 》.
        int start2 = string.lastIndexOf("《");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("信息", "隐私政策");
                Intent intent = new Intent(context, AgremenActivity.class);
                intent.putExtra("type", 2);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5a49ff"));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, start2, start2 + 6, 0);
        //开始响应点击事件
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the clickable spans on the text the TextView stores.
        message.setText(style, TextView.BufferType.SPANNABLE);

    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_agrement;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * confirm is called from the sure button and onCancel from the cancle button. Back-press and
     * outside-touch cancels, which BaseDialog enables, do not call either method.
     */
    public interface OnClickListener {
        void onCancel();

        void confirm();
    }
}
