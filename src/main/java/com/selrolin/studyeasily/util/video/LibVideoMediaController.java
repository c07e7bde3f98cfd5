/*
 * A bottom control bar built in code that drives a PLDroid MediaPlayerControl through
 * IMediaController. Two runnables on one main-thread Handler share the mShowing flag. show sets
 * the flag, starts the progress loop and posts an optional delayed hide; hide clears the flag and
 * both posts, which stops the loop from rescheduling. The seek bar works in thousandths of the
 * duration. seekBarTouch gates dragging twice: the touch listener swallows touches, and
 * onStopTrackingTouch skips the seek.
 */
package com.selrolin.studyeasily.util.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/**
 * Control bar for the PLDroid player: play/pause, played time, seek bar and total time along the
 * bottom. show(timeout) shows it and hides it again after timeout ms (0 keeps it up); while shown
 * it follows the player every half second. setSeekBarTouch(false) locks the seek bar.
 */
public class LibVideoMediaController extends FrameLayout implements IMediaController {

    /**
     * Milliseconds until the bar hides itself after show() or a tap on its controls.
     */
    public static final int DEFAULT_TIMEOUT = 3000;

    public MediaPlayerControl mPlayer;
    public View mAnchor;
    public boolean mShowing;
    public boolean seekBarTouch = true;
    public final TextView mPauseButton;
    public final TextView mCurrentTime;
    public final TextView mEndTime;
    public final SeekBar mProgress;
    /**
     * Bound to the main looper so both runnables run on the UI thread and may update the views.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            refreshController();
            // The loop reposts itself only while shown; hide clears mShowing and removes the
            // pending post, so the loop ends.
            if (mShowing) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public LibVideoMediaController(Context context) {
        this(context, null);
    }

    public LibVideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        bar.setPadding(pad, pad, pad, pad);
        mPauseButton = text(context, "播放");
        mPauseButton.setPadding(0, 0, pad, 0);
        bar.addView(mPauseButton);
        mCurrentTime = text(context, TCUtils.formatTime(0));
        bar.addView(mCurrentTime);
        mProgress = new SeekBar(context);
        // A max of 1000 stores progress in tenths of a percent; refreshController and
        // onStopTrackingTouch both scale by this 1000.
        mProgress.setMax(1000);
        // Zero width with weight 1 lets the seek bar fill the space left by the button and the two
        // time labels.
        bar.addView(mProgress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mEndTime = text(context, TCUtils.formatTime(0));
        bar.addView(mEndTime);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                show(DEFAULT_TIMEOUT);
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping both runnables during a drag keeps the bar from hiding and stops the
                // loop from moving the thumb under the finger.
                mHandler.removeCallbacks(mHideRunnable);
                mHandler.removeCallbacks(mProgressRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null && seekBarTouch) {
                    // For example, a 200000 ms duration at progress 250 seeks to 50000 ms;
                    // multiplying before dividing keeps the precision.
                    mPlayer.seekTo(mPlayer.getDuration() * seekBar.getProgress() / 1000);
                }
                // Restarts the loop and hide timer removed in onStartTrackingTouch, even when the
                // seek was skipped.
                show(DEFAULT_TIMEOUT);
            }
        });
        mProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                // A consumed touch never reaches the seek bar.
                return !seekBarTouch;
            }
        });
        // Starts hidden; only show makes the bar visible.
        setVisibility(GONE);
    }

    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        tv.setText(s);
        return tv;
    }

    /** Whether the viewer may drag the seek bar. */
    public void setSeekBarTouch(boolean seekBarTouch) {
        this.seekBarTouch = seekBarTouch;
    }

    /** Shows the player's current state: play/pause, times and progress. */
    public void refreshController() {
        if (mPlayer == null) {
            return;
        }
        long duration = mPlayer.getDuration();
        long position = mPlayer.getCurrentPosition();
        mPauseButton.setText(mPlayer.isPlaying() ? "暂停" : "播放");
        // Player times are in milliseconds, while formatTime takes seconds.
        mCurrentTime.setText(TCUtils.formatTime(position / 1000));
        mEndTime.setText(TCUtils.formatTime(duration / 1000));
        // For example, position 30000 of 120000 ms gives 250; a duration of zero gives 0 instead
        // of dividing by zero.
        mProgress.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
        // The buffer percentage of 0 to 100, times 10, matches the seek bar's max of 1000.
        mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        refreshController();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        mShowing = true;
        setVisibility(VISIBLE);
        // Removing the loop before posting it keeps only one copy running when show is called
        // again.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
        mHandler.removeCallbacks(mHideRunnable);
        // A timeout of 0 or less posts no hide, so the bar stays up until hide() is called.
        if (timeout > 0) {
            mHandler.postDelayed(mHideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        mShowing = false;
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.removeCallbacks(mProgressRunnable);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mPauseButton.setEnabled(enabled);
        mProgress.setEnabled(enabled);
    }

    @Override
    public void setAnchorView(View view) {
        mAnchor = view;
    }
}
