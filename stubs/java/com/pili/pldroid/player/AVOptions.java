// Stand-in for the PLDroid player (com.pili.pldroid.player), not served by any registry: A video player that
// needs native decoders; this plain one decodes nothing. Player options, kept by name.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }
}
