/* Stand-in for the WebRTC media engine (org.webrtc), whose native media stack cannot run here: it makes no media. */
package org.webrtc;

/** Takes a video track's frames; this stand-in delivers none. */
public interface VideoSink {
}
