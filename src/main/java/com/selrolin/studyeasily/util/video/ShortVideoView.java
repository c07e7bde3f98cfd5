package com.selrolin.studyeasily.util.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The lesson video player, whose seek bar can be locked so the viewer cannot skip ahead.
 */
public class ShortVideoView extends StandardGSYVideoPlayer {

    public boolean seekBarTouch = true;

    public ShortVideoView(Context context) {
        this(context, null);
    }

    public ShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A consumed touch never reaches the seek bar.
                return !seekBarTouch;
            }
        });
    }

    /** Whether the viewer may drag the seek bar. */
    public void setSeekBarTouch(boolean seekBarTouch) {
        this.seekBarTouch = seekBarTouch;
    }
}
