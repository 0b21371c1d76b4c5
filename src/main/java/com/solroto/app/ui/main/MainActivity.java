/*
 * Hosts the bottom-tab home screen. It builds tabs from MainViewModel's defaults, filtered by
 * remote switches, and wires a tab bar and a ViewPager2 so the same index selects the same page.
 * It also registers a handler in the shared TaskRegistry that lets a "switchHomeTab" call select a
 * tab by id. onCreate must run initView before initData, since the handler dereferences adapter
 * and navigationController, which initView sets. The handler is added in onCreate and removed in
 * onDestroy so the registry stops holding this activity. Back press may set a stored flag and then
 * leads to an exit dialog. Each resume records a timestamp.
 */
package com.solroto.app.ui.main;

import analytics.Analytics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import appdialog.DialogClickListener;

import bottomtab.BottomTab;

import channel.CallResult;
import channel.MethodCall;
import channel.TaskRegistry;

import cn.opip.tool.R;

import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.managers.GDTAdSdk;
import com.solroto.app.databinding.ActivityMainBinding;
import com.solroto.base.binding.BindingActivity;
import com.tencent.mmkv.MMKV;

import app.common.AppInteractionAdManager;
import app.ui.click.ExitAdDialog;

import config.RemoteConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import tabview.BottomTabItemView;

public final class MainActivity extends BindingActivity<ActivityMainBinding> {
    /**
     * Holds the filtered tab list; the switchHomeTab handler uses it to turn a tab id into a page
     * index.
     */
    private MainTabAdapter adapter;
    private NavigationController navigationController;
    /**
     * MainViewModel is created on first getViewModel() through the activity's store and default
     * factory, so it outlives configuration changes.
     */
    private final Lazy viewModelDelegate;
    /**
     * Kept in a field because the exact same instance must be removed from TaskRegistry in
     * onDestroy.
     */
    private final Function2<MethodCall, Function1<? super CallResult, Unit>, Unit> methodCallHandler;

