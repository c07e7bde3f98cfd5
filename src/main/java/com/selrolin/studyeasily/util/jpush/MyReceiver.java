/*
 * Handles push-service broadcasts: onReceive logs every intent with its extras, then branches on
 * the action. A custom message registers a notification style, and an opened notification starts
 * an activity chosen by a type in the extra JSON. Registration, notification-received, rich-push
 * and connection actions are only logged. onReceive stores the context in mContext before
 * dispatching, and handleNotificationOpened builds its Intent from that field, so this order is
 * required.
 */
package com.selrolin.studyeasily.util.jpush;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.brainstorming.WebSocketMessageActivity;
import com.selrolin.studyeasily.ui.mine.learning.LearningActivity;
import com.selrolin.studyeasily.ui.mine.operation.PracticalOperationDetailActivity;
import com.selrolin.studyeasily.ui.mine.student.ExamDetailActivity;
import com.selrolin.studyeasily.ui.mine.student.message.PreviewListActivity;
import com.selrolin.studyeasily.ui.mine.student.practice.PraDetailActivity;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.dialog.QMUITipDialog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    //自定义加载插件
    public QMUITipDialog tipDialog = null;
    /**
     * Assigned at the top of every onReceive call and read by handleNotificationOpened, so it
     * holds the context of the most recent broadcast.
     */
    public Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown below, including number-format errors from the opened-notification
        // path, is caught and logged, and the broadcast then ends quietly.
        try {
            mContext = context;
            // getExtras can return null; bundleToString and the branches below then throw, and the
            // outer catch logs it.
            Bundle bundle = intent.getExtras();
            L.d("lgh", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                L.d("MyReceiver", "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                L.d("MyReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                //处理消息
                configureNotificationBuilder(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                L.d("MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                L.d("MyReceiver", "[MyReceiver] 用户点击打开了通知");
                //打开自定义的界面
                handleNotificationOpened(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                L.d("MyReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Read from the intent itself rather than the bundle, defaulting to false when the
                // extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                L.w("MyReceiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                L.d("MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            L.d("MyReceiver", "[MyReceiver] e:" + e.toString());
        }

    }

    // 打印所有的 intent extra 数据
    public static String bundleToString(Bundle bundle) {
        // Builds one log line per key and reads each key with the getter for its known type: the
        // notification id as an int, the connection state as a boolean, anything else as a string.
        // The extra JSON is expanded into one line per inner key; for example
        // {"type":"1","value":"9"} gives two lines under the same outer key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty or missing extra JSON adds no line at all.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    L.i("MyReceiver", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON is logged and the loop moves on to the next key, so one bad
                    // extra does not stop the dump.
                    L.e("MyReceiver", "Get message extra JSON error!");
                }
            } else {
                // Bundle.getString returns null instead of throwing when the value under a key is
                // not a String, so such values print as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    //根据推送类型打开对应界面
    public final void handleNotificationOpened(Context context, Bundle bundle) {
        // The extra JSON needs type and value fields holding integers, written as numbers or
        // numeric strings. JSONObject.getString turns a number into its text, and Integer.parseInt
        // throws on anything non-numeric; onReceive catches that exception.
        String notification = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (TextUtils.isEmpty(notification)) {
            L.i("MyReceiver", "This message has no Extra data");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            int type = Integer.parseInt(jsonObject.getString("type"));
            int id = Integer.parseInt(jsonObject.getString("value"));
            L.e("MyReceiver", "MainActivity" + notification);
            Intent intent = null;
            // Example: {"type":"4","value":"12"} opens PraDetailActivity with id 12. Types 5 and 7
            // share LearningActivity, and unknown types such as 8 return without starting
            // anything.
            switch (type) {
                case 1:
                    //预览任务
                    intent = new Intent(mContext, PreviewListActivity.class);
                    break;
                case 2:
                    //实操
                    intent = new Intent(mContext, PracticalOperationDetailActivity.class);
                    break;
                case 3:
                    //头脑风暴
                    intent = new Intent(mContext, WebSocketMessageActivity.class);
                    break;
                case 4:
                    //练习
                    intent = new Intent(mContext, PraDetailActivity.class);
                    break;
                case 6:
                    //考试
                    intent = new Intent(mContext, ExamDetailActivity.class);
                    break;
                case 5:
                case 7:
                    //学习中心
                    intent = new Intent(mContext, LearningActivity.class);
                    break;
                default:
                    return;
            }
            if (null != intent) {
                // The target activity receives the parsed id, an isNotification flag and all of
                // the original push extras.
                intent.putExtra("id", id);
                intent.putExtra("isNotification", true);
                L.e("MyReceiver", "isNotification" + notification);
                intent.putExtras(bundle);
                // NEW_TASK is required when starting an activity from a receiver's non-Activity
                // context. CLEAR_TOP finishes any activities above an existing instance of the
                // target in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing type or value field ends here with a printed stack
            // trace, and no activity is started.
            e.printStackTrace();
        }

    }

    /**
     * Does not display the message itself. It registers, under builder id 1, a notification style
     * with the launcher icon, the default sound and the no-clear flag, so clear-all does not
     * remove those notifications.
     */
    public final void configureNotificationBuilder(Context context, Bundle bundle) {
        L.d("MyReceiver", "processCustomMessage   " + bundle.getString(JPushInterface.EXTRA_TITLE));
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.ic_launcher_round;
        builder.notificationFlags = Notification.FLAG_NO_CLEAR;
        builder.notificationDefaults = Notification.DEFAULT_SOUND;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }
}
