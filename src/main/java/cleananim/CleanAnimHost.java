package cleananim;

import com.solroto.clean.ui.main.widget.CleanAnimView;

/**
 * The clean animation's part that app.ads2.DelayedCallback 3 plays the finish animation of.
 */
public final class CleanAnimHost {
    public final CleanAnimView view;

    public CleanAnimHost(CleanAnimView view) {
        this.view = view;
    }
}
