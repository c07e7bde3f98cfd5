// Stand-in for Emojix (cn.nekocode.emojix), not served by any registry: the library wraps an
// activity's context so its text views draw emoji from bundled images. Here the wrapped context
// changes nothing: emoji are drawn by the system font, which has them.
package cn.nekocode.emojix;

import android.content.Context;
import android.content.ContextWrapper;

public final class Emojix {
    private Emojix() {
    }

    public static Context wrap(Context base) {
        return new ContextWrapper(base);
    }
}
