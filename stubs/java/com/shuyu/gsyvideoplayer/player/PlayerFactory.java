// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry: A video player on native
// IJK decoders; this plain one decodes nothing. Which decoder the players use; kept.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
