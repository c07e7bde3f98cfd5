// Stand-in for the PLDroid player (com.pili.pldroid.player), not served by any registry: A video player that
// needs native decoders; this plain one decodes nothing. The video view. It takes the path, shows the
// buffering indicator while "preparing", then reports rendering start (PLOnInfoListener 3) and plays on a
// clock (Handler on the main looper): the position advances with time up to the duration that
// MediaMetadataRetriever reads from the source (60 s when it cannot tell), then it loops or stops. No picture
// is decoded: the view shows a dark surface.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnInfoListener;

import java.util.HashMap;

/**
 * Start reads the source's duration on a background thread, then runs a 500 ms main-thread tick
 * that advances the position from the uptime clock. A generation counter, bumped by each new start
 * and by stopPlayback, makes a late duration result from an earlier source be dropped.
 */
public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private static final long DEFAULT_DURATION = 60_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AVOptions options;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLOnInfoListener onInfoListener;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;
    private boolean looping;
    private boolean mirror;
    private String videoPath;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long position;
    private long startedAt;
    private int generation;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * The options are only stored and nothing reads them, whereas the PLDroid player applies them
     * to its decoder.
     */
    public void setAVOptions(AVOptions options) { this.options = options; }

    public void setBufferingIndicator(View view) { this.bufferingIndicator = view; }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) mediaController.hide();
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(prepared);
        }
    }

    /**
     * The ratio is only stored and never changes how the view is drawn, whereas the PLDroid player
     * scales its video to it.
     */
    public void setDisplayAspectRatio(int ratio) { this.aspectRatio = ratio; }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        setScaleX(mirror ? -1f : 1f);
    }

    public void setOnInfoListener(PLOnInfoListener listener) { this.onInfoListener = listener; }

    public void setVideoPath(String path) {
        stopPlayback();
        this.videoPath = path;
    }

    @Override
    public void start() {
        if (videoPath == null) return;
        if (prepared) {
            resumeClock();
            return;
        }
        final int gen = ++generation;
        showBuffering(true);
        final String path = videoPath;
        // Reading the duration may go to the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long d = readDuration(path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) return;
                        prepared = true;
                        duration = d;
                        position = 0;
                        showBuffering(false);
                        if (mediaController != null) mediaController.setEnabled(true);
                        resumeClock();
                        if (onInfoListener != null) {
                            onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                        }
                    }
                });
            }
        }).start();
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) retriever.setDataSource(path, new HashMap<String, String>());
            else retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (d != null && Long.parseLong(d) > 0) return Long.parseLong(d);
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

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void resumeClock() {
        if (playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis() - position;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 500);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            position = SystemClock.uptimeMillis() - startedAt;
            if (position >= duration) {
                if (looping) {
                    position = 0;
                    startedAt = SystemClock.uptimeMillis();
                } else {
                    position = duration;
                    playing = false;
                    return;
                }
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stopPlayback() {
        generation++;
        playing = false;
        prepared = false;
        position = 0;
        handler.removeCallbacks(tick);
        showBuffering(false);
        if (mediaController != null) mediaController.setEnabled(false);
    }

    @Override
    public long getDuration() { return prepared ? duration : 0; }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(SystemClock.uptimeMillis() - startedAt, duration) : position;
    }

    @Override
    public void seekTo(long pos) {
        position = Math.max(0, Math.min(pos, duration));
        startedAt = SystemClock.uptimeMillis() - position;
    }

    @Override
    public boolean isPlaying() { return playing; }

    /**
     * A fixed value: 0 before preparing and 100 after, where the PLDroid player reports how much
     * it has actually buffered.
     */
    @Override
    public int getBufferPercentage() { return prepared ? 100 : 0; }

    @Override
    public boolean canPause() { return true; }

    @Override
    public boolean canSeekBackward() { return true; }

    @Override
    public boolean canSeekForward() { return true; }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && prepared && mediaController != null) {
            if (mediaController.isShowing()) mediaController.hide();
            else mediaController.show();
            return true;
        }
        return prepared || super.onTouchEvent(ev);
    }
}
