// Stand-in for CameraX's CameraInfo (androidx.camera is not served in a version this build can use):
// the camera's state as the app reads it.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
