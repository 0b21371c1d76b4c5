// Stand-in for CameraX's ProcessCameraProvider (androidx.camera is not served in a version this
// build can use): binds use cases to one of the platform's cameras (CameraManager), chosen by lens
// facing. Zoom runs from 1 to the camera's SCALER_AVAILABLE_MAX_DIGITAL_ZOOM; the torch is the
// platform's torch of that camera.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private final CameraManager cameraManager;
    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * The future here is already done and runs each listener at once on the given executor;
     * CameraX's own future completes only after camera initialization.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ProcessCameraProvider provider = new ProcessCameraProvider((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return provider;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return provider;
            }
        };
    }

    public void unbindAll() {
        for (UseCase useCase : boundUseCases) {
            useCase.unbindFromCamera();
        }
        boundUseCases.clear();
    }

    /**
     * Binds the use cases to the first camera with the selector's lens facing; throws
     * IllegalArgumentException when the phone has none.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == cameraSelector.lensFacing) {
                    Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                    Camera camera = new PlatformCamera(cameraManager, cameraId, maxZoom == null ? 1f : maxZoom);
                    for (UseCase useCase : useCases) {
                        useCase.bindToCamera(camera);
                        boundUseCases.add(useCase);
                    }
                    return camera;
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("No available camera can be found");
    }

    private static final class PlatformCamera implements Camera, CameraInfo, CameraControl {
        private final CameraManager cameraManager;
        private final String cameraId;
        private final float maxZoomRatio;
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>();

        PlatformCamera(CameraManager cameraManager, String cameraId, float maxZoomRatio) {
            this.cameraManager = cameraManager;
            this.cameraId = cameraId;
            this.maxZoomRatio = maxZoomRatio;
            zoomState.setValue(zoomStateOf(1f));
        }

        private ZoomState zoomStateOf(float zoomRatio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return zoomRatio;
                }

                @Override
                public float getMinZoomRatio() {
                    return 1f;
                }

                @Override
                public float getMaxZoomRatio() {
                    return maxZoomRatio;
                }
            };
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public void setZoomRatio(float ratio) {
            // A ratio outside the range leaves the zoom as it is.
            if (ratio >= 1f && ratio <= maxZoomRatio) {
                // Only the LiveData changes here; CameraX also applies the ratio to the camera's
                // output and returns a future, which fails for a ratio outside the range.
                zoomState.setValue(zoomStateOf(ratio));
            }
        }

        @Override
        public void enableTorch(boolean torch) {
            try {
                cameraManager.setTorchMode(cameraId, torch);
            } catch (CameraAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
