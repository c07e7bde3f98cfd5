/*
 * Connectivity checks: checkNetwork asks the system ConnectivityManager for the active network,
 * and checkNetwork2 runs the same check and shows a short toast when it fails.
 */
package com.syrator.garylianglib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CheckNetwork {

    /** Whether a network connection is up. */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline rather than throwing.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network, or one not yet connected, both give false.
        return info != null && info.isConnected();
    }

    /** Same check, telling the user when there is no connection. */
    public static boolean checkNetwork2(Context context) {
        boolean connected = checkNetwork(context);
        if (!connected) {
            Toast.makeText(context.getApplicationContext(), "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }
}
