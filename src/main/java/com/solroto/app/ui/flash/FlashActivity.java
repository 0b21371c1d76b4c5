/*
 * Splash screen that first checks privacy consent, then requests splash ads, and finally opens the
 * home screen or just closes. onCreate runs initView, which records startTime, reads the hot flag
 * and either calls loadAdOrStart directly or shows a consent dialog. In that dialog agreeing posts
 * loadAdOrStart and disagreeing finishes the activity. loadAdOrStart builds a SplashAdController
 * with an AdCallback that shares startTime with this activity, and start, which AdCallback calls
 * on timeout, ends the splash. startTime is reset at each stage, so every tracked value covers one
 * stage only.
 */
package com.solroto.app.ui.flash;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelLazy;

import analytics.Analytics;

import cn.opip.tool.R;

import com.gyf.immersionbar.ImmersionBar;
import com.solroto.app.databinding.ActivityFlashBinding;
import com.solroto.app.ui.main.MainActivity;
import com.solroto.base.binding.BindingActivity;
import com.xiaofan.privacy.ui.FirstDialogFragment;

import app.common.BaseApplication;

import consent.AgreeListener;
import consent.DisagreeListener;

import hooks.StopHooks;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import logging.Logger;

import privacy.PrivacyConfig;

import app.splash.AdLoadFlowCoroutine;
import app.splash.LoadAdCollectCoroutine;
import app.splash.SplashAdController;
import app.splash.TimeoutWaitCoroutine;

public class FlashActivity extends BindingActivity<ActivityFlashBinding> {
    /**
     * Holder with no members; only the marker constructor exists.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Resolves FlashViewModel through the activity's store and default factory on first use; read
     * via getViewModel.
     */
    private final Lazy viewModelDelegate;

    /**
     * Millisecond timestamp of the current stage's start; package-private so AdCallback can read
     * and reset it.
     */
    long startTime;

    /**
     * 是否热启动
     */
    private boolean isHot;

