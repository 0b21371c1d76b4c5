package media;

import android.net.Uri;

/**
 * One photo of the phone's media store: its content uri, its file path, and whether it is the one
 * shown.
 */
public final class MediaItem {
    public final Uri uri;
    public final String path;
    /**
     * The only mutable field; uri and path stay fixed for the item's life.
     */
    public boolean selected;

    public MediaItem(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
