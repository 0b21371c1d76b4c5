// Stand-in for CameraX's Camera (androidx.camera is not served in a version this build can use):
// a camera bound by ProcessCameraProvider.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
