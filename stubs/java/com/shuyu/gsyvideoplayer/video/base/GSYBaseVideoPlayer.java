// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry: A video player on native
// IJK decoders; this plain one decodes nothing. The player view: cover, title bar, start button, time/seek
// bar, fullscreen button and (in fullscreen) a lock button, over a dark surface. startPlayLogic "prepares"
// (reads the duration with MediaMetadataRetriever off the main thread; 60 s when the source does not tell),
// then plays on a clock (Handler on the main looper) from setSeekOnStart, reporting through VideoAllCallBack
// and GSYVideoProgressListener, and completes or loops at the end. Window fullscreen moves this view into the
// activity's content view and back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.HashMap;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * A source that gives no duration plays this fixed length of silent clock time here; the stub
     * never sets CURRENT_STATE_ERROR, whereas the real player reports an error when it cannot
     * decode a stream.
     */
    private static final int DEFAULT_DURATION = 60_000;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mLooping;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mIfCurrentIsFullscreen;
    protected long mSeekOnStart = -1;
    protected int mDuration;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected LinearLayout mTopContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected LinearLayout mBottomContainer;
    protected TextView mCurrentTimeTextView;
    protected SeekBar mProgressBar;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected TextView mLockScreen;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private int pausedAt;
    private int generation;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(-1, -1));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setContentDescription("返回");
        mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, -2, 1f));
        addView(mTopContainer, new LayoutParams(-1, -2, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setContentDescription("播放");
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(0x99000000);
        mCurrentTimeTextView = timeText(context);
        mBottomContainer.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, -2, 1f));
        mTotalTimeTextView = timeText(context);
        mBottomContainer.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setContentDescription("全屏");
        mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mBottomContainer, new LayoutParams(-1, -2, Gravity.BOTTOM));

        mLockScreen = new TextView(context);
        mLockScreen.setTextColor(Color.WHITE);
        mLockScreen.setBackgroundColor(0x99000000);
        mLockScreen.setPadding(dp(8), dp(8), dp(8), dp(8));
        mLockScreen.setText("锁定");
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(-2, -2, Gravity.START | Gravity.CENTER_VERTICAL));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
                else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
                else if (mCurrentState != CURRENT_STATE_PREPAREING) startPlayLogic();
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) onBackFullscreen();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) onBackFullscreen();
                else startWindowFullscreen(getContext(), true, true);
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setText(mLockCurScreen ? "解锁" : "锁定");
                updateViews();
                if (mLockClickListener != null) mLockClickListener.onClick(v, mLockCurScreen);
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    seekTo((long) seekBar.getProgress() * mDuration / 100);
                }
            }
        });
        updateViews();
    }

    private TextView timeText(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setPadding(dp(6), 0, dp(6), 0);
        t.setText("00:00");
        return t;
    }

    protected int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The stub ignores cacheWithPlay and only keeps the url and title, whereas the real player
     * uses the flag to play through its proxy cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
        mMapHeadData = mapHeadData == null ? new HashMap<String, String>() : mapHeadData;
    }

    public void setLooping(boolean looping) { mLooping = looping; }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateViews();
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.addView(view, new LayoutParams(-1, -1));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }

    public void setLockClickListener(LockClickListener listener) { mLockClickListener = listener; }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) { mGSYVideoProgressListener = listener; }

    public void setSeekOnStart(long seekOnStart) { mSeekOnStart = seekOnStart; }

    public TextView getTitleTextView() { return mTitleTextView; }

    public ImageView getBackButton() { return mBackButton; }

    public ImageView getFullscreenButton() { return mFullscreenButton; }

    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }

    public boolean isInPlayingState() {
        return mCurrentState > CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getDuration() { return mDuration; }

    /**
     * The stub derives the position from elapsed uptime since startedAt, capped at the duration.
     * The real player asks the decoder for its position.
     */
    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            return (int) Math.min(SystemClock.uptimeMillis() - startedAt, mDuration);
        }
        return mCurrentState == CURRENT_STATE_PAUSE ? pausedAt : 0;
    }

    /**
     * The stub never opens or decodes the stream. It only reads the duration and then advances a
     * clock from SystemClock, whereas the real player prepares the source through its decoder via
     * GSYVideoManager.
     */
    public void startPlayLogic() {
        if (mUrl == null) return;
        final int gen = ++generation;
        handler.removeCallbacks(tick);
        GSYVideoManager.instance().setListener(this);
        setState(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        final String url = mUrl;
        final Map<String, String> headers = new HashMap<>(mMapHeadData);
        // Reading the duration may go to the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int duration = readDuration(url, headers);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) return;
                        mDuration = duration;
                        int start = mSeekOnStart > 0 ? (int) Math.min(mSeekOnStart, duration) : 0;
                        mSeekOnStart = -1;
                        startedAt = SystemClock.uptimeMillis() - start;
                        setState(CURRENT_STATE_PLAYING);
                        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYBaseVideoPlayer.this);
                        tick.run();
                    }
                });
            }
        }).start();
    }

    private static int readDuration(String url, Map<String, String> headers) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) retriever.setDataSource(url, headers);
            else retriever.setDataSource(url);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (d != null && Integer.parseInt(d) > 0) return Integer.parseInt(d);
        } catch (Exception ignored) {
            // unknown source: the stand-in plays the default length
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return DEFAULT_DURATION;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) return;
            int position = getCurrentPositionWhenPlaying();
            showProgress(position);
            if (position >= mDuration) {
                if (mLooping) {
                    startedAt = SystemClock.uptimeMillis();
                } else {
                    setState(CURRENT_STATE_AUTO_COMPLETE);
                    if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYBaseVideoPlayer.this);
                    return;
                }
            }
            handler.postDelayed(this, 500);
        }
    };

    private void showProgress(int position) {
        int progress = mDuration > 0 ? (int) ((long) position * 100 / mDuration) : 0;
        mProgressBar.setProgress(progress);
        mCurrentTimeTextView.setText(time(position));
        mTotalTimeTextView.setText(time(mDuration));
        if (mGSYVideoProgressListener != null) {
            // The stub always reports 100 as the buffered percent. The real player passes the
            // decoder's actual buffering progress.
            mGSYVideoProgressListener.onProgress(progress, 100, position, mDuration);
        }
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    /**
     * The stub only shifts its clock or the paused position, clamped to 0..duration. The real
     * player seeks the decoder, which may buffer before playing on.
     */
    public void seekTo(long position) {
        int p = (int) Math.max(0, Math.min(position, mDuration));
        if (mCurrentState == CURRENT_STATE_PAUSE) pausedAt = p;
        else startedAt = SystemClock.uptimeMillis() - p;
        showProgress(p);
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        pausedAt = getCurrentPositionWhenPlaying();
        handler.removeCallbacks(tick);
        setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        startedAt = SystemClock.uptimeMillis() - pausedAt;
        setState(CURRENT_STATE_PLAYING);
        tick.run();
    }

    /** Stops playback and shows the cover again. */
    public void release() {
        boolean wasPlaying = isInPlayingState();
        generation++;
        handler.removeCallbacks(tick);
        if (mIfCurrentIsFullscreen) onBackFullscreen();
        setState(CURRENT_STATE_NORMAL);
        if (wasPlaying && mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mUrl, mTitle, this);
    }

    protected void setState(int state) {
        mCurrentState = state;
        updateViews();
    }

    protected void updateViews() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        boolean showCover = mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR;
        mThumbImageViewLayout.setVisibility(showCover ? VISIBLE : GONE);
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mStartButton.setContentDescription(playing ? "暂停" : "播放");
        mStartButton.setVisibility(mLockCurScreen || mCurrentState == CURRENT_STATE_PREPAREING ? GONE : VISIBLE);
        mBottomContainer.setVisibility(mLockCurScreen ? GONE : VISIBLE);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Moves this player over the whole activity; hideActionBar/hideStatusBar say what to hide. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        Activity activity = activityOf(context);
        if (activity == null || mIfCurrentIsFullscreen || !(getParent() instanceof ViewGroup)) return this;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(-1, -1));
        if (hideStatusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (hideActionBar && activity.getActionBar() != null) activity.getActionBar().hide();
        mIfCurrentIsFullscreen = true;
        updateViews();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    /** Puts the player back where it was before window fullscreen. */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) return;
        Activity activity = activityOf(getContext());
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity.getActionBar() != null) activity.getActionBar().show();
        }
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        mLockScreen.setText("锁定");
        updateViews();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }
}
