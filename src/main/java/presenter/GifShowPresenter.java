package presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Presenter of the Kuaishou (GifShow) cache clean: the same icon spin as the TikTok clean.
 */
public class GifShowPresenter extends TikTokCleanPresenter {

    /**
     * No behaviour of its own: playRoundAnim and the scan come from TikTokCleanPresenter.
     */
    public GifShowPresenter(RxAppCompatActivity activity) {
        super(activity);
    }
}
