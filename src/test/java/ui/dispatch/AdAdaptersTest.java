/*
 * Tests ad adapters from several SDK wrappers. Each adapter gets a proxy listener that records the
 * name of every AdEventListener call, with the code and message when an AdError is passed. The
 * test then calls the adapter's load or show, or drives its SDK callback object directly, idles
 * the main looper and compares the recorded events. The checks cover no-fill errors from every
 * load, the order of splash and reward callbacks, a splash that fails while showing, and a second
 * reward load.
 */
package ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsSplashScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adcore.AdError;
import ads.BaiduInterstitial;
import app.ad.BaiduRewardAd;
import app.ad.RewardAdListener;
import app.adcore.AdEventListener;
import app.adcore.AdProvider;
import app.ads2.KsFeedAdAdapter;
import app.ads2.KsInterstitialAdAdapter;
import app.ads2.KsRewardVideoAdapter;
import app.ads2.KsSplashAdapter;

/** The test plays the ad SDK: it creates the adapters for a slot, sets their listener and loads. */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    /**
     * Shared by the proxy listener and the helpers; answer clears it before each load.
     */
    private final List<String> events = new ArrayList<>();

    private <T extends AdProvider> T listen(T adapter) {
        adapter.listener = (AdEventListener) Proxy.newProxyInstance(AdEventListener.class.getClassLoader(),
                new Class<?>[]{AdEventListener.class}, (proxy, method, args) -> {
                    // args is null for methods without parameters, so the check avoids indexing a
                    // null array.
                    AdError error = args != null && args[0] instanceof AdError ? (AdError) args[0] : null;
                    events.add(method.getName() + (error == null ? "" : " " + error.code + " " + error.message));
                    return null;
                });
        return adapter;
    }

    private List<String> settle() {
        // Adapters may post listener calls to the main thread, so the looper is idled before the
        // events are read.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    /**
     * Clearing first keeps each answer to the events of this one load, joined with ", ".
     */
    private String answer(Runnable load) {
        events.clear();
        load.run();
        return String.join(", ", settle());
    }

    @Test
    public void everyLoadReachesItsListenerAsNoFill() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("onAdError -1 no fill", answer(listen(new SplashAdLoader(context, "app", "1001"))::load));
        assertEquals("onAdError -1 no fill", answer(listen(new BaiduInterstitial(activity, "app", "1002"))::loadAd));
        assertEquals("onAdError -1 no fill", answer(listen(new BaiduRewardAd(context, "app", "1003"))::loadAd));
        // The Kuaishou splash and feed adapters report code 40003, while the Baidu adapters and
        // the Kuaishou interstitial report -1.
        assertEquals("onAdError 40003 no fill", answer(listen(new KsSplashAdapter(context, "app", "2001"))::loadAd));
        assertEquals("onAdError -1 no fill", answer(listen(new KsInterstitialAdAdapter(activity, "app", "2002"))::loadAd));
        // With "false" as the last argument the reward adapter reports 40003 with message "error".
        assertEquals("onAdError 40003 error", answer(listen(new KsRewardVideoAdapter(context, "app", "2003", "false"))::loadAd));
        assertEquals("onAdError 40003 no fill", answer(listen(new KsFeedAdAdapter(context, "app", "2004"))::loadAd));
    }

    @Test
    public void splashClickIsToldBeforeTheOneClose() {
        SplashAdLoader loader = listen(new SplashAdLoader(RuntimeEnvironment.getApplication(), "app", "1001"));
        // An inner-class instance, so its callbacks reach this loader's listener.
        SplashAdLoader.SplashListener sdk = loader.new SplashListener();
        sdk.onADLoaded();
        sdk.onAdPresent();
        sdk.onAdClick();
        sdk.onAdDismissed();

        // The SDK callbacks map to onAdLoaded, onAdShow, onAdClick and onAdClose, with the click
        // reported before the single close.
        assertEquals(List.of("onAdLoaded", "onAdShow", "onAdClick", "onAdClose"), settle());
    }

    @Test
    public void rewardVideoWatchedToTheEndRewardsOnceBeforeTheClose() {
        // onVideoDownloadSuccess is reported as onAdLoaded, and playCompletion as onReward, ahead
        // of onAdClose.
        RewardAdListener sdk = new RewardAdListener(listen(new BaiduRewardAd(RuntimeEnvironment.getApplication(), "app", "1003")));
        sdk.onVideoDownloadSuccess();
        sdk.onAdClick();
        sdk.playCompletion();
        sdk.onAdClose(1.0f);

        assertEquals(List.of("onAdLoaded", "onAdClick", "onReward", "onAdClose"), settle());
    }

    @Test
    public void aSecondRewardVideoWatchedToTheEndRewardsToo() {
        RewardAdListener sdk = new RewardAdListener(listen(new BaiduRewardAd(RuntimeEnvironment.getApplication(), "app", "1003")));
        for (int shown = 0; shown < 2; shown++) {
            sdk.onAdShow();
            sdk.playCompletion();
            sdk.onAdClose(1.0f);
        }

        // A reward in each round shows that the first completion does not block the second.
        assertEquals(List.of("onAdShow", "onReward", "onAdClose", "onAdShow", "onReward", "onAdClose"), settle());
    }

    @Test
    public void kuaishouSplashThatFailsOnScreenIsAnError() {
        Context context = RuntimeEnvironment.getApplication();
        KsSplashAdapter adapter = listen(new KsSplashAdapter(context, "app", "2001"));
        adapter.splashAd = new KsSplashScreenAd() {
            public View getView(Context viewContext, SplashScreenAdInteractionListener sdk) {
                // Reporting the show error from inside getView makes the failure happen during
                // showAdInContainer.
                sdk.onAdShowError(1, "show failed");
                return new View(viewContext);
            }

            public int getECPM() {
                return 0;
            }
        };
        adapter.showAdInContainer(new FrameLayout(context));

        // The show error must come out as a single onAdError carrying the SDK's code 1 and its
        // message.
        assertEquals(List.of("onAdError 1 show failed"), settle());
    }

    @Test
    public void kuaishouRewardAnswersAfterTenSecondsAreDropped() {
        KsRewardVideoAdapter adapter = listen(new KsRewardVideoAdapter(RuntimeEnvironment.getApplication(), "app", "2003", "true"));
        adapter.loadAd();
        // Ten seconds of looper time pass between the two loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        adapter.loadAd();

        // Only one 40003 error is expected across both loads.
        assertEquals(List.of("onAdError 40003 error"), settle());
    }
}
