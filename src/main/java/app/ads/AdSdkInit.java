/*
 * Sets up the ad stack at application start and forwards native ad requests to the ad manager.
 * init stores the application context, prepares MMKV storage, hooks a shared foreground tracker so
 * ads refresh on every foreground and background switch, then starts the TopOn SDK and the GroMore
 * mediation. The debug flag must be set before init, because init reads it for logging,
 * integration checking and mediation.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import app.bridge.AppContextHolder;
import app.splash.AdManager;

import bd.ErrorLogger;

import cn.opip.tool.R;
import cn.spring.mad.gromore.GMMediation;

import com.anythink.core.api.ATSDK;
import com.tencent.mmkv.MMKV;

import lifecycle.ForegroundTracker;

import listener.AdListener;

import model.AdType;

import v4.AdRefresher;

public final class AdSdkInit {
    /**
     * 是否开启广告sdk调试
     */
    public static boolean debug;

    /**
     * 初始化广告sdk
     *
     * @param context      上下文
     * @param cleanChannel 渠道号
     */
    public static void init(final Application context, String cleanChannel) {
        AppContextHolder.appContext = context;
        try {
            // A storage failure is only printed, so the SDK setup below still runs.
            MMKV.initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 首次使用时注册前后台监听
        if (ForegroundTracker.instance == null) {
            context.registerActivityLifecycleCallbacks(ForegroundTracker.instance = new ForegroundTracker());
        }
        ForegroundTracker tracker = ForegroundTracker.instance;
        if (tracker == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }
        // Each call to init adds one more listener to the shared tracker, and both foreground and
        // background switches trigger a refresh.
        tracker.listeners.add(new ForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground(Activity activity) {
                AdRefresher.refresh(context);
            }

            @Override
            public void onBackground() {
                AdRefresher.refresh(context);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });

        // TopOn and GroMore sit in separate try blocks, so a failure in one is logged and the
        // other still initializes.
        try {
            /*设置SDK channel*/
            ATSDK.setNetworkLogDebug(debug);
            ATSDK.setChannel(cleanChannel);
            if (debug) {
                /*
                  集成检测验证
                 */
                ATSDK.integrationChecking(context);
            }
            // TopOn SDK 初始化
            ATSDK.init(context, context.getString(R.string.TOPON_APPID),
                    context.getString(R.string.TOPON_APPKEY));
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }

        // 初始化广告网络聚合----gromore
        try {
            GMMediation.INSTANCE.init(context, debug);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 加载原生广告
     *
     * @param adPositionId topon广告位id
     */
    public static void loadNativeTemplate(String adPositionId, AdListener adListener) {
        AdManager.INSTANCE.loadAd(adPositionId, AdType.NATIVE_TEMPLATE, adListener);
    }
}