    public FlashActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // The lazy only calls the store and factory providers on its first getValue, so building
        // it in the constructor does not touch the activity's store yet.
        viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(FlashViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProducer
        );
    }

    /**
     * 权限检查
     */
    private void checkPermissions() {
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Request code 0; onRequestPermissionsResult ignores both code and results, so any answer
        // leads on to loadAdOrStart.
        ActivityCompat.requestPermissions(
                this,
                perms,
                0

        );
    }

    private final void initView() {
        // The first stage is measured from here; loadAdOrStart tracks the time since this moment
        // as initialize_screen.
        startTime = System.currentTimeMillis();
        Log.d("AppTime", "FlashActivity initView");
        // A missing extra means a cold start; true picks the hot ad ids and makes start close the
        // splash instead of opening the home screen.
        isHot = getIntent().getBooleanExtra("hot", false);
        Window window = getWindow();
        // hide status and navigation bars, immersive full-screen layout
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        PrivacyConfig privacyConfig = PrivacyConfig.INSTANCE;

        Objects.requireNonNull(privacyConfig);
        boolean agreed = privacyConfig.getAgreed();
        // Users who already agreed skip the dialog and go straight to the ad request.
        if (agreed) {
            loadAdOrStart();
        } else {
            String appName = getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(com.solroto.clean.R.string.app_name)");
            // trimIndent drops the blank first and last lines and the common indentation, so the
            // source indentation inside the literal does not reach the dialog.
            String contentMsg = StringsKt.trimIndent(
                    "\n                    欢迎您使用“" + appName + "”！我们依据最近的法律法规、监管政策要求，更新了《用户协议》及《隐私政策》。\n" +
                            "                    我们非常尊重并保护用户个人信息和隐私，在您使用" + appName + "提供的服务时，我们将按照更新后隐私政策的规定收集、" +
                            "使用及共享您的个人信息。我们建议您务必仔细阅读并透彻理解《用户协议》及《隐私政策》中所有条款，尤其是：\n" +
                            "                    1、我们对您的个人信息的收集、处理、使用、共享、保护等规则条款；\n" +
                            "                    2、约定我们的限制责任、免责条款；\n" +
                            "                    为了更好的为您提供服务，我们还将请求您同意以下权限：\n" +
                            "                    1、读写存储权限（更新app版本需要）\n" +
                            "                    2、网络权限\n" +
                            "                    3、摄像头权限（用于开启手机闪光灯）\n" +
                            "                    4、获取APP列表使用状态（耗电优化需要）\n\n" +
                            "                    如果您点击【同意】，即标识您已阅读并同意《用户协议》及《隐私协议》中的全部内容，我们将按照更新后的协议为您提供相关产品和服务。\n" +
                            "                    如果您不同意将无法登陆app，可能导致无法继续使用我们的产品和服务。\n                "
            );

            final class OnAgreeAction extends Lambda implements Function0 {
                public OnAgreeAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // Both literals are equal, so this branch always posts LoadAdOrStartAction and
                    // checkPermissions is never reached from here.
                    if (Intrinsics.areEqual("true", "true")) {
                        BaseApplication.Companion.getInstance().post(new LoadAdOrStartAction(FlashActivity.this));
                    } else {
                        FlashActivity.this.checkPermissions();
                    }
                    return Unit.INSTANCE;
                }
            }

            final class OnDisagreeAction extends Lambda implements Function0 {
                public OnDisagreeAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    FlashActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }

            OnAgreeAction onAgree = new OnAgreeAction();
            OnDisagreeAction onDisagree = new OnDisagreeAction();

            FirstDialogFragment dialogFragment = new FirstDialogFragment();
            dialogFragment.setArguments(BundleKt.bundleOf(
                    new Pair("contentMsg", contentMsg)
            ));
            dialogFragment.setOnAgree(new AgreeListener(onAgree));

            // The disagree listener gets the activity, a follow-up message and both actions, so
            // what it finally runs decides between loading ads and finishing.
            dialogFragment.setOnDisagree(new DisagreeListener(
                    this,
                    "您的信任对我们非常重要，若您不同意隐私政策与服务协议条款我们将无法为您提供服务",
                    onAgree,
                    onDisagree
            ));
            // Showing the dialog ends initView; the flow only continues from the dialog's
            // listeners.
            dialogFragment.show(getSupportFragmentManager());
        }

    }

    final void loadAdOrStart() {
        // A fresh flag for each request, shared with AdCallback so only the first load or fail
        // result is tracked.
        Ref.BooleanRef loaded = new Ref.BooleanRef();
        // Example: initView at 1000 ms and this call at 1120 ms tracks "120".
        Analytics.INSTANCE.track("start_jump_duration_new", "initialize_screen", String.valueOf(System.currentTimeMillis() - startTime));
        String adId = getString(isHot ? R.string.ad_start_hot : R.string.ad_start_cold);
        Intrinsics.checkNotNullExpressionValue(adId, "if (isHot) getString(R.s…g(R.string.ad_start_cold)");

        // Hot and cold starts each use their own pair of ad ids; the second of the pair goes to
        // the controller as its bottom ad id.
        String bottomAdId = getString(isHot ? R.string.ad_start_hot_two : R.string.ad_start_cold_two);
        Intrinsics.checkNotNullExpressionValue(bottomAdId, "if (isHot) getString(R.s…string.ad_start_cold_two)");

        // Reset here, so AdCallback's measurement covers only the ad request.
        startTime = System.currentTimeMillis();
        FrameLayout adContainer = this.getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");

        AdCallback callback = new AdCallback(loaded, this);
        SplashAdController controller = new SplashAdController(
                adId,
                bottomAdId,
                adContainer,
                callback

        );
        Logger.log(Intrinsics.stringPlus("双开屏请求开始 ", controller));
        // The timeout job and the load job run in the controller's scope side by side; whichever ends
        // the splash calls back into AdCallback.
        controller.timeoutJob = BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutWaitCoroutine(controller));
        AdLoadFlowCoroutine adLoadFlowCoroutine = new AdLoadFlowCoroutine(controller);
        // callbackFlow is cold, so nothing loads until the coroutine launched next starts
        // collecting it; that job is kept in loadJob.
        Flow<SplashAdController.AdState> adLoadFlow = FlowKt.callbackFlow(adLoadFlowCoroutine);
        controller.loadJob = BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAdCollectCoroutine(adLoadFlow, controller));
    }

    final void start() {
        // Measures from the last reset (the ad result in AdCallback, or loadAdOrStart if none
        // came) to this call.
        Analytics.INSTANCE.track("start_jump_duration_new", "result_home", String.valueOf(System.currentTimeMillis() - startTime));
        // A hot start only closes the splash, and passing 0 for both animations removes the exit
        // transition.
        if (isHot) {
            finish();
            overridePendingTransition(0, 0);
        } else {
            final class OpenHomeAction extends Lambda implements Function0 {
                public OpenHomeAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    Intrinsics.checkNotNullParameter(FlashActivity.this, "context");
                    FlashActivity.this.startActivity(new Intent(FlashActivity.this, MainActivity.class));
                    FlashActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }
            // The home action is handed to showWallpaper, which decides when MainActivity opens;
            // finishing in that action keeps back navigation from returning to the splash.
            getViewModel().showWallpaper(this, new OpenHomeAction());

        }

    }

    private final void initData() {
    }

    private final FlashViewModel getViewModel() {
        return (FlashViewModel) viewModelDelegate.getValue();
    }


    @Override
    public void initImmersionBar(@Nullable ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(true, 0.2F);

            // Both bars are made transparent on the bar config before it is applied.
            immersionBar.getBarParams().statusBarColor = Color.TRANSPARENT;
            immersionBar.getBarParams().navigationBarColor = Color.TRANSPARENT;
            // Not fitting system windows lets content draw behind the transparent bars, matching
            // the full-screen flags set in initView.
            immersionBar.fitsSystemWindows(false);
            // init applies the settings made above, so it must come after them.
            immersionBar.init();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and initView must precede initData since it starts the timing
        // and the consent check.
        this.initView();
        this.initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        final class PermissionGrantedAction extends Lambda implements Function0 {
            public PermissionGrantedAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                FlashActivity.this.loadAdOrStart();
                return Unit.INSTANCE;
            }
        }
        // Ads load whether permissions were granted or denied, since the result arrays are not
        // inspected.
        BaseApplication.Companion.getInstance().post(new PermissionGrantedAction());
    }


    @Override
    public void onStop() {
        super.onStop();
        StopHooks.onStop();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
