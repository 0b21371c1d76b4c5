package app.clean;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ui.anim.DelayedActionRunnable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's torch, switched through the camera service (the torch the camera screens switch too).
 */
public final class TorchManager {
    /**
     * The single shared instance; torchModes and the one torch callback live here, so every caller
     * sees the same torch state.
     */
    public static final TorchManager INSTANCE = new TorchManager();

    /** The camera service whose torch callback fills torchModes. */
    private CameraManager watchedCameraManager;
    /** Whether each camera's torch is on, as the camera service last reported it. */
    private final Map<String, Boolean> torchModes = new HashMap<>();

    /** The SOS signal: how long the torch stays on for each flash, in ms (three short, three long, three short). */
    public static final List<Long> sosDurations = Arrays.asList(300L, 300L, 300L, 900L, 900L, 900L, 300L, 300L, 300L);
    /** The flash of sosDurations that start shows next. */
    public static int currentIndex;

    private TorchManager() {
    }

    /**
     * Each call makes a new Handler on the main looper, so posted work always runs on the main
     * thread.
     */
    public final Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * After a 300 ms dark gap, flashes the current item of the signal: the torch on for its length,
     * then off by app.ad.DispatchRunnable, which moves on to the next item and starts it.
     */
    public final void start(Context context) {
        // currentIndex must stay from 0 to 8, the indexes of sosDurations, or get throws
        // IndexOutOfBoundsException.
        getHandler().postDelayed(new DelayedActionRunnable(context, sosDurations.get(currentIndex), 1), 300L);
    }

    /**
     * Turns the torch of the first camera on or off.
     */
    public final void setTorch(Context context, boolean on) {
        // The application context keeps the service from being tied to one screen.
        CameraManager cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds.length > 0) {
                // Only the first reported camera id is switched, and a phone with no camera is
                // left alone.
                cameraManager.setTorchMode(cameraIds[0], on);
            }
        } catch (CameraAccessException e) {
            Log.e("TorchManager", "torch unavailable", e);
        }
    }

    /**
     * Turns the torch of the first camera on, or off when it is on; a phone without a camera has no
     * torch to turn on.
     */
    public final void openFlashlight(Context context) {
        CameraManager cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        // The callback is registered only when the service object changes, so repeated calls add
        // no more callbacks. The map is cleared because its entries came from the old service.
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
                // A camera with no report yet counts as off, so the first call turns the torch on.
                setTorch(context, !Boolean.TRUE.equals(torchModes.get(cameraIds[0])));
            }
        } catch (CameraAccessException e) {
            Log.e("TorchManager", "torch unavailable", e);
        }
    }
}
