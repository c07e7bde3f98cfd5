package com.syrator.garylianglib.util.cusview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Placeholder shown in place of a list or page: a loading spinner, or an image with a title, a
 * detail text and a retry button. Each part shows only when it has content.
 */
public class EmptyView extends LinearLayout {
    private final ProgressBar loadingView;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView detailView;
    private final Button button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);
        loadingView = new ProgressBar(context);
        imageView = new ImageView(context);
        titleView = text(context, 16, Color.parseColor("#333333"));
        detailView = text(context, 14, Color.parseColor("#999999"));
        button = new Button(context);
        addView(loadingView, new LayoutParams(dp(36), dp(36)));
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, lp(dp(12)));
        addView(detailView, lp(dp(8)));
        addView(button, lp(dp(16)));
        setLoadingShowing(false);
        imageView.setVisibility(GONE);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private LayoutParams lp(int top) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = top;
        return lp;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the view as it is set up. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Shows the spinner alone (true) or the view as it is without the spinner (false). */
    public void show(boolean loading) {
        if (loading) {
            imageView.setVisibility(GONE);
            setTitleText(null);
            setDetailText(null);
            setButton(null, null);
        }
        setLoadingShowing(loading);
        show();
    }

    /** An image and a text, e.g. "no data". */
    public void show(int imageRes, String detail) {
        setLoadingShowing(false);
        setDetailImageView(imageRes);
        setTitleText(null);
        setDetailText(detail);
        setButton(null, null);
        show();
    }

    /** Spinner or title, detail and a button with its click action (e.g. retry). */
    public void show(boolean loading, String title, String detail, String buttonText, OnClickListener onButtonClick) {
        setLoadingShowing(loading);
        imageView.setVisibility(GONE);
        setTitleText(title);
        setDetailText(detail);
        setButton(buttonText, onButtonClick);
        show();
    }

    public void hide() {
        setVisibility(GONE);
        setLoadingShowing(false);
    }

    public void setLoadingShowing(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDetailImageView(int imageRes) {
        imageView.setImageResource(imageRes);
        imageView.setVisibility(imageRes != 0 ? VISIBLE : GONE);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
    }

    /** The title colour as a colour value. */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** The detail colour as a colour resource id. */
    public void setDetailColor(int colorRes) {
        detailView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    private void setDetailText(String text) {
        detailView.setText(text);
        detailView.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
    }

    private void setButton(String text, OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
    }
}
