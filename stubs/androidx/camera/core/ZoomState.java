// Stand-in for CameraX's ZoomState (androidx.camera is not served in a version this build can use):
// the camera's zoom ratio and its range.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMinZoomRatio();

    float getMaxZoomRatio();
}
