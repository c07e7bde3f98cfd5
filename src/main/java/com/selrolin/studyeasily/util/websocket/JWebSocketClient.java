/*
 * Opens a WebSocket to the given URI. Each of the four callbacks only passes a tag and the event's
 * detail to L.e: the message text, close code and reason, or the exception. Subclasses that
 * override them and call super keep that.
 */
package com.selrolin.studyeasily.util.websocket;

import com.syrator.garylianglib.util.L;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The brainstorm chat's WebSocket connection; JWebSocketClientService overrides the callbacks
 * to pass what happens on to the screen.
 */
public class JWebSocketClient extends WebSocketClient {
    /**
     * Only stores the URI; no connection is made until connect is called.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        L.e("JWebSocketClient", "onOpen");
    }

    @Override
    public void onMessage(String message) {
        L.e("JWebSocketClient", "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        L.e("JWebSocketClient", "onClose " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        L.e("JWebSocketClient", "onError " + ex);
    }
}
