package di;

import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;

import app.clean.CleanActivityPresenter;
import presenter.WiFiSecurityResultPresenter;

/**
 * Gives each screen its presenter: one inject method per screen.
 */
public class ActivityComponent {

    public void injectWiFiSecurityScan(WiFiSecurityScanActivity activity) {
        activity.mPresenter = new CleanActivityPresenter(activity);
    }

    public void injectWiFiSecurityResult(WiFiSecurityResultActivity activity) {
        activity.mPresenter = new WiFiSecurityResultPresenter();
    }
}
