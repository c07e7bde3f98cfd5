// Stand-in for the Hyphenate (Easemob) IM SDK, com.hyphenate: The served SDK loads native libraries and keeps
// EMContact package-private, so this plain one is used. Nothing connects. Connection state listener.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
