package media;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solroto.magnifier.module.photo.PhotoThumbnailBinder;
import com.solroto.magnifier.module.photo.PicScaleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a thumbnail shows its photo in the pager of the fragment that holds the thumbnails.
 */
public final class ThumbnailClickAction implements Function1<View, Unit> {
    private final PhotoThumbnailBinder binder;
    private final MediaItem item;

    public ThumbnailClickAction(PhotoThumbnailBinder binder, MediaItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        // Finds the fragment that holds the tapped view; throws IllegalStateException if the view
        // is in no fragment.
        PicScaleFragment fragment = FragmentManager.findFragment(view);
        // MediaItem does not override equals, so indexOf matches only this very object. It gives
        // -1 if the item is no longer in the adapter's data.
        fragment.showPhoto(binder.getAdapter().getData().indexOf(item));
        return Unit.INSTANCE;
    }
}
