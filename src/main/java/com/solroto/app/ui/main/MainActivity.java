package com.solroto.app.ui.main;

import analytics.Analytics;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import appdialog.DialogClickListener;

import bottomtab.BottomTab;

import cc.g1_2;

import channel.CallResult;
import channel.MethodCall;
import channel.TaskRegistry;

import cn.opip.tool.R;

import com.gyf.immersionbar.g_2;
import com.gyf.immersionbar.o_2;
import com.qq.e.comm.managers.GDTAdSdk;
import com.solroto.app.databinding.ActivityMainBinding;
import com.solroto.base.binding.BindingActivity;
import com.tencent.mmkv.MMKV;

import app.common.AppInteractionAdManager;
import common.StartCheckAdBlock;

import config.RemoteConfig;

import exitdialog.ExitDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import jb.d;
import jb.k;

import kc.c_2;

import lc.b_2;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import tabview.BottomTabItemView;

import tb.l_2;
import tb.p_2;

import ub.i;
import ub.v_2;

public final class MainActivity extends BindingActivity<ActivityMainBinding> {
    private MainTabAdapter adapter;
    private c_2 navigationController;
    private final d viewModelDelegate;
    private final p_2<MethodCall, l_2<? super CallResult, k>, k> methodCallHandler;

    public MainActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModelDelegate = new ViewModelLazy<>(v_2.a(MainViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        // Handles the "switchHomeTab" call, whose argument is a tab id, not a position.
        final class SwitchTabHandler extends i implements p_2 {
            @Override
            public Object invoke(Object callArg, Object callbackArg) {
                MethodCall methodCall = (MethodCall) callArg;
                l_2 resultCallback = (l_2) callbackArg;
                m5.d.f(methodCall, "call");
                m5.d.f(resultCallback, "resultCallback");
                if (m5.d.b(methodCall.method, "switchHomeTab")) {
                    Object arguments = methodCall.arguments;
                    Integer num = null;
                    if (arguments instanceof Integer) {
                        num = (Integer) arguments;
                    }
                    // A non-Integer argument is ignored and no result is sent back to the caller.
                    if (num != null) {
                        int intValue = num;
                        // Maps the id to its index in the full default list, which equals the
                        // shown position only when no tab before it was filtered out in initView.
                        Iterator<BottomTab> iterator = MainActivity.this.getViewModel().getDefaultBottomTabs().iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            } else if ((iterator.next().id == intValue)) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        // An unknown id leaves the selection unchanged but still reports success.
                        if (index >= 0) {
                            c_2 controller = MainActivity.this.navigationController;
                            if (controller != null) {
                                controller.q.setSelect(index);
                            } else {
                                // Reached only if a call arrives before initView has built the
                                // controller.
                                m5.d.n("navigationController");
                                throw null;
                            }
                        }
                        resultCallback.invoke(new CallResult.Success(Boolean.TRUE));
                    }
                }
                return k.a;
            }

            public SwitchTabHandler() {
                super(2);
            }
        }
        this.methodCallHandler = (p_2<MethodCall, l_2<? super CallResult, k>, k>) (p_2) new SwitchTabHandler();
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) viewModelDelegate.getValue();
    }

    private final void initData() {
        p_2 methodCallHandler = this.methodCallHandler;
        List handlers = TaskRegistry.handlers;
        m5.d.f(methodCallHandler, "methodCallHandler");
        ((ArrayList) TaskRegistry.handlers).add(methodCallHandler);
    }

    private final void initView() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, letting content
        // draw under the transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        Iterable<BottomTab> defaultBottomTabs = getViewModel().getDefaultBottomTabs();
        ArrayList arrayList = new ArrayList();
        Iterator<BottomTab> it = defaultBottomTabs.iterator();
        while (it.hasNext()) {
            BottomTab tab = it.next();
            int id = tab.id;
            // Tabs 4 and 5 are shown only when their remote switches equal 1; tab 4 also needs
            // getTotalOpen(). Every other id is always kept.
            boolean visible = true;
            if (id != 4) {
                if (id == 5) {
                    RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                    if (RemoteConfig.data.getSwitch().getClean_tab() != 1) {
                        visible = false;
                    }
                }
            } else {
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                if (!RemoteConfig.data.getTotalOpen() || RemoteConfig.data.getSwitch().getInfo_tab() != 1) {
                    visible = false;
                }
            }
            if (visible) {
                arrayList.add(tab);
            }
        }
        final List list = arrayList;
        PageNavigationView pageNavigationView = getBinding().navTab;

        Objects.requireNonNull(pageNavigationView);
        ArrayList list2 = new ArrayList();
        Iterator<BottomTab> it2 = list.iterator();
        while (it2.hasNext()) {
            BottomTab tab = it2.next();
            BottomTabItemView itemView = new BottomTabItemView(this, null, 0, 6);
            int icon = tab.icon;
            int checkedIcon = tab.checkedIcon;
            String title = tab.title;
            itemView.normalDrawable = ContextCompat.getDrawable(itemView.getContext(), icon);
            itemView.checkedDrawable = ContextCompat.getDrawable(itemView.getContext(), checkedIcon);
            itemView.titleView.setText(title);
            list2.add(itemView);
        }
        int pageNavigationFlag = PageNavigationView.u;
        // With every tab filtered out there is nothing to select, so this path ends in the
        // exception below.
        if (list2.size() != 0) {
            b_2 itemLayout = new b_2(pageNavigationView.getContext());
            itemLayout.q.clear();
            itemLayout.q.addAll(list2);
            int count = itemLayout.q.size();
            for (int position = 0; position < count; position++) {
                mc.a_2 item = itemLayout.q.get(position);
                item.setChecked(false);
                itemLayout.addView(item);
                item.setOnClickListener(new lc.a_2(itemLayout, item));
            }
            // Index 0 starts checked so the bar and the pager's first page agree.
            itemLayout.t = 0;
            itemLayout.q.get(0).setChecked(true);
            itemLayout.setPadding(0, pageNavigationView.q, 0, pageNavigationView.r);
            pageNavigationView.removeAllViews();
            pageNavigationView.addView(itemLayout);
            c_2 controller = new c_2(pageNavigationView.new b_2(null), itemLayout);
            nc.a_2 selectedListener = pageNavigationView.t;
            itemLayout.r.add(selectedListener);
            pageNavigationView.s = controller;
            m5.d.e(controller, "binding.navTab.custom().\u2026      }\n        }.build()");
            this.navigationController = controller;
            // The adapter gets the filtered list, so pager positions line up with bar positions.
            this.adapter = new MainTabAdapter(this, list);
            getBinding().viewPager.setAdapter(this.adapter);
            // A limit of 4 keeps up to four pages on each side of the current one alive, so
            // switching tabs does not recreate fragments.
            getBinding().viewPager.setOffscreenPageLimit(4);
            // Swiping is disabled so the page changes only through the bottom bar.
            getBinding().viewPager.setUserInputEnabled(false);
            final c_2 navigationController = this.navigationController;
            if (navigationController != null) {
                final MainActivity activity = this;
                nc.b_2 tabSelectedListener = (position, oldIndex) -> {
                    m5.d.f(list, "$filterTabs");
                    m5.d.f(activity, "this$0");
                    // position indexes the filtered list, so the analytics event matches the tab
                    // the user actually sees.
                    BottomTab selectedTab = (BottomTab) list.get(position);
                    Analytics analytics = Analytics.INSTANCE;
                    int id2 = selectedTab.id;
                    if (id2 != 1) {
                        if (id2 != 2) {
                            if (id2 != 4) {
                                if (id2 == 5) {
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
                    // false jumps to the page without a scroll animation.
                    activity.getBinding().viewPager.setCurrentItem(position, false);
                };
                navigationController.q.a(tabSelectedListener);
                AppInteractionAdManager adManager = AppInteractionAdManager.INSTANCE;
                g1_2 job = AppInteractionAdManager.job;
                // Any earlier check job is cancelled before a new one starts, so only one runs at
                // a time.
                if (job != null) {
                    job.a(null);
                }
                AppInteractionAdManager.job = z.c_2.d(AppInteractionAdManager.scope, null, 0, new StartCheckAdBlock(null), 3, null);
                return;
            }
            m5.d.n("navigationController");
            throw null;
        }
        throw new RuntimeException("must add a navigation item");
    }

    private final void statusBar() {
        g_2 immersionBar = o_2.b_2.a.a(this, false);
        m5.d.e(immersionBar, "this");
        immersionBar.k(true, 0.2f);
        com.gyf.immersionbar.b_2 params = immersionBar.B;
        params.q = 0;
        params.r = 0;
        immersionBar.d(false);
        immersionBar.f();
    }

    @Override // androidx.activity.ComponentActivity
    public void onBackPressed() {
        RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
        if (RemoteConfig.data.getSwitch().getExit_wp_setting() == 1) {
            MMKV mmkvWithID = MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE);
            // A missing key counts as unchecked; either way the stored result is true afterwards.
            if (mmkvWithID.containsKey("exitWpChecked") ? !mmkvWithID.decodeBool("exitWpChecked") : true) {
                MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE).encode("exitWpChecked", true);
            }
        }
        String string = getString(R.string.ad_app_back);
        m5.d.e(string, "getString(R.string.ad_app_back)");
        if (!isFinishing()) {
            // The exit dialog shows only when the SDK returns 0, meaning it did not show its own
            // dialog.
            if (GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new DialogClickListener(this, 1)) == 0) {
                new ExitDialog(this, string).show();
            }
        }
    }

    @Override // com.solroto.base.binding.BindingActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView must run before initData, because a switch call routed by the registry needs
        // navigationController set.
        initView();
        initData();
        statusBar();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        p_2 methodCallHandler = this.methodCallHandler;
        List handlers = TaskRegistry.handlers;
        m5.d.f(methodCallHandler, "methodCallHandler");
        ((ArrayList) TaskRegistry.handlers).remove(methodCallHandler);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        // Stores when the main screen was last shown, in the shared multi-process store so other
        // processes read the same value.
        MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE).encode("lastMainShow", currentTimeMillis);
    }
}
