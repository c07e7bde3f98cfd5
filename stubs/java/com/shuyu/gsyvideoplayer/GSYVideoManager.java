// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry: A video player on native
// IJK decoders; this plain one decodes nothing. The manager: decoder options and the one current player.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYBaseVideoPlayer listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** The player now playing; a new one releases the one before. */
    public void setListener(GSYBaseVideoPlayer player) {
        if (listener != null && listener != player) listener.release();
        listener = player;
    }

    public static void onPause() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoResume();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.listener != null) INSTANCE.listener.release();
        INSTANCE.listener = null;
    }

    /** Leaves window fullscreen if the current player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = INSTANCE.listener;
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.onBackFullscreen();
            return true;
        }
        return false;
    }
}
