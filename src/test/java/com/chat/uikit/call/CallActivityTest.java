/*
 * Drives CallActivity end to end against the signaling server that ServerTestBase starts, with a
 * Peer WebSocket client acting as user u2. Messages are JSON objects with to, type and data; Peer
 * queues everything it receives, and next searches that queue for a wanted type. Each test first
 * waits for the app's own u1 connection, then connects the peer, opens the call screen from the
 * intent the app started, and reads the screen through its view binding.
 */
package com.chat.uikit.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.ServerTestBase;
import com.chat.uikit.databinding.ActCallLayoutBinding;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;

/** The test plays the other phone, u2, over a raw WebSocket to the signaling replacement. */
public class CallActivityTest extends ServerTestBase {

    /**
     * Minimal session description with one audio and one video media line, used for every offer
     * and answer the peer sends.
     */
    private static final String SDP = "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 0\r\n";
    private Peer peer;
    private ActivityController<CallActivity> controller;
    private CallActivity activity;
    private ActCallLayoutBinding binding;

    class Peer extends WebSocketClient {
        /**
         * Filled on the WebSocket thread and drained by next on the test thread, hence a
         * thread-safe queue.
         */
        final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();

        Peer() {
            super(URI.create("ws://127.0.0.1:" + signalPort + "/signal/ws?uid=u2"));
        }

        @Override
        public void onMessage(String message) {
            received.add(JSON.parseObject(message));
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }

        /**
         * Addresses every message to u1; the final call resolves to the WebSocketClient
         * send(String), not to this overload.
         */
        void send(String type, Object data) {
            JSONObject message = new JSONObject();
            message.put("to", "u1");
            message.put("type", type);
            message.put("data", data);
            send(message.toJSONString());
        }

        void sendVideoOffer() {
            JSONObject offer = new JSONObject();
            offer.put("sdp", SDP);
            offer.put("video", true);
            send("offer", offer);
        }

        /** The next message of that type, passing over ICE candidates and the like. */
        JSONObject next(String type) {
            // Array holder because the lambda cannot assign a local; messages polled before the
            // match are dropped, while later ones stay queued for the next call.
            JSONObject[] found = new JSONObject[1];
            waitFor("a " + type + " message", () -> {
                for (JSONObject message; (message = received.poll()) != null; ) {
                    if (type.equals(message.getString("type"))) found[0] = message;
                    if (found[0] != null) return true;
                }
                return false;
            });
            return found[0];
        }
    }

    @Before
    public void connectPeer() throws Exception {
        // Offers the peer sends are addressed to u1, so the app's own signaling connection, whose
        // attachment is u1, must be up first.
        waitFor("u1 on signaling", () -> signal.getConnections().stream().anyMatch(c -> "u1".equals(c.getAttachment())));
        peer = new Peer();
        // connectBlocking returns once the WebSocket handshake has finished, so the first send
        // cannot race the connection.
        peer.connectBlocking();
    }

    /** Ends the screen as the system would, so no call outlives its test. */
    @After
    public void closePeer() throws Exception {
        // controller is null in tests that never open the screen.
        if (controller != null) controller.destroy();
        peer.closeBlocking();
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        activity = controller.get();
        // Binding to the existing root reads the views the activity inflated rather than creating
        // new ones.
        binding = ActCallLayoutBinding.bind(root(activity));
    }

    private void waitForState(String state) {
        waitFor("state " + state, () -> state.equals(binding.stateTv.getText().toString()));
    }

