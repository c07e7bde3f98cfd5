// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry: A video player on native
// IJK decoders; this plain one decodes nothing. The player's event callbacks (objects[0] is the title,
// objects[1] the player).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
