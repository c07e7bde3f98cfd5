/*
 * A TextView that parses its HTML with Html.fromHtml and loads each img source through Glide. text
 * stores the HTML and renders it. For every image the parser gets a LevelListDrawable that starts
 * as a grey box as wide as the content. The Glide callback swaps that box for the loaded image and
 * sets the text again, so the new size is laid out.
 */
package com.syrator.garylianglib.util.cusview.richtxtview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A TextView that shows HTML (server rich text): formatting, links and images, each image loaded
 * in the background and scaled to the view's width.
 */
public class XRichText extends TextView {
    private String html;

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void text(String text) {
        html = text == null ? "" : text;
        // LinkMovementMethod makes links in the parsed text respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        render();
    }

    private void render() {
        // Snapshot of the HTML this render is for: a callback that finds html changed since then
        // belongs to older text and does nothing.
        final String shown = html;
        setText(Html.fromHtml(shown, Html.FROM_HTML_MODE_LEGACY, source -> {
            LevelListDrawable holder = new LevelListDrawable();
            // Level 0 is the grey box, shown at width by width/2 until the image arrives.
            holder.addLevel(0, 0, new ColorDrawable(0xFFEEEEEE));
            int width = contentWidth();
            holder.setBounds(0, 0, width, width / 2);
            Glide.with(getContext().getApplicationContext()).load(source).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (!shown.equals(html)) {
                        return;
                    }
                    // The width is twice the image's intrinsic width, capped at the content width
                    // and at least 1: a 200x100 image in 600 px of content shows at 400x200, and a
                    // 500 px wide one shows at 600. An image with no intrinsic width gets a height
                    // of half its width.
                    int w = Math.min(contentWidth(), Math.max(1, resource.getIntrinsicWidth() * 2));
                    int h = resource.getIntrinsicWidth() > 0
                            ? w * resource.getIntrinsicHeight() / resource.getIntrinsicWidth() : w / 2;
                    holder.addLevel(1, 1, resource);
                    holder.setBounds(0, 0, w, h);
                    holder.setLevel(1);
                    // Setting the same text again makes the view lay out with the drawable's new
                    // bounds.
                    setText(getText());
                }
            });
            return holder;
        }, null));
    }

    private int contentWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0 or less, so the screen width is used instead.
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }
}
