/*
 * Runs a CameraX magnifier screen: once the camera permission is held, it binds a preview and an
 * image-capture use case to the fragment's lifecycle, and lets the user zoom, switch lenses,
 * toggle the torch, change window brightness and save photos. Zoom has two paths that both end in
 * CameraControl.setZoomRatio: the seek bar and the plus/minus buttons map a 0–100 progress onto
 * the camera's min–max ratio range through zoom, while pinch gestures multiply the live ratio
 * through onPinchToZoom. The zoom-state observer caches minZoomRatio and maxZoomRatio, which zoom
 * reads, and writes the current ratio back into the seek bar. The camera and imageCapture fields
 * are replaced on every startCamera, including after switchCamera flips lensFacing.
 */
package com.solroto.magnifier.module.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.solroto.app.databinding.MfFragmentCameraBinding;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.photo.ScalePictureActivity;

import app.bridedex.ContextHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.Unit;

import launcher.ActivityLauncher;

import ui.ClickUtils;

public final class CameraFragment extends BindingFragment<MfFragmentCameraBinding> {

    private static final String TAG = "CameraXBasic";
    /**
     * Milliseconds are part of the name, so two captures within the same second still get
     * different files.
     */
    private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the request made in
     * onViewCreated.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 10;
    public static final Companion Companion = new Companion();
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    /**
     * Seek-bar progress units, out of 100, that each plus or minus button moves zoom or brightness
     * by, which is a tenth of the bar.
     */
    private static final int STEP = 10;

    /**
     * Torch state as last requested by switchTorch; the flag flips even when no camera is bound.
     */
    private boolean isTorchEnable;