    @Test
    public void callerOffersAndTheAnswerBringsTheCallAndHangupClosesIt() {
        CallActivity.start(app, "u2", "Bob", true, true);
        // start records the launch intent on the application shadow; getNextStartedActivity takes
        // it off so open can build the screen from it.
        open(shadowOf(app).getNextStartedActivity());
        assertEquals("Bob", binding.nameTv.getText().toString());
        assertEquals("正在呼叫...", binding.stateTv.getText().toString());
        assertEquals(View.GONE, binding.acceptBtn.getVisibility());

        // The offer arrives marked as coming from u1 and, with video set, its SDP carries an
        // m=video line.
        JSONObject offer = peer.next("offer");
        assertEquals("u1", offer.getString("from"));
        assertTrue(offer.getJSONObject("data").getBooleanValue("video"));
        assertTrue(offer.getJSONObject("data").getString("sdp").contains("m=video"));
        JSONObject answer = new JSONObject();
        answer.put("sdp", SDP);
        peer.send("answer", answer);
        waitForState("通话中");

        // Mute is pressed twice to check that its label toggles back; the speaker press must also
        // turn on the AudioManager speakerphone.
        binding.muteBtn.performClick();
        assertEquals("已静音", binding.muteBtn.getText().toString());
        binding.speakerBtn.performClick();
        assertEquals("免提开", binding.speakerBtn.getText().toString());
        assertTrue(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        binding.muteBtn.performClick();
        assertEquals("静音", binding.muteBtn.getText().toString());

        peer.send("hangup", null);
        waitFor("the screen to close", () -> activity.isFinishing());
    }

    @Test
    public void incomingOfferOpensTheCallScreenAndAcceptAnswersThePeer() {
        peer.sendVideoOffer();
        // peek leaves the intent queued so the next line can take it.
        waitFor("the call screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), intent.getComponent().getClassName());
        open(intent);
        assertEquals("u2", binding.nameTv.getText().toString());
        assertEquals("来电", binding.stateTv.getText().toString());
        assertEquals(View.VISIBLE, binding.acceptBtn.getVisibility());
        assertEquals("拒绝", binding.hangupBtn.getText().toString());

        binding.acceptBtn.performClick();
        JSONObject answer = peer.next("answer");
        assertEquals("u1", answer.getString("from"));
        assertTrue(answer.getJSONObject("data").getString("sdp").startsWith("v=0"));

        binding.hangupBtn.performClick();
        assertEquals("u1", peer.next("hangup").getString("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void candidatesSentBeforeTheCalleeAcceptsStillConnectTheCall() {
        // The ICE candidate goes out before the screen even opens, so the test passes only if the
        // app keeps it until the callee accepts and the call reaches CONNECTED.
        peer.sendVideoOffer();
        JSONObject candidate = new JSONObject();
        candidate.put("sdpMid", "0");
        candidate.put("sdpMLineIndex", 0);
        candidate.put("candidate", "candidate:1 1 udp 2122260223 127.0.0.2 9 typ host");
        peer.send("ice", candidate);
        waitFor("the call screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        open(shadowOf(app).getNextStartedActivity());

        binding.acceptBtn.performClick();
        peer.next("answer");
        waitForState("CONNECTED");
    }

    @Test
    public void signalingThatDroppedConnectsAgainForTheNextCall() {
        // Closing u1's connection on the server with code 1006, the WebSocket code for an abnormal
        // closure, simulates a lost network; the test then waits for the client's signal failure
        // log before calling.
        signal.getConnections().stream().filter(c -> "u1".equals(c.getAttachment()))
                .forEach(c -> c.closeConnection(1006, "network lost"));
        waitFor("the client to see the drop", () -> ShadowLog.getLogsForTag("WebRtcClient").stream()
                .anyMatch(log -> log.msg.startsWith("signal failure")));

        CallActivity.start(app, "u2", null, false, true);
        open(shadowOf(app).getNextStartedActivity());
        // An offer reaching the peer shows the client is on signaling again after the drop.
        assertEquals("u1", peer.next("offer").getString("from"));
    }

    @Test
    public void callingAUserWhoIsNotConnectedSaysSo() {
        // u9 has no signaling connection, so the screen falls back to the uid as its name and must
        // report the callee offline.
        CallActivity.start(app, "u9", null, false, true);
        open(shadowOf(app).getNextStartedActivity());
        assertEquals("u9", binding.nameTv.getText().toString());
        waitForState("对方不在线");
    }
}
