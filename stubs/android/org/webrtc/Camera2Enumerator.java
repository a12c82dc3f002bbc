/* Stand-in for the WebRTC media engine (org.webrtc), whose native media stack cannot run here: it makes no media. */
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** Lists the host's cameras; its capturers start, stop, switch and dispose without frames. */
public class Camera2Enumerator implements CameraEnumerator {
    private final CameraManager cameraManager;

    public Camera2Enumerator(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public String[] getDeviceNames() {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        try {
            Integer facing = cameraManager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
            return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
        } catch (CameraAccessException e) {
            return false;
        }
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // Unlike the library's Camera2Capturer, this capturer never opens a camera or sends frames
        // to the CapturerObserver, and eventsHandler is ignored; startCapture only sets a flag.
        return new CameraVideoCapturer() {
            private String camera = deviceName;
            private boolean capturing;

            @Override
            public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
            }

            @Override
            public void startCapture(int width, int height, int framerate) {
                capturing = true;
            }

            @Override
            public void stopCapture() {
                capturing = false;
            }

            @Override
            public void dispose() {
                capturing = false;
            }

            @Override
            public boolean isScreencast() {
                return false;
            }

            /** Moves to the next camera of the host's list. */
            @Override
            public void switchCamera(CameraSwitchHandler switchEventsHandler) {
                // The switch handler is never called back here, while the library reports the
                // switch result to it.
                String[] names = getDeviceNames();
                for (int i = 0; i < names.length; i++) {
                    if (names[i].equals(camera)) {
                        camera = names[(i + 1) % names.length];
                        return;
                    }
                }
            }
        };
    }
}
