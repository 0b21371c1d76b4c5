package presenter;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import ui.presenter.FileScanPresenter;

/**
 * Presenter of the TikTok cache clean: spins the scan icons while the cache is measured.
 */
public class TikTokCleanPresenter extends FileScanPresenter {

    /**
     * GifShowPresenter extends this class, so changes here apply to both cleans.
     */
    public TikTokCleanPresenter(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Starts an endless turn of the icon; the caller cancels it.
     */
    public ObjectAnimator playRoundAnim(ImageView view) {
        // Returned because nothing else ends it. Dropping the returned animator leaves the icon
        // spinning.
        return startRotateAnimation(view);
    }
}
