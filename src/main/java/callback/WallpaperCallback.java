package callback;

import android.app.Activity;

/**
 * Told when the activity that opened the wallpaper chooser leaves for it and when it comes back.
 */
public interface WallpaperCallback {

    void onReturn(Activity activity);

    void onLeave(Activity activity);
}
