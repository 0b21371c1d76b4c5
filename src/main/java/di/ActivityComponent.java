package di;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;

import app.clean.CleanActivityPresenter;
import presenter.GifShowPresenter;
import presenter.TikTokCleanPresenter;
import presenter.WiFiSecurityResultPresenter;
import ui.finish.FinishPresenter;
import wechat.clean.callbacks.AudCleanPresenter;
import wechat.clean.callbacks.FileCleanPresenter;
import wechat.clean.callbacks.HomeCleanPresenter;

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

    public void inject(WechatCleanHomeActivity activity) {
        activity.mPresenter = new HomeCleanPresenter(activity);
    }

    public void inject(WechatCleanFileActivity activity) {
        activity.mPresenter = new FileCleanPresenter(activity);
    }

    public void inject(WechatCleanAudActivity activity) {
        activity.mPresenter = new AudCleanPresenter(activity);
    }
}
