package di;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import presenter.GifShowPresenter;
import presenter.TikTokCleanPresenter;
import ui.finish.FinishPresenter;

/**
 * Gives each screen its presenter: one inject method per screen.
 */
public class ActivityComponent {

    public void inject(NewCleanFinishPlusActivity activity) {
        activity.mPresenter = new FinishPresenter();
    }

    public void inject(TikTokCleanActivity activity) {
        activity.mPresenter = new TikTokCleanPresenter();
    }

    public void inject(GifShowActivity activity) {
        activity.mPresenter = new GifShowPresenter();
    }
}