    public MainActivity() {
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        final class SwitchTabHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object callArg, Object callbackArg) {
                MethodCall methodCall = (MethodCall) callArg;
                Function1 resultCallback = (Function1) callbackArg;
                Intrinsics.checkNotNullParameter(methodCall, "call");
                Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
                // Calls with any other method name return without invoking resultCallback.
                if (Intrinsics.areEqual(methodCall.method, "switchHomeTab")) {
                    Object arguments = methodCall.arguments;
                    Integer tabId = null;
                    // Arguments that are not an Integer leave tabId null, so nothing is selected
                    // and no result is sent.
                    if (arguments instanceof Integer) {
                        tabId = (Integer) arguments;
                    }
                    if (tabId != null) {
                        int id = tabId;
                        // Maps the id to its index in the filtered list the bar and the pager show.
                        Iterator<BottomTab> iterator = MainActivity.this.adapter.getList().iterator();
                        // Example: filtered ids [1, 6, 7] and id 7 give index 2; id 4 is not in
                        // the list, so the loop ends with index -1.
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            } else if ((iterator.next().id == id)) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        // An id with no visible tab selects nothing, yet the call below still
                        // reports Success(true).
                        if (index >= 0) {
                            NavigationController controller = MainActivity.this.navigationController;
                            if (controller != null) {
                                controller.setSelect(index);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationController");
                                throw null;
                            }
                        }
                        resultCallback.invoke(new CallResult.Success(Boolean.TRUE));
                    }
                }
                return Unit.INSTANCE;
            }

            public SwitchTabHandler() {
                super(2);
            }
        }
        this.methodCallHandler = new SwitchTabHandler();
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) viewModelDelegate.getValue();
    }

    /**
     * From this point calls can arrive at any time, so the adapter and controller built in
     * initView must already exist.
     */
    private final void initData() {
        Function2 methodCallHandler = this.methodCallHandler;
        Intrinsics.checkNotNullParameter(methodCallHandler, "methodCallHandler");
        TaskRegistry.handlers.add(methodCallHandler);
    }

    private final void initView() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Lets content draw under the transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Tab 4 needs getTotalOpen() true and info_tab == 1, and tab 5 needs clean_tab == 1. Every
        // other id is always kept. The default ids 1, 6 and 7 all pass.
        Iterable<BottomTab> defaultBottomTabs = getViewModel().getDefaultBottomTabs();
        ArrayList filterTabs = new ArrayList();
        Iterator<BottomTab> it = defaultBottomTabs.iterator();
        while (it.hasNext()) {
            BottomTab tab = it.next();
            int id = tab.id;
            boolean visible = true;
            if (id != 4) {
                if (id == 5) {
                    RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                    if (remoteConfig.getData().getSwitch().getClean_tab() != 1) {
                        visible = false;
                    }
                }
            } else {
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                if (!remoteConfig.getData().getTotalOpen() || remoteConfig.getData().getSwitch().getInfo_tab() != 1) {
                    visible = false;
                }
            }
            if (visible) {
                filterTabs.add(tab);
            }
        }
        PageNavigationView pageNavigationView = getBinding().navTab;

        // One item view per filtered tab, in the same order, so positions in the bar, the adapter
        // and filterTabs line up.
        ArrayList itemViews = new ArrayList();
        Iterator<BottomTab> filteredIterator = filterTabs.iterator();
        while (filteredIterator.hasNext()) {
            BottomTab tab = filteredIterator.next();
            BottomTabItemView itemView = new BottomTabItemView(this, null, 0);
            int icon = tab.icon;
            int checkedIcon = tab.checkedIcon;
            String title = tab.title;
            itemView.normalDrawable = ContextCompat.getDrawable(itemView.getContext(), icon);
            itemView.checkedDrawable = ContextCompat.getDrawable(itemView.getContext(), checkedIcon);
            itemView.titleView.setText(title);
            itemViews.add(itemView);
        }
        PageNavigationView.CustomBuilder builder = pageNavigationView.custom();
        for (Object itemView : itemViews) {
            builder.addItem((BaseTabItem) itemView);
        }
        NavigationController controller = builder.build();
        Intrinsics.checkNotNullExpressionValue(controller, "binding.navTab.custom().\u2026      }\n        }.build()");
        this.navigationController = controller;
        this.adapter = new MainTabAdapter(this, filterTabs);
        getBinding().viewPager.setAdapter(this.adapter);
        // ViewPager2 keeps up to four pages on each side of the current one, so with three tabs
        // every page stays alive.
        getBinding().viewPager.setOffscreenPageLimit(4);
        // Swiping is disabled; pages change only through the tab bar's selection listener.
        getBinding().viewPager.setUserInputEnabled(false);
        final NavigationController navigationController = this.navigationController;
        if (navigationController != null) {
            final MainActivity activity = this;
            // Logs a click event for ids 1, 2, 4 and 5; ids 6 and 7 log nothing. The pager then
            // jumps to the same position without animation.
            SimpleTabItemSelectedListener tabSelectedListener = (position, oldIndex) -> {
                Intrinsics.checkNotNullParameter(filterTabs, "$filterTabs");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BottomTab selectedTab = (BottomTab) filterTabs.get(position);
                Analytics analytics = Analytics.INSTANCE;
                int selectedId = selectedTab.id;
                if (selectedId != 1) {
                    if (selectedId != 2) {
                        if (selectedId != 4) {
                            if (selectedId == 5) {
                                analytics.onEvent("clean_tab_click");
                            }
                        } else {
                            analytics.onEvent("information_tab_click");
                        }
                    } else {
                        analytics.onEvent("15day_tab_click");
                    }
                } else {
                    analytics.onEvent("home_tab_click");
                }
                activity.getBinding().viewPager.setCurrentItem(position, false);
            };
            navigationController.addSimpleTabItemSelectedListener(tabSelectedListener);
            // The interaction ad manager starts only after the tab UI and its listener are in
            // place.
            AppInteractionAdManager.INSTANCE.start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationController");
        throw null;
    }

    /**
     * Asks ImmersionBar for dark status bar icons and transparent status and navigation bars,
     * without fitting content to system windows.
     */
    private final void statusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
        immersionBar.statusBarDarkFont(true, 0.2f);
        com.gyf.immersionbar.BarParams params = immersionBar.getBarParams();
        params.statusBarColor = Color.TRANSPARENT;
        params.navigationBarColor = Color.TRANSPARENT;
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    @Override // androidx.activity.ComponentActivity
    public void onBackPressed() {
        RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
        if (remoteConfig.getData().getSwitch().getExit_wp_setting() == 1) {
            MMKV store = MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE);
            // True when the key is absent or stored false, so the flag is written true once and
            // left alone afterwards. This happens only when exit_wp_setting is 1.
            if (store.containsKey("exitWpChecked") ? !store.decodeBool("exitWpChecked") : true) {
                MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE).encode("exitWpChecked", true);
            }
        }
        String adId = getString(R.string.ad_app_back);
        Intrinsics.checkNotNullExpressionValue(adId, "getString(R.string.ad_app_back)");
        if (!isFinishing()) {
            // The GDT SDK gets the first chance to show its dialog. Only a return of 0 leads to
            // the app's ExitAdDialog with the back ad id. Nothing is shown while the activity is
            // finishing.
            if (GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new DialogClickListener(this, 1)) == 0) {
                new ExitAdDialog(this, adId).show();
            }
        }
    }

    @Override // com.solroto.base.binding.BindingActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        initData();
        statusBar();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        Function2 methodCallHandler = this.methodCallHandler;
        Intrinsics.checkNotNullParameter(methodCallHandler, "methodCallHandler");
        // Removal matches the instance registered in initData; without it the shared list would
        // keep calling into a destroyed activity.
        TaskRegistry.handlers.remove(methodCallHandler);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        // Written on every resume into the multi-process store, so other processes can read when
        // the main screen was last shown.
        MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE).encode("lastMainShow", currentTimeMillis);
    }
}
