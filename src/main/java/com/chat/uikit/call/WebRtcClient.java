/*
 * Runs one WebRTC audio or video call at a time for the whole process, with JSON messages over a
 * WebSocket used for signaling. connectSignal opens the socket for the local uid, and every
 * incoming message goes to handleSignal, which stores offers, applies answers and ICE candidates,
 * and ends the call on hangup. The caller calls prepareMedia and then startCall, which adds the
 * local tracks and sends an offer; the callee calls prepareMedia, setPeerUid and then
 * acceptPendingOffer, which sends an answer. Media and peer-connection work runs on one
 * single-thread executor, so those calls run in the order they are submitted, and results reach
 * the UI through Callback and IncomingListener.
 */
package com.chat.uikit.call;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.chat.base.config.WKConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class WebRtcClient {
    private static final String TAG = "WebRtcClient";

    /**
     * The same host serves as the STUN and TURN server on port 3478 in createPeerConnection; the
     * username and password below are attached only to the TURN entry.
     */
    private static final String TURN_HOST = "203.0.113.10";
    private static final String TURN_USER = "TURN_USERNAME";
    private static final String TURN_PASS = "TURN_PASSWORD";

    /**
     * connectSignal appends the local uid to this prefix unencoded, so the uid becomes the value
     * of the uid query parameter. The "signal_url" setting replaces it.
     */
    private static final String SIGNAL_URL = "wss://signal.example:8444/signal/ws?uid=";

    /**
     * Lazily created and synchronized, so concurrent first calls share one instance; all call
     * state lives here, which allows only one active call.
     */
    private static WebRtcClient instance;
    public static synchronized WebRtcClient getInstance() {
        if (instance == null) instance = new WebRtcClient();
        return instance;
    }

    /**
     * Methods may run on WebRTC observer threads, the executor thread or the OkHttp listener
     * thread. onState receives ICE connection state names, "incoming", or a fixed offline message.
     */
    public interface Callback {
        void onLocalStream(VideoTrack track);
        void onRemoteStream(VideoTrack track);
        void onState(String state);
        void onEnded();
    }

    /**
     * A single worker thread keeps media setup, call start, answering and release in submission
     * order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private VideoCapturer videoCapturer;
    private VideoSource videoSource;
    private AudioSource audioSource;
    private VideoTrack videoTrack;
    private AudioTrack audioTrack;
    private SurfaceTextureHelper surfaceTextureHelper;
    private EglBase eglBase;

    private Callback callback;
    private WebSocket webSocket;
    private String peerUid;
    private String selfUid;
    private boolean isVideo;

    /**
     * One EGL context is shared by the encoder and decoder factories and the capture texture
     * helper; renderers for the tracks should use it too.
     */
    public EglBase getEglBase() {
        if (eglBase == null) eglBase = EglBase.create();
        return eglBase;
    }

    /**
     * Returns at once when the factory already exists, so repeated calls from startCall,
     * prepareMedia and acceptOffer are cheap. The two true flags on DefaultVideoEncoderFactory
     * enable the Intel VP8 encoder and H.264 high profile.
     */
    public void init(Context context) {
        if (factory != null) return;
        PeerConnectionFactory.InitializationOptions initOptions =
                PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext())
                        .createInitializationOptions();
        PeerConnectionFactory.initialize(initOptions);

        EglBase egl = getEglBase();
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        factory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setVideoEncoderFactory(new DefaultVideoEncoderFactory(egl.getEglBaseContext(), true, true))
                .setVideoDecoderFactory(new DefaultVideoDecoderFactory(egl.getEglBaseContext()))
                .createPeerConnectionFactory();
    }

    public void setCallback(Callback cb) { this.callback = cb; }

    /**
     * handleSignal fills the pending offer fields and keeps them until the app accepts the offer;
     * release clears the offer, so one whose call has ended is not accepted later. Candidates
     * that come before the callee has a peer connection wait in pendingCandidates.
     */
    private IncomingListener incomingListener;
    private String pendingOfferSdp;
    private boolean pendingVideo;
    private final List<IceCandidate> pendingCandidates = new ArrayList<>();
    public void setIncomingListener(IncomingListener listener) { this.incomingListener = listener; }
    /**
     * Does nothing for a null uid or when already connected with the same uid; otherwise it drops
     * the old socket first. A socket that fails is dropped at once, so the next call connects
     * again. The 20-second ping keeps an idle connection alive, and messages are handled directly
     * on OkHttp's listener thread.
     */
    public void connectSignal(String uid) {
        if (uid == null) return;
        if (uid.equals(selfUid) && webSocket != null) return;
        closeSignal();
        selfUid = uid;

        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(Duration.ofSeconds(20))
                .build();
        Request request = new Request.Builder().url(WKConfig.getInstance().getSetting("signal_url", SIGNAL_URL) + uid).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) { handleSignal(text); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response r) {
                if (ws == webSocket) webSocket = null;
                Log.w(TAG, "signal failure: " + t.getMessage());
            }
        });
    }

    /**
     * Code 1000 is a normal WebSocket closure. Clearing the field turns sendSignal into a no-op
     * until connectSignal runs again.
     */
    private void closeSignal() {
        if (webSocket != null) {
            try { webSocket.close(1000, "bye"); } catch (Exception e) {}
            webSocket = null;
        }
    }

    /**
     * Outgoing messages are silently dropped when no socket is open.
     */
    private void sendSignal(JSONObject obj) {
        if (webSocket != null) webSocket.send(obj.toString());
    }

    /**
     * Unified Plan means local tracks are added with addTrack and remote ones arrive through
     * onTrack or onAddTrack. Continual gathering keeps finding candidates after the first round,
     * and each one is sent at once. onAddTrack and onTrack can both report the same remote video
     * track, so onRemoteStream handlers should tolerate repeats.
     */
    private PeerConnection createPeerConnection() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        iceServers.add(PeerConnection.IceServer.builder("stun:" + TURN_HOST + ":3478").createIceServer());
        iceServers.add(PeerConnection.IceServer.builder("turn:" + TURN_HOST + ":3478")
                .setUsername(TURN_USER).setPassword(TURN_PASS).createIceServer());
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        return factory.createPeerConnection(config, new PeerConnection.Observer() {
            @Override public void onSignalingChange(PeerConnection.SignalingState state) {}
            @Override public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
                if (callback != null) callback.onState(state.name());
            }
            @Override public void onIceConnectionReceivingChange(boolean b) {}
            @Override public void onIceGatheringChange(PeerConnection.IceGatheringState state) {}
            // The sent fields match what handleSignal reads back for type "ice". peerUid must
            // already be set, otherwise the candidate has no target.
            @Override public void onIceCandidate(IceCandidate candidate) {
                try {
                    JSONObject payload = new JSONObject();
                    JSONObject data = new JSONObject();
                    data.put("sdpMid", candidate.sdpMid);
                    data.put("sdpMLineIndex", candidate.sdpMLineIndex);
                    data.put("candidate", candidate.sdp);
                    payload.put("to", peerUid);
                    payload.put("type", "ice");
                    payload.put("data", data);
                    sendSignal(payload);
                } catch (Exception e) { Log.w(TAG, "send ice error", e); }
            }
            @Override public void onIceCandidatesRemoved(IceCandidate[] candidates) {}
            @Override public void onAddStream(MediaStream stream) {
                if (stream != null && !stream.videoTracks.isEmpty()) {
                    VideoTrack track = stream.videoTracks.get(0);
                    track.setEnabled(true);
                    if (callback != null) callback.onRemoteStream(track);
                }
            }
            @Override public void onRemoveStream(MediaStream stream) {}
            @Override public void onDataChannel(DataChannel dataChannel) {}
            @Override public void onRenegotiationNeeded() {}
            @Override public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
                MediaStreamTrack track = receiver.track();
                if (track instanceof VideoTrack && callback != null) {
                    callback.onRemoteStream((VideoTrack) track);
                }
            }
            @Override public void onTrack(RtpTransceiver transceiver) {
                MediaStreamTrack track = transceiver.getReceiver().track();
                if (track instanceof VideoTrack && callback != null) {
                    callback.onRemoteStream((VideoTrack) track);
                }
            }
        });
    }

    /**
     * OfferToReceiveVideo follows the isVideo field; for an audio-only call it is "false", so no
     * remote video is requested.
     */
    private MediaConstraints defaultConstraints() {
        MediaConstraints c = new MediaConstraints();
        c.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        c.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(isVideo)));
        return c;
    }

    /**
     * An audio track is always created. Video is created only when isVideo is set and a context is
     * given. The first front-facing camera is chosen, or the first listed camera when none faces
     * front; capture runs at 1280x720 and 30 fps on its own "CaptureThread".
     */
    private void startLocalMedia(Context context, boolean isVideo) {
        this.isVideo = isVideo;

        audioSource = factory.createAudioSource(new MediaConstraints());
        audioTrack = factory.createAudioTrack("audio0", audioSource);

        if (isVideo && context != null) {
            CameraEnumerator enumerator = new Camera2Enumerator(context);
            String[] names = enumerator.getDeviceNames();
            if (names != null) {
                for (String name : names) {
                    if (enumerator.isFrontFacing(name)) {
                        videoCapturer = enumerator.createCapturer(name, null);
                        break;
                    }
                }
                if (videoCapturer == null && names.length > 0) {
                    videoCapturer = enumerator.createCapturer(names[0], null);
                }
            }
            if (videoCapturer != null) {
                surfaceTextureHelper =
                        SurfaceTextureHelper.create("CaptureThread", getEglBase().getEglBaseContext());
                videoSource = factory.createVideoSource(videoCapturer.isScreencast());
                videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
                videoCapturer.startCapture(1280, 720, 30);
                videoTrack = factory.createVideoTrack("video0", videoSource);
            }
        }
    }

    /** Caller: create peer connection, add local media, create offer, send over signaling */
    public void startCall(Context context, String toUid, boolean isVideo) {
        // No local media is created here: it uses the tracks from an earlier prepareMedia, which
        // runs first because both share the executor. Without them, the offer carries no local
        // tracks. onLocalStream fires only for video.
        executor.execute(() -> {
            init(context);
            this.peerUid = toUid;
            this.isVideo = isVideo;
            peerConnection = createPeerConnection();

            if (audioTrack != null) peerConnection.addTrack(audioTrack, Collections.singletonList("audio0"));
            if (videoTrack != null) {
                peerConnection.addTrack(videoTrack, Collections.singletonList("video0"));
                if (callback != null) callback.onLocalStream(videoTrack);
            }

            peerConnection.createOffer(new SimpleSdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sdp) {
                    // The offer is sent at once, without waiting for setLocalDescription to
                    // finish.
                    peerConnection.setLocalDescription(new SimpleSdpObserver(), sdp);
                    try {
                        JSONObject payload = new JSONObject();
                        payload.put("to", peerUid);
                        payload.put("type", "offer");
                        JSONObject data = new JSONObject();
                        data.put("sdp", sdp.description);
                        // The video flag travels with the offer so the callee can show an audio or
                        // video prompt before answering; handleSignal stores it as pendingVideo.
                        data.put("video", WebRtcClient.this.isVideo);
                        payload.put("data", data);
                        sendSignal(payload);
                    } catch (Exception e) { Log.w(TAG, "send offer error", e); }
                }
            }, defaultConstraints());
        });
    }

    /**
     * Local media is created only when none exists. release nulls audioTrack, so the next call
     * builds fresh tracks.
     */
    public void prepareMedia(Context context, boolean isVideo) {
        executor.execute(() -> {
            init(context);
            if (audioTrack == null) startLocalMedia(context, isVideo);
        });
    }

    /**
     * Runs on the WebSocket thread; answers and ICE candidates are applied on the executor, in
     * order with the connection's setup and release. An answer is ignored when no peer connection
     * exists, a candidate waits for acceptOffer's connection, and a malformed message is only
     * logged.
     */
    private void handleSignal(String text) {
        try {
            JSONObject obj = new JSONObject(text);
            String type = obj.optString("type");
            if ("offline".equals(type)) {
                // An "offline" message only reports status; no call state changes.
                if (callback != null) callback.onState("对方不在线");
                return;
            }
            JSONObject data = obj.optJSONObject("data");

            if ("offer".equals(type)) {
                if (data != null) {
                    // If an offer has no data object, pendingVideo keeps its value from the
                    // previous offer.
                    pendingOfferSdp = data.optString("sdp");
                    pendingVideo = data.optBoolean("video", false);
                }
                String from = obj.optString("from");
                // optString returns an empty string for a missing "from", so the empty check sends
                // senderless offers to callback.onState instead.
                if (incomingListener != null && from != null && !from.isEmpty()) {
                    incomingListener.onIncoming(from, pendingVideo);
                } else if (callback != null) {
                    callback.onState("incoming");
                }
            } else if ("answer".equals(type) && data != null) {
                SessionDescription sdp = new SessionDescription(
                        SessionDescription.Type.ANSWER, data.optString("sdp"));
                executor.execute(() -> {
                    if (peerConnection != null) peerConnection.setRemoteDescription(new SimpleSdpObserver(), sdp);
                });
            } else if ("ice".equals(type) && data != null) {
                // A missing sdpMLineIndex becomes 0 through optInt.
                IceCandidate candidate = new IceCandidate(
                        data.optString("sdpMid"),
                        data.optInt("sdpMLineIndex"),
                        data.optString("candidate"));
                executor.execute(() -> {
                    if (peerConnection != null) peerConnection.addIceCandidate(candidate);
                    else pendingCandidates.add(candidate);
                });
            } else if ("hangup".equals(type)) {
                // onEnded is called before release is queued, so the UI sees the end while the
                // media is still being torn down.
                if (callback != null) callback.onEnded();
                release();
            }
        } catch (Exception e) {
            Log.w(TAG, "handleSignal error", e);
        }
    }

    /**
     * Passes the stored offer SDP, which is null when no offer arrived; check hasPendingOffer
     * first.
     */
    public void acceptPendingOffer() {
        acceptOffer(pendingOfferSdp);
    }

    public boolean hasPendingOffer() {
        return pendingOfferSdp != null && !pendingOfferSdp.isEmpty();
    }

    /** Callee: accept incoming offer and answer */
    public void acceptOffer(String sdpOffer) {
        // handleSignal never records the sender, so the callee must call setPeerUid before this,
        // or the answer and ICE messages go out without a target. Local tracks come from a prior
        // prepareMedia, and answer constraints use the isVideo value that prepareMedia set.
        executor.execute(() -> {
            try {
                // The callee has no connection yet; set one up with the prepared local media
                if (peerConnection == null) {
                    peerConnection = createPeerConnection();
                    if (audioTrack != null) peerConnection.addTrack(audioTrack, Collections.singletonList("audio0"));
                    if (videoTrack != null) {
                        peerConnection.addTrack(videoTrack, Collections.singletonList("video0"));
                        if (callback != null) callback.onLocalStream(videoTrack);
                    }
                }
                SessionDescription offer = new SessionDescription(
                        SessionDescription.Type.OFFER, sdpOffer);
                peerConnection.setRemoteDescription(new SimpleSdpObserver(), offer);
                for (IceCandidate candidate : pendingCandidates) peerConnection.addIceCandidate(candidate);
                pendingCandidates.clear();
                // createAnswer is issued right after setRemoteDescription, without waiting for its
                // success callback.
                peerConnection.createAnswer(new SimpleSdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription sdp) {
                        peerConnection.setLocalDescription(new SimpleSdpObserver(), sdp);
                        try {
                            JSONObject payload = new JSONObject();
                            payload.put("to", peerUid);
                            payload.put("type", "answer");
                            JSONObject data = new JSONObject();
                            data.put("sdp", sdp.description);
                            payload.put("data", data);
                            sendSignal(payload);
                        } catch (Exception e) { Log.w(TAG, "send answer error", e); }
                    }
                }, defaultConstraints());
            } catch (Exception e) {
                Log.w(TAG, "accept error", e);
            }
        });
    }

    /**
     * The hangup message is sent before teardown, while peerUid is still set; any send error is
     * ignored and release still runs.
     */
    public void hangup() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("to", peerUid);
            payload.put("type", "hangup");
            sendSignal(payload);
        } catch (Exception e) {}
        release();
    }

    /**
     * Clears the pending offer, stops capture before disposing sources and then closes and
     * disposes the peer connection and the tracks. The factory, EGL context and socket survive,
     * so the next call reuses them.
     */
    public void release() {
        pendingOfferSdp = null;
        executor.execute(() -> {
            pendingCandidates.clear();
            try {
                if (videoCapturer != null) {
                    videoCapturer.stopCapture();
                    videoCapturer.dispose();
                    videoCapturer = null;
                }
                if (surfaceTextureHelper != null) { surfaceTextureHelper.dispose(); surfaceTextureHelper = null; }
                if (videoSource != null) { videoSource.dispose(); videoSource = null; }
                if (audioSource != null) { audioSource.dispose(); audioSource = null; }
                if (peerConnection != null) { peerConnection.close(); peerConnection.dispose(); peerConnection = null; }
                if (audioTrack != null) audioTrack.dispose();
                if (videoTrack != null) videoTrack.dispose();
                audioTrack = null; videoTrack = null;
            } catch (Exception e) {}
        });
    }

    public String getPeerUid() { return peerUid; }

    public void setPeerUid(String uid) { this.peerUid = uid; }

    /**
     * Only enables or disables the local track, without renegotiation. It has no effect before
     * media is prepared or after release.
     */
    public void setMuted(boolean muted) {
        try { if (audioTrack != null) audioTrack.setEnabled(!muted); } catch (Exception e) {}
    }

    public void setVideoEnabled(boolean enabled) {
        try { if (videoTrack != null) videoTrack.setEnabled(enabled); } catch (Exception e) {}
    }

    /**
     * Toggles between cameras; the null handler means no completion or error is reported.
     */
    public void switchCamera() {
        try {
            if (videoCapturer != null && videoCapturer instanceof CameraVideoCapturer) {
                ((CameraVideoCapturer) videoCapturer).switchCamera(null);
            }
        } catch (Exception e) {}
    }

    /**
     * Speakerphone routing goes through the system AudioManager, so it affects the whole device.
     */
    public void setSpeakerOn(Context context, boolean speakerOn) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) am.setSpeakerphoneOn(speakerOn);
        } catch (Exception e) {}
    }

    /**
     * Empty observer used where results are not needed; create and set failures are dropped
     * without logging.
     */
    public static class SimpleSdpObserver implements SdpObserver {
        @Override public void onCreateSuccess(SessionDescription sessionDescription) {}
        @Override public void onSetSuccess() {}
        @Override public void onCreateFailure(String s) {}
        @Override public void onSetFailure(String s) {}
    }
    /**
     * Receives the sender uid and the video flag taken from an incoming offer.
     */
    public interface IncomingListener { void onIncoming(String from, boolean video); }
}
