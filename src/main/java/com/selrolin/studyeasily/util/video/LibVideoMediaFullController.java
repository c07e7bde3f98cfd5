/*
 * Adds an optional listener that runs after every show(timeout). show(), the play/pause button and
 * the seek bar release all call show(int), so the listener fires for each of them too.
 */
package com.selrolin.studyeasily.util.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control bar of the fullscreen player; it tells a listener each time it shows.
 */
public class LibVideoMediaFullController extends LibVideoMediaController {

    public interface OnShownListener {
        void onShown();
    }

    public OnShownListener mShownListener;

    public LibVideoMediaFullController(Context context) {
        super(context);
    }

    public LibVideoMediaFullController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShownListener(OnShownListener listener) {
        mShownListener = listener;
    }

    @Override
    public void show(int timeout) {
        // The listener runs after the bar is visible and its timers are posted.
        super.show(timeout);
        if (mShownListener != null) {
            mShownListener.onShown();
        }
    }
}
