// Stand-in for the Hyphenate (Easemob) IM SDK, com.hyphenate: The served SDK loads native libraries and keeps
// EMContact package-private, so this plain one is used. Nothing connects. Error codes given to onDisconnected.
package com.hyphenate;

public class EMError {
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
}
