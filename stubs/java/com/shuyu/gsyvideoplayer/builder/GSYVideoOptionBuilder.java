// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry: A video player on native
// IJK decoders; this plain one decodes nothing. Collects a player's settings and applies them in build().
// Settings for features the stand-in lacks (touch gestures, auto-rotation, caching, animations) are kept only.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

/**
 * The setters only record values. build copies the thumbnail (only when one was set), looping,
 * lock, header map, callbacks and listeners onto the player, and calls setUp with the URL, cache
 * flag and title after all of them.
 */
public class GSYVideoOptionBuilder {
    protected View mThumbImageView;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mLooping;
    protected boolean mShowPauseCover = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mCacheWithPlay;
    protected String mUrl;
    protected String mVideoTitle;
    protected Map<String, String> mMapHeadData;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumbImageView = view; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { mRotateViewAuto = rotateViewAuto; return this; }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { mLockLand = lockLand; return this; }

    public GSYVideoOptionBuilder setLooping(boolean looping) { mLooping = looping; return this; }

    public GSYVideoOptionBuilder setShowPauseCover(boolean showPauseCover) { mShowPauseCover = showPauseCover; return this; }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) { mAutoFullWithSize = autoFullWithSize; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { mShowFullAnimation = showFullAnimation; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { mNeedLockFull = needLockFull; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> mapHeadData) { mMapHeadData = mapHeadData; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { mCacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) { mVideoTitle = videoTitle; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; return this; }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) { mLockClickListener = listener; return this; }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) { mGSYVideoProgressListener = listener; return this; }

    public void build(GSYBaseVideoPlayer player) {
        if (mThumbImageView != null) player.setThumbImageView(mThumbImageView);
        player.setLooping(mLooping);
        player.setNeedLockFull(mNeedLockFull);
        player.setMapHeadData(mMapHeadData);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setLockClickListener(mLockClickListener);
        player.setGSYVideoProgressListener(mGSYVideoProgressListener);
        player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}
