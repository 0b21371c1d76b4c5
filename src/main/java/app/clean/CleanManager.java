package app.clean;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's torch, switched through the camera service (the torch the camera screens switch too).
 */
public final class CleanManager {
    public static final CleanManager INSTANCE = new CleanManager();

    /** The camera service whose torch callback fills torchModes. */
    private CameraManager watchedCameraManager;
    /** Whether each camera's torch is on, as the camera service last reported it. */
    private final Map<String, Boolean> torchModes = new HashMap<>();

    private CleanManager() {
    }

    /**
     * Turns the torch of the first camera on, or off when it is on; a phone without a camera has no
     * torch to turn on.
     */
    public final void openFlashlight(Context context) {
        CameraManager cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != watchedCameraManager) {
            watchedCameraManager = cameraManager;
            torchModes.clear();
            cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    torchModes.put(cameraId, enabled);
                }
            }, new Handler(Looper.getMainLooper()));
        }
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds.length > 0) {
                cameraManager.setTorchMode(cameraIds[0], !Boolean.TRUE.equals(torchModes.get(cameraIds[0])));
            }
        } catch (CameraAccessException e) {
            Log.e("CleanManager", "torch unavailable", e);
        }
    }
}
