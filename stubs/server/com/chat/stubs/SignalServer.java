/*
 * Replacement of the call signaling server: a WebSocket endpoint at /signal/ws?uid=<uid>. A
 * message with "to" goes to that uid's socket with "from" set to the sender's uid; when that uid
 * is not connected the sender gets {"type":"offline"}.
 */
package com.chat.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignalServer extends WebSocketServer {

    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    public SignalServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        int uidAt = resource.indexOf("uid=");
        if (!resource.startsWith("/signal/ws?") || uidAt < 0) {
            conn.close(1008, "expected /signal/ws?uid=<uid>");
            return;
        }
        String uid = URLDecoder.decode(resource.substring(uidAt + 4).split("&")[0], StandardCharsets.UTF_8);
        conn.setAttachment(uid);
        sockets.put(uid, conn);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String uid = conn.getAttachment();
        if (uid != null) sockets.remove(uid, conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject message = JSON.parseObject(text);
        String to = message.getString("to");
        if (to == null) return;
        WebSocket target = sockets.get(to);
        if (target == null || !target.isOpen()) {
            conn.send("{\"type\":\"offline\"}");
            return;
        }
        message.put("from", conn.getAttachment());
        target.send(message.toJSONString());
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("signal: " + ex);
    }

    @Override
    public void onStart() {
    }
}
