// Stand-in for the JPush SDK (cn.jpush.android.api), not served by any registry: A push service; nothing is
// pushed or registered. How a pushed notification would look.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    protected Context mContext;

    public BasicPushNotificationBuilder(Context context) {
        this.mContext = context;
    }
}