    /**
     * Single-thread executor created at the end of onViewCreated and shut down in onDestroy.
     */
    private ExecutorService cameraExecutor;
    /**
     * Rebuilt on every bind; null until the first provider callback, and takePhoto returns early
     * while it is null.
     */
    private ImageCapture imageCapture;
    /**
     * Camera from the last successful bindToLifecycle; zoom, pinch and torch calls skip their work
     * while it is null.
     */
    private Camera camera;
    private File outputDirectory;
    /**
     * Zoom bounds copied from the camera's ZoomState by the observer; both start at 1, so zoom
     * targets ratio 1 until the first state arrives.
     */
    private float minZoomRatio = 1;
    private float maxZoomRatio = 1;
    /**
     * Lens that startCamera requires; switchCamera toggles it between back and front.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;

    /**
     * True only when every entry in REQUIRED_PERMISSIONS is granted; the array holds just the
     * camera permission.
     */
    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the process-wide camera provider asynchronously and binds on the main thread once it
     * is ready; calling it again rebinds everything, which is how a lens switch takes effect.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture, this),
                ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * Builds a fresh preview and capture use case for the current lens and binds both to the
     * fragment. A binding failure is logged and leaves the camera field as it was before.
     */
    private static void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture,
            CameraFragment fragment) {
        ProcessCameraProvider cameraProvider;
        try {
            // The listener only runs after the future completes, so get() returns without
            // blocking; any failure is rethrown unchecked.
            cameraProvider = cameraProviderFuture.get();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        Preview preview = (new Preview.Builder()).build();
        preview.setSurfaceProvider(fragment.getBinding().viewFinder.getSurfaceProvider());
        // Replaced before binding so takePhoto uses the capture use case of the current lens.
        fragment.imageCapture = (new ImageCapture.Builder()).build();
        CameraSelector cameraSelector = (new CameraSelector.Builder()).requireLensFacing(fragment.lensFacing).build();
        try {
            // Releases the previous lens's use cases first; binding the new ones alongside the old
            // could fail.
            cameraProvider.unbindAll();
            fragment.camera = cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, fragment.imageCapture);
            Camera camera = fragment.camera;
            if (camera != null) {
                CameraInfo cameraInfo = camera.getCameraInfo();
                if (cameraInfo != null) {
                    LiveData<ZoomState> zoomState = cameraInfo.getZoomState();
                    // Observing with the view lifecycle owner detaches the observer when the view
                    // is destroyed, so the seek bar binding is not touched afterwards.
                    if (zoomState != null) {
                        // Keep the zoom seek bar in sync with the camera's zoom ratio.
                        zoomState.observe(fragment.getViewLifecycleOwner(), state -> {
                            fragment.minZoomRatio = state.getMinZoomRatio();
                            fragment.maxZoomRatio = state.getMaxZoomRatio();
                            float range = fragment.maxZoomRatio - fragment.minZoomRatio;
                            // With min 1, max 10 and ratio 5.5 this gives (5.5 − 1) / 9 × 100 =
                            // 50.
                            int progress = (int) ((state.getZoomRatio() - fragment.minZoomRatio) / range * 100);
                            fragment.getBinding().seekBarZoom.setProgress(progress);
                        });
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Use case binding failed", e);
        }

    }

    /**
     * Starting from back this gives front, then back again.
     */
    private void switchCamera() {
        lensFacing = lensFacing == CameraSelector.LENS_FACING_FRONT
                ? CameraSelector.LENS_FACING_BACK
                : CameraSelector.LENS_FACING_FRONT;
        startCamera();
    }

    /**
     * Saves a JPEG into outputDirectory under a timestamp name and reports the outcome with a
     * toast.
     */
    private void takePhoto() {
        ImageCapture imageCapture = this.imageCapture;
        if (imageCapture == null) {
            return;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(FILENAME_FORMAT, Locale.CHINA);
        String timestamp = formatter.format(System.currentTimeMillis());
        File photoFile = new File(outputDirectory, timestamp + ".jpg");
        ImageCapture.OutputFileOptions outputOptions = (new ImageCapture.OutputFileOptions.Builder(photoFile)).build();
        // Callbacks run on the main executor, so they can show toasts directly.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onError(ImageCaptureException exc) {
                        ContextHolder.showToast("失败");
                        Log.e(TAG, "Photo capture failed: " + exc.getMessage(), exc);
                    }

                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults output) {
                        // The URI is built from the file handed to the output options, since that
                        // is where CameraX was told to write.
                        Uri savedUri = Uri.fromFile(photoFile);
                        String msg = "Photo capture succeeded: " + savedUri;
                        ContextHolder.showToast("已保存");
                        Log.d(TAG, msg);
                    }
                });
    }

    /**
     * Takes a fraction of the range, clamps it to [0, 1] and maps it linearly onto [minZoomRatio,
     * maxZoomRatio]: with min 1 and max 8, progress 40 gives 0.4 × 7 + 1 = 3.8. When the range is
     * zero or negative, ratio 1 is used instead.
     */
    private void zoom(float zoomRatio) {
        if (zoomRatio < 0) {
            zoomRatio = 0;
        } else if (zoomRatio > 1) {
            zoomRatio = 1;
        }
        float targetRatio = (maxZoomRatio - minZoomRatio <= 0) ? 1
                : zoomRatio * (maxZoomRatio - minZoomRatio) + minZoomRatio;

        // Any exception thrown while setting zoom is printed and swallowed, so a tap on a zoom
        // control does not crash the screen.
        try {
            if (camera != null) {
                CameraControl cameraControl = camera.getCameraControl();
                if (cameraControl != null) {
                    cameraControl.setZoomRatio(targetRatio);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the view was never created, since onViewCreated is where the executor is made.
        ExecutorService executor = this.cameraExecutor;
        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * Rechecks the actual permission state instead of reading grantResults; on refusal only a
     * toast is shown and the preview stays empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                ContextHolder.showToast("为保障功能正常运行,请允许相关权限");
            }
        }
    }

    /**
     * Multiplies the camera's current zoom ratio by the gesture scale, amplified by
     * speedUpZoomBy2X, and clamps it to the range the camera reports. It reads the latest
     * ZoomState rather than the cached bounds and returns without zooming when there is no bound
     * camera or no state yet.
     */
    public final void onPinchToZoom(float factor) {
        ZoomState zoomState = null;
        Camera cam = camera;
        if (cam != null) {
            CameraInfo cameraInfo = cam.getCameraInfo();
            if (cameraInfo != null) {
                LiveData<ZoomState> liveZoomState = cameraInfo.getZoomState();
                zoomState = (liveZoomState == null) ? null : liveZoomState.getValue();
            }
        }
        if (zoomState == null) {
            return;
        }

        float currentZoomRatio = zoomState.getZoomRatio();
        float delta = speedUpZoomBy2X(factor);
        // Ratio 2.0 with a pinch factor of 1.1 gives 2.0 × 1.2 = 2.4.
        float newZoomRatio = currentZoomRatio * delta;

        if (newZoomRatio < zoomState.getMinZoomRatio()) {
            newZoomRatio = zoomState.getMinZoomRatio();
        }
        if (newZoomRatio > zoomState.getMaxZoomRatio()) {
            newZoomRatio = zoomState.getMaxZoomRatio();
        }
        try {
            if (camera != null) {
                CameraControl cameraControl = camera.getCameraControl();
                if (cameraControl != null) {
                    cameraControl.setZoomRatio(newZoomRatio);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Doubles how far the scale factor is from 1 in either direction: 1.1 becomes 1.2 and 0.9
     * becomes 0.8. Below 0.5 the result is negative, and the caller's clamp then lands on the
     * minimum ratio.
     */
    private float speedUpZoomBy2X(float factor) {
        if (factor > 1) {
            return ((factor - 1) * 2) + 1;
        } else {
            return 1 - ((1 - factor) * 2);
        }
    }

    /**
     * Wires every control to the binding, seeds the brightness bar from the system setting and
     * installs pinch-to-zoom on the preview. It then starts the camera or asks for the permission,
     * and finally sets up the output folder and executor.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickUtils.bindClick(getBinding().tvBack, v -> {
            requireActivity().onBackPressed();
            return Unit.INSTANCE;
        });
        ClickUtils.bindClick(getBinding().switchCamera, v -> {
            switchCamera();
            return Unit.INSTANCE;
        });

        // Only changes flagged fromUser trigger a zoom here.
        getBinding().seekBarZoom.setOnProgressChangedListener((progress, fromUser) -> {
            if (fromUser) {
                zoom(progress / 100f);
            }
            return Unit.INSTANCE;
        });
        ClickUtils.bindClick(getBinding().tvIncreaseZoom, v -> {
            // The sum is not clamped here, but zoom clamps the fraction, so progress 95 + 10 = 105
            // still zooms to the maximum.
            int curProgress = getBinding().seekBarZoom.getProgress() + STEP;
            getBinding().seekBarZoom.setProgress(curProgress);
            zoom(curProgress / 100f);
            return Unit.INSTANCE;
        });
        ClickUtils.bindClick(getBinding().tvDecreaseZoom, v -> {
            int curProgress = getBinding().seekBarZoom.getProgress() - STEP;
            getBinding().seekBarZoom.setProgress(curProgress);
            zoom(curProgress / 100f);
            return Unit.INSTANCE;
        });
        Context context = requireContext();
        int brightness;
        try {
            // The system brightness is on a 0–255 scale and is shown as 0–100 progress: 128 gives
            // 128 / 255 ≈ 0.50, so progress 50. A missing setting is rethrown unchecked.
            brightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            throw sneakyThrow(e);
        }
        float alpha = (float) brightness / 255;
        getBinding().seekBarBrightness.setProgress((int)(alpha * 100));
        // Changes brightness only for this activity's window through screenBrightness, clamped to
        // [0, 1]; the system setting is left as it is.
        getBinding().seekBarBrightness.setOnProgressChangedListener((progress, fromUser) -> {
            Activity activity = requireActivity();
            float level = progress / 100f;
            float normalBrightness;
            if (level < 0) {
                normalBrightness = 0;
            } else if (level > 1) {
                normalBrightness = 1;
            } else{
                normalBrightness = level;
            }
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window
                    .getAttributes();
            attributes.screenBrightness = normalBrightness;
            window.setAttributes(attributes);
            return Unit.INSTANCE;
        });
        // These buttons only move the brightness bar and, unlike the zoom buttons, make no
        // brightness call of their own.
        ClickUtils.bindClick(getBinding().tvIncreaseBrightness, v -> {
            getBinding().seekBarBrightness.setProgress(
                    getBinding().seekBarBrightness.getProgress() + STEP);
            return Unit.INSTANCE;
        });
        ClickUtils.bindClick(getBinding().tvDecreaseBrightness, v -> {
            getBinding().seekBarBrightness.setProgress(
                    getBinding().seekBarBrightness.getProgress() - STEP);
            return Unit.INSTANCE;
        });
        // Each scale event on the preview passes its per-event factor to onPinchToZoom; the
        // handler runs the detector on the main looper.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(requireContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (detector == null) {
                            return false;
                        }
                        onPinchToZoom(detector.getScaleFactor());
                        return true;
                    }
                }, new Handler(Looper.getMainLooper()));
        // Returns the detector's result, so the preview consumes the touch when the detector
        // handles it.
        getBinding().viewFinder.setOnTouchListener((v, event) ->
                scaleGestureDetector.onTouchEvent(event));
        // Opens ScalePictureActivity through ActivityLauncher with an empty extras bundle.
        ClickUtils.bindClick(getBinding().photo, v -> {
            CameraFragment fragment = CameraFragment.this;
            Intent intent = new Intent(ActivityLauncher.getActivity(fragment), ScalePictureActivity.class);
            intent.putExtras(BundleKt.bundleOf(new Pair[0]));
            ActivityLauncher.startActivity(fragment, intent, null);
            return Unit.INSTANCE;
        });
        ClickUtils.bindClick(getBinding().torch, v -> {
            switchTorch();
            return Unit.INSTANCE;
        });
        // Starts the camera right away if the permission is already held; otherwise
        // onRequestPermissionsResult starts it later.
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
        getBinding().capture.setOnClickListener(v -> onCaptureClicked(CameraFragment.this, v));

        // Only takePhoto reads this, and it runs on a later click, so setting it at the end of
        // this method is still in time.
        outputDirectory = getOutputDirectory();
        cameraExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Uses a folder named after the app_name string inside the first external media directory and
     * creates it if needed. It falls back to internal files storage when there is no media
     * directory, the entry is null, or the folder does not exist after mkdirs.
     */
    private File getOutputDirectory() {
        File firstMediaDir;
        File[] mediaDirs = requireContext().getExternalMediaDirs();
        if (mediaDirs.length == 0) {
            firstMediaDir = null;
        } else {
            firstMediaDir = mediaDirs[0];
        }
        File mediaDir = null;
        if (firstMediaDir != null) {
            Context context = requireContext();
            mediaDir = new File(firstMediaDir, context.getResources().getString(com.qq.e.R.string.app_name));
            mediaDir.mkdirs();
        }
        if (mediaDir == null || !mediaDir.exists()) {
            Context context = requireContext();
            mediaDir = context.getFilesDir();
        }
        return mediaDir;
    }

    /**
     * Flips the torch flag and pushes it to the currently bound camera.
     */
    public final void switchTorch() {
        isTorchEnable = !isTorchEnable;
        Camera curCamera = camera;
        if (curCamera != null) {
            CameraControl cameraControl = curCamera.getCameraControl();
            if (cameraControl != null) {
                cameraControl.enableTorch(isTorchEnable);
            }
        }
    }

    /**
     * Called by the capture button's listener; it forwards to takePhoto.
     */
    public static void onCaptureClicked(CameraFragment fragment, View view) {
        fragment.takePhoto();
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
