/* Stand-in for the WebRTC media engine (org.webrtc), whose native media stack cannot run here: it makes no media. */
package org.webrtc;

/** Gives a rendering context; no EGL is set up. */
public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
