/* Stand-in for the WebRTC media engine (org.webrtc), whose native media stack cannot run here: it makes no media. */
package org.webrtc;

public class AudioSource extends MediaSource {
}
