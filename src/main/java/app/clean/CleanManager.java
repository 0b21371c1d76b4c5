package app.clean;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * The phone's torch, switched through the camera service.
 */
public final class CleanManager {
    public static final CleanManager INSTANCE = new CleanManager();

    private CleanManager() {
    }

    /**
     * Turns on the torch of the first camera; a phone without a camera has no torch to turn on.
     */
    public final void openFlashlight(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds.length > 0) {
                cameraManager.setTorchMode(cameraIds[0], true);
            }
        } catch (CameraAccessException e) {
            Log.e("CleanManager", "torch unavailable", e);
        }
    }
}
