package callback;

import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

/**
 * The floating guide's "previous" button (kind 8): steps back to the image before the shown one;
 * on the first image the click does nothing.
 */
public final class PreClickDispatcher implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public PreClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The target must be a FloatingImageDisplayService, or the click throws
        // ClassCastException.
        FloatingImageDisplayService service = (FloatingImageDisplayService) target;
        // This check means index 0 stops here and showImage never gets -1.
        if (service.currentIndex > 0) {
            service.showImage(service.currentIndex - 1);
        }
    }
}
