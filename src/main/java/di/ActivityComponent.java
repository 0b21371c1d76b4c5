package di;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;

import app.clean.CleanActivityPresenter;
import presenter.GifShowPresenter;
import presenter.TikTokCleanPresenter;
import presenter.VirusLibraryUpdatePresenter;
import presenter.WiFiSecurityResultPresenter;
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

    public void injectWiFiSecurityScan(WiFiSecurityScanActivity activity) {
        activity.mPresenter = new CleanActivityPresenter(activity);
    }

    public void injectWiFiSecurityResult(WiFiSecurityResultActivity activity) {
        activity.mPresenter = new WiFiSecurityResultPresenter();
    }

    public void injectVirusLibraryUpdate(VirusLibraryUpdateActivity activity) {
        activity.mPresenter = new VirusLibraryUpdatePresenter();
    }
}
