// Stand-in for CameraX's CameraControl (androidx.camera is not served in a version this build can use):
// the camera's zoom and torch controls.
package androidx.camera.core;

public interface CameraControl {
    void setZoomRatio(float ratio);

    void enableTorch(boolean torch);
}
