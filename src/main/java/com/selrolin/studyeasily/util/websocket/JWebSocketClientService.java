/*
 * Opens the brainstorm chat socket once, when the service is created. The address is built from
 * the stored base URL and Constanst.groupId. Every client callback first runs JWebSocketClient's
 * own handling and then posts a sticky SocketEvent. Because EventBus keeps one sticky event per
 * class, a screen that subscribes late gets only the latest SocketEvent. Binding hands out the
 * binder, through which a screen reaches sendMsg. onDestroy closes the socket and drops the
 * client.
 */
package com.selrolin.studyeasily.util.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.selrolin.studyeasily.event.SocketEvent;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Keeps the brainstorm chat connection: on creation it connects to the school's WebSocket
 * address (MySp websocket URL) for the brainstorm in Constanst.groupId, and posts what happens
 * as sticky SocketEvents (EVENT_SOCKET_OPEN / _MESSAGE / _CLOSE / _ERROR).
 */
public class JWebSocketClientService extends Service {
    public JWebSocketClient client;
    private final JWebSocketClientBinder binder = new JWebSocketClientBinder();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String base = MySp.getWebsocketUrl(this);
        try {
            // A base without a trailing slash gets one before the group id, and a base that
            // already ends in a slash does not get a second. Malformed syntax makes URI.create
            // throw IllegalArgumentException, which the catch below reports.
            URI uri = URI.create(base + (base.endsWith("/") ? "" : "/") + Constanst.groupId);
            client = new JWebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    super.onOpen(handshake);
                    post(new SocketEvent("EVENT_SOCKET_OPEN"));
                }

                @Override
                public void onMessage(String message) {
                    super.onMessage(message);
                    post(new SocketEvent("EVENT_SOCKET_MESSAGE", message));
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                    post(new SocketEvent("EVENT_SOCKET_CLOSE", "聊天连接已断开"));
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    post(new SocketEvent("EVENT_SOCKET_ERROR", "聊天连接出错"));
                }
            };
            // connect returns at once and runs the connection on the library's own thread, so the
            // callbacks above post from that thread and not from the main thread.
            client.connect();
        } catch (IllegalArgumentException e) {
            post(new SocketEvent("EVENT_SOCKET_ERROR", "聊天地址无效"));
        }
    }

    private static void post(SocketEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Sends a chat frame when the connection is open. */
    public void sendMsg(String msg) {
        // Messages sent before the socket opens, after it closes, or after onDestroy are dropped
        // without notice.
        if (client != null && client.isOpen()) {
            client.send(msg);
        }
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            // Clearing client after close makes any later sendMsg a no-op.
            client.close();
            client = null;
        }
        super.onDestroy();
    }
}
