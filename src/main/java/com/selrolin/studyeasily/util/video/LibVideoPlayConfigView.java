/*
 * A vertical, horizontally centred panel on a translucent black background, holding a single white
 * title padded on every side. The class adds no behaviour beyond this layout.
 */
package com.selrolin.studyeasily.util.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Playback settings panel of the fullscreen player; the screen hides it when the controls show.
 */
public class LibVideoPlayConfigView extends LinearLayout {

    public LibVideoPlayConfigView(Context context) {
        this(context, null);
    }

    public LibVideoPlayConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0xCC000000);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setText("播放设置");
        // Converts 12 dp to pixels, for example 36 px at density 3.0.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        addView(title);
    }
}
