// Stand-in for the school's backend server: HTTP API, Baidu AI paths, files and the brainstorm chat WebSocket.
package com.selrolin.studyeasily.server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the school's backend: the REST API the app calls (under /api/), the Baidu AI paths
 * (/oauth/2.0/token, /rest/2.0/face/v3/person/verify), uploaded files (/files/NAME), the analysis
 * report pages (/wap/{teacher|student}/NAME.html?token=, plain HTML) and the
 * brainstorm chat WebSocket (a second port; frames are relayed to the other members of the same
 * brainstorm). All on 127.0.0.1, free ports. Run alone with main, or in-process:
 * {@code SchoolServer s = SchoolServer.start(); ... s.stop();}
 */
public final class SchoolServer {
    private final HttpServer http;
    private final Relay relay;
    private final State state;
    private final String base;

    private SchoolServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay = new Relay();
        relay.setReuseAddr(true);
        relay.start();
        if (!relay.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket server did not start");
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        state = new State(base, wsUrl());
        Api api = new Api(state, base);
        http.createContext("/", ex -> handle(api, ex));
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static SchoolServer start() {
        try {
            return new SchoolServer();
        } catch (Exception e) {
            throw new IllegalStateException("school server failed to start", e);
        }
    }

    /** The school's url as the school list gives it (no trailing slash), e.g. http://127.0.0.1:PORT. */
    public String baseUrl() {
        return base;
    }

    /** The API base: baseUrl() + "/api/" (for WebUrlUtil.apiBaseUrl and apiFallbackUrl). */
    public String apiUrl() {
        return base + "/api/";
    }

    /** The chat WebSocket base, e.g. ws://127.0.0.1:PORT/ws/ (a brainstorm id may follow). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + relay.getPort() + "/ws/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        try {
            relay.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) {
        SchoolServer s = start();
        System.out.println("School server: " + s.baseUrl() + "  api: " + s.apiUrl() + "  websocket: " + s.wsUrl());
    }

    static void log(String msg) {
        System.out.println("[school-server] " + msg);
    }

    private static void handle(Api api, HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int code = 200;
        try {
            Req r = new Req(ex);
            Object res = api.serve(r);
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = "application/octet-stream";
            } else if (res instanceof String) {
                out = ((String) res).getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else if (res == null) {
                out = "{\"result\":0,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
                code = 404;
            } else {
                out = new Gson().toJson(res).getBytes(StandardCharsets.UTF_8);
            }
            log(r.method + " " + r.path + " -> " + (out.length > 300 ? new String(out, 0, 300, StandardCharsets.UTF_8) + "..." : new String(out, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            out = ("{\"result\":0,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8);
            code = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One HTTP request: query, JSON body (or multipart/form data), token. */
    static final class Req {
        final String method, path, token, contentType;
        final Map<String, String> q = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        final byte[] raw;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String t = ex.getRequestHeaders().getFirst("Authorization");
            token = t == null ? "" : t.replaceFirst("(?i)^bearer\\s+", "").trim();
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parse(ex.getRequestURI().getRawQuery(), q);
            raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body = (Map<String, Object>) State.conv(new JsonParser().parse(text), null);
            } else if (contentType.contains("x-www-form-urlencoded")) {
                Map<String, String> f = new HashMap<>();
                parse(text, f);
                body.putAll(f);
            }
        }

        /** A parameter from the query or the body, as text ("" if absent). */
        String s(String k) {
            return q.containsKey(k) ? q.get(k) : State.s(body, k);
        }

        long l(String k) {
            String v = s(k);
            try {
                return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        static void parse(String qs, Map<String, String> into) {
            if (qs == null || qs.isEmpty()) return;
            for (String kv : qs.split("&")) {
                int i = kv.indexOf('=');
                try {
                    into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }
    }

    /** Brainstorm chat: a frame {id: brainstormId, ...} goes to every other member of that brainstorm. */
    static final class Relay extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        final Map<WebSocket, String> rooms = new ConcurrentHashMap<>();

        Relay() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake hs) {
            // ws://host:port/ws/{brainstormId} (or ?id=) joins that brainstorm at once; otherwise
            // the connection joins with the id of its first frame.
            String d = hs.getResourceDescriptor();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(?:\\D*)$").matcher(d);
            if (m.find()) rooms.put(conn, m.group(1));
            log("ws open " + d);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            String room;
            try {
                room = State.s((Map<String, Object>) State.conv(new JsonParser().parse(message), null), "id");
            } catch (RuntimeException e) {
                room = "";
            }
            if (room.isEmpty()) room = rooms.get(conn);
            else rooms.put(conn, room);
            log("ws frame for brainstorm " + room + ": " + message);
            for (Map.Entry<WebSocket, String> e : rooms.entrySet()) {
                if (e.getKey() != conn && e.getValue().equals(room) && e.getKey().isOpen()) e.getKey().send(message);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            rooms.remove(conn);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            log("ws error " + ex);
            started.countDown();
        }
    }
}
