/* Stand-in for the WebRTC media engine (org.webrtc), whose native media stack cannot run here: it makes no media. */
package org.webrtc;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Negotiates without a network: offers and answers carry one m= line for each kind of track
 * added or asked for; the local description brings one host candidate, a remote one with video
 * brings a remote video track, and both together with a remote candidate bring CONNECTED.
 */
public class PeerConnection {

    public enum SdpSemantics { UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_CONTINUALLY }

    public enum IceConnectionState { CONNECTED, CLOSED }

    public enum IceGatheringState { }

    public enum SignalingState { }

    public static class IceServer {
        /**
         * The URL is dropped, and the builder's setters store nothing, unlike the library, which
         * keeps them in the IceServer.
         */
        public static Builder builder(String url) {
            return new Builder();
        }

        public static class Builder {
            public Builder setUsername(String username) {
                return this;
            }

            public Builder setPassword(String password) {
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer();
            }
        }
    }

    public static class RTCConfiguration {
        public SdpSemantics sdpSemantics;
        public ContinualGatheringPolicy continualGatheringPolicy;

        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState state);

        void onIceConnectionChange(IceConnectionState state);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState state);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] streams);

        void onTrack(RtpTransceiver transceiver);
    }

    private final Observer observer;
    private final Set<String> kinds = new LinkedHashSet<>();
    private boolean localSet;
    private boolean remoteSet;
    private boolean remoteCandidate;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        kinds.add(track.kind());
        return new RtpSender();
    }

    /**
     * The library creates descriptions asynchronously and may report failure; here the observer
     * gets success at once, on the caller's thread.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(constraints)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp(constraints)));
    }

    private String sdp(MediaConstraints constraints) {
        Set<String> offered = new LinkedHashSet<>(kinds);
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if ("true".equals(pair.getValue()) && pair.getKey().startsWith("OfferToReceive")) {
                offered.add(pair.getKey().substring("OfferToReceive".length()).toLowerCase());
            }
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String kind : offered) sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF 0\r\n");
        return sdp.toString();
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localSet = true;
        sdpObserver.onSetSuccess();
        // A fixed loopback host candidate is reported as soon as the local description is set; no
        // real candidate gathering takes place.
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        connectIfNegotiated();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteSet = true;
        sdpObserver.onSetSuccess();
        connectIfNegotiated();
        if (description.description != null && description.description.contains("m=video")) {
            observer.onTrack(new RtpTransceiver(new RtpReceiver(new VideoTrack("remote_video0"))));
        }
    }

    private void connectIfNegotiated() {
        if (localSet && remoteSet && remoteCandidate) observer.onIceConnectionChange(IceConnectionState.CONNECTED);
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        remoteCandidate = true;
        connectIfNegotiated();
        return true;
    }

    public void close() {
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
    }

    public void dispose() {
    }
}
