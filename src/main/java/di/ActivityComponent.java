/*
 * Hand-built injector in which each method creates a new presenter and stores it in the given
 * screen's mPresenter field. A screen's mPresenter stays as it was until its matching method runs,
 * and a second call replaces the first presenter with a fresh one. Most methods are overloads of
 * inject, chosen at compile time by the declared screen type. The three Wi-Fi and virus-library
 * screens have methods with their own names instead.
 */
package di;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;

import app.clean.AppSizeLoader;
import app.clean.CacheSizeCalculator;
import app.clean.CleanActivityPresenter;
import app.clean.ImageManagePresenter;
import app.clean.MusicManagePresenter;
import app.clean.VideoManagePresenter;
import presenter.GifShowPresenter;
import presenters.CleanBigFilePresenter;
import app.clean.NonWhiteListAppLoader;
import app.clean.PhoneCleanPresenter;
import app.clean.WhiteListAppLoader;
import presenter.PhoneCoolingPresenter;
import presenter.TikTokCleanPresenter;
import presenter.VirusLibraryUpdatePresenter;
import presenter.WiFiSecurityResultPresenter;
import ui.finish.FinishPresenter;
import wechat.clean.callbacks.AudCleanPresenter;
import wechat.clean.callbacks.FileCleanPresenter;
import wechat.clean.callbacks.HomeCleanPresenter;

/**
 * Gives each screen its presenter: one inject method per screen.
 */
public class ActivityComponent {

    /**
     * FinishPresenter gets no screen reference here, unlike presenters built with the activity.
     */
    public void inject(NewCleanFinishPlusActivity activity) {
        activity.mPresenter = new FinishPresenter();
    }

    /**
     * The activity goes into the presenter's constructor, so the presenter holds the screen from
     * creation.
     */
    public void inject(TikTokCleanActivity activity) {
        activity.mPresenter = new TikTokCleanPresenter(activity);
    }

    public void inject(GifShowActivity activity) {
        activity.mPresenter = new GifShowPresenter(activity);
    }

    public void inject(CleanMusicManageActivity activity) {
        activity.mPresenter = new MusicManagePresenter(activity);
    }

    /**
     * Built with no arguments, like the image, big-file, phone-clean, cooling, Wi-Fi-result and
     * virus-library presenters, so none of them receives the screen at construction.
     */
    public void inject(CleanVideoManageActivity activity) {
        activity.mPresenter = new VideoManagePresenter();
    }

    public void inject(ImageActivity activity) {
        activity.mPresenter = new ImageManagePresenter();
    }

    public void inject(CleanBigFileActivity activity) {
        activity.mPresenter = new CleanBigFilePresenter();
    }

    /**
     * The file home screen gets a CacheSizeCalculator rather than a class named as a presenter, so
     * that activity's mPresenter type must accept it.
     */
    public void inject(FileHomeActivity activity) {
        activity.mPresenter = new CacheSizeCalculator(activity);
    }

    public void inject(PhoneThinResultActivity activity) {
        activity.mPresenter = new AppSizeLoader(activity);
    }

    /**
     * The scan screen is given a CleanActivityPresenter built with the activity. Because this
     * method has its own name, a caller has to pick it explicitly, as overload resolution does not
     * apply.
     */
    public void injectWiFiSecurityScan(WiFiSecurityScanActivity activity) {
        activity.mPresenter = new CleanActivityPresenter(activity);
    }

    public void injectWiFiSecurityResult(WiFiSecurityResultActivity activity) {
        activity.mPresenter = new WiFiSecurityResultPresenter();
    }

    public void injectVirusLibraryUpdate(VirusLibraryUpdateActivity activity) {
        activity.mPresenter = new VirusLibraryUpdatePresenter();
    }

    /**
     * The three chat-app screens each get a presenter from wechat.clean.callbacks, built with the
     * activity.
     */
    public void inject(WechatCleanHomeActivity activity) {
        activity.mPresenter = new HomeCleanPresenter(activity);
    }

    public void inject(WechatCleanFileActivity activity) {
        activity.mPresenter = new FileCleanPresenter(activity);
    }

    public void inject(WechatCleanAudActivity activity) {
        activity.mPresenter = new AudCleanPresenter(activity);
    }

    public void inject(PhoneCleanActivity activity) {
        activity.mPresenter = new PhoneCleanPresenter();
    }

    /**
     * The whitelist manage and add screens get app loaders that read the apps already on the list
     * and the apps not on it.
     */
    public void inject(WhiteListSpeedManageActivity activity) {
        activity.mPresenter = new WhiteListAppLoader(activity);
    }

    public void inject(WhiteListSpeedAddActivity activity) {
        activity.mPresenter = new NonWhiteListAppLoader(activity);
    }

    public void inject(PhoneCoolingActivity activity) {
        activity.mPresenter = new PhoneCoolingPresenter();
    }

    /**
     * Uses fully qualified names for both types, so neither needs an import. The QQ home screen
     * gets a FileScanPresenter built with the activity.
     */
    public void inject(com.solroto.clean.tool.qq.activity.QQCleanHomeActivity activity) {
        activity.mPresenter = new ui.presenter.FileScanPresenter(activity);
    }
}
