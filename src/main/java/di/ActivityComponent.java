package di;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;

import app.clean.CleanActivityPresenter;
import app.clean.NonWhiteListAppLoader;
import app.clean.PhoneCleanPresenter;
import app.clean.WhiteListAppLoader;
import presenter.GifShowPresenter;
import presenter.PhoneCoolingPresenter;
import presenter.TikTokCleanPresenter;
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

    public void inject(PhoneCleanActivity activity) {
        activity.mPresenter = new PhoneCleanPresenter();
    }

    public void inject(WhiteListSpeedManageActivity activity) {
        activity.mPresenter = new WhiteListAppLoader(activity);
    }

    public void inject(WhiteListSpeedAddActivity activity) {
        activity.mPresenter = new NonWhiteListAppLoader(activity);
    }

    public void inject(PhoneCoolingActivity activity) {
        activity.mPresenter = new PhoneCoolingPresenter();
    }
}
