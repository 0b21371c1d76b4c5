package app.ui.access;

import com.solroto.clean.ui.main.widget.AccessAnimView;

/**
 * The accelerate view whose animation a posted task plays.
 */
public final class AccessAnimHolder {
    /**
     * The view is fixed when the holder is made; the posted task plays the animation of this view.
     */
    public final AccessAnimView animView;

    public AccessAnimHolder(AccessAnimView animView) {
        this.animView = animView;
    }
}
