// Stand-in for CameraX's UseCase (androidx.camera is not served in a version this build can use):
// a use case that ProcessCameraProvider binds to a camera.
package androidx.camera.core;

public abstract class UseCase {
    /** The camera this use case is bound to, or null while unbound. */
    Camera camera;

    public final void bindToCamera(Camera camera) {
        this.camera = camera;
    }

    public final void unbindFromCamera() {
        camera = null;
    }
}
