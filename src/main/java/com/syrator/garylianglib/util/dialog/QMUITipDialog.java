/*
 * Builds a centered tip box in code: a vertical LinearLayout with a rounded, nearly opaque black
 * background, an optional ProgressBar, and a white text line below it. Builder collects the icon
 * type and the text, and create() passes them to the constructor. setTipTxt can change the text
 * later and hides the text view when the text is null or empty.
 */
package com.syrator.garylianglib.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box in the middle of the screen with a spinner (loading) and a tip text.
 */
public class QMUITipDialog extends Dialog {
    private final TextView tipView;

    public QMUITipDialog(Context context, boolean loading, String tipWord) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        // ARGB value: alpha 0xE6 (230 of 255, about 90% opaque) over black.
        bg.setColor(0xE6000000);
        bg.setCornerRadius(dp(context, 12));
        box.setBackground(bg);
        if (loading) {
            box.addView(new ProgressBar(context));
        }
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setGravity(Gravity.CENTER);
        // The top padding separates the text from the spinner; without a spinner the text needs no
        // gap.
        tipView.setPadding(0, loading ? dp(context, 12) : 0, 0, 0);
        box.addView(tipView);
        setTipTxt(tipWord);
        setContentView(box);
        // Back presses and outside taps do not close it, so the caller must dismiss it.
        setCancelable(false);
        if (getWindow() != null) {
            // A transparent window background lets only the rounded box show, not the default
            // dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTipTxt(String tipWord) {
        tipView.setText(tipWord);
        tipView.setVisibility(tipWord == null || tipWord.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels, rounding to nearest: at density 1.5, dp 12 gives (int)(18 + 0.5)
        // = 18, and at 2.625, dp 20 gives (int)(52.5 + 0.5) = 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private String tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            // Any iconType other than ICON_TYPE_LOADING, including values that are not defined,
            // gives a dialog with no spinner.
            return new QMUITipDialog(context, iconType == ICON_TYPE_LOADING, tipWord);
        }
    }
}
