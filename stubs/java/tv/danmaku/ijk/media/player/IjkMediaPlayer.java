// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), not served by any registry: A native media player;
// only the option categories the app names are here (the GSYVideoPlayer stand-in plays on a clock).
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
}
