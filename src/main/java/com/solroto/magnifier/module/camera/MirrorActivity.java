/*
 * Shows a live, preview-only camera feed from the front lens as a mirror, with transparent system
 * bars and content drawn beneath them. onCreate checks the camera permission and either starts the
 * camera at once or requests it, and onRequestPermissionsResult starts it once granted.
 * startCamera waits for the process camera provider on the main thread, then unbinds everything
 * and binds just a Preview to this activity's lifecycle, so the feed stops and resumes with the
 * activity.
 */
package com.solroto.magnifier.module.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.app.databinding.MfActivityMirrorBinding;
import com.solroto.base.binding.BindingActivity;

public final class MirrorActivity extends BindingActivity<MfActivityMirrorBinding> {

    private static final String TAG = "CameraXBasic";
    private static final int REQUEST_CODE_PERMISSIONS = 10;
    public static final Companion Companion = new Companion();
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    /**
     * Nothing in this class reassigns it, so the front camera is always the one requested.
     */
    private int lensFacing = CameraSelector.LENS_FACING_FRONT;

    /**
     * True only when every listed permission is granted.
     */
    private boolean allPermissionsGranted() {
        for (String permission : MirrorActivity.REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

        }
        return true;
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider
                .getInstance(this);
        // Runs on the main executor after the provider future completes, so get() does not block.
        // unbindAll clears use cases bound by earlier calls before this preview is bound; a
        // binding failure is only logged and leaves the screen without a feed.
        cameraProviderFuture.addListener(() -> {
            ProcessCameraProvider cameraProvider;
            try {
                cameraProvider = cameraProviderFuture.get();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(getBinding().viewFinder.getSurfaceProvider());
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(lensFacing).build();
            try {
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, cameraSelector, preview);
            } catch (Exception exc) {
                Log.e(TAG, "Use case binding failed", exc);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Sets transparent status and navigation bars and turns off system-window fitting so the
     * preview fills the screen. The bar params are changed before init(), which applies them.
     */
    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2f);
            immersionBar.getBarParams().statusBarColor = Color.TRANSPARENT;
            immersionBar.getBarParams().navigationBarColor = Color.TRANSPARENT;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    /**
     * Starts the preview right away if the camera permission is held; otherwise the answer arrives
     * in onRequestPermissionsResult.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * Rechecks the permission itself instead of reading grantResults; on refusal only a toast is
     * shown and no preview starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                Toast.makeText(this, "为保障功能正常运行,请允许相关权限", Toast.LENGTH_SHORT).show();
            }
        }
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
