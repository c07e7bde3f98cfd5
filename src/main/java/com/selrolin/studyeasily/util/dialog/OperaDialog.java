/*
 * A bottom-anchored, full-width input dialog that asks for a new entry and hands the trimmed text
 * to a listener. The caller sets the label word with setText and the listener with
 * setClickListener before showing it. onCreate builds the label and, after a short delay, opens
 * the soft keyboard on the input field. Submitting passes the text on and closes the dialog, and
 * dismissals go through the overridden dismiss, which also hides the keyboard.
 */
package com.selrolin.studyeasily.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;

import java.util.Timer;
import java.util.TimerTask;

public class OperaDialog extends Dialog {

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    public Context mContext;
    public String text;

    /**
     * Called on submit without a null check, so it must be set before the button can be tapped.
     */
    public OnClickListener clickListener;

    public OperaDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @OnClick({R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Hides the keyboard before the listener runs; dismiss at the end of the method
                // does so again.
                hideKeyboard();
                // Example: the input "  math  " is delivered as "math", and an empty field
                // delivers an empty string.
                clickListener.onTextSubmitted(etContent.getText().toString().trim());
                break;
        }
        dismiss();
    }


    /**
     * Closes the soft keyboard for this dialog's window by passing the decor view's window token
     * with no flags.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss, so the keyboard is closed while the window is still up; taps
        // outside and back presses cancel the dialog, which also ends up here.
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_opera);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // as tall as its content.
        lp.width = -1; // 宽度
        lp.height = -2; // 高度

        window.setAttributes(lp);
        // text is read only once, here. With text "Tag" the label reads add_new followed by
        // "Tag：", and a text that was never set prints as "null".
        tvContent.setText(mContext.getString(R.string.add_new) + text + "：");
        window.setGravity(Gravity.BOTTOM);

        // The keyboard is requested 200 ms later rather than at once, giving the window time to
        // appear; the task cancels its own timer so the Timer thread ends after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 2 is InputMethodManager.SHOW_FORCED.
                inputManager.showSoftInput(etContent, 2);
            }
        }, 200);
    }

    public interface OnClickListener {
        void onTextSubmitted(String text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
