// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry: A video player on native
// IJK decoders; this plain one decodes nothing. The IJK decoder choice (nothing to decode with here).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
