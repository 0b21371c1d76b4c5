/*
 * Holds the default bottom-tab list and the tab id constants. As a ViewModel, the list survives
 * configuration changes while the activity is recreated. The default list has three tabs, ids 1, 6
 * and 7, each with a normal icon, checked icon, title and fragment class. MainActivity then
 * filters these tabs by remote switches.
 */
package com.solroto.app.ui.main;

import androidx.lifecycle.ViewModel;

import bottomtab.BottomTab;

import cn.opip.tool.R;

import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.magnifier.module.main.MagnifierMainFragment;
import com.xiaofan.privacy.ui.PrivacySettingsFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainViewModel extends ViewModel {
    /**
     * MainActivity compares tab ids against the same numbers written as literals, so changing a
     * value here does not change its filtering or analytics.
     */
    public static final int TAB_15DAY = 2;
    public static final int TAB_AIR = 3;
    public static final int TAB_CLEAN = 5;
    public static final int TAB_HOME = 1;
    public static final int TAB_MINE = 7;
    public static final int TAB_NEWS = 4;
    public static final int TAB_TOOL = 6;
    public static final int TAB_VIDEO = 8;
    public static final TabsCompanion Companion = new TabsCompanion(null);
    /**
     * List order is tab order in the bar and the pager. The first argument of each BottomTab is
     * the id matched against the constants.
     */
    private final List<BottomTab> defaultBottomTabs = CollectionsKt.listOf(new BottomTab[]{new BottomTab(1, R.drawable.icon_tab_home_normal, "", "手机清理", CleanMainFragment.class, R.drawable.icon_tab_home_checked), new BottomTab(6, R.drawable.icon_tab_live_normal, "", "高级功能", MagnifierMainFragment.class, R.drawable.icon_tab_live_checked), new BottomTab(7, R.drawable.icon_tab_mine_normal, "", "我的", PrivacySettingsFragment.class, R.drawable.icon_tab_mine_chcked)});

    public static final class TabsCompanion {
        public TabsCompanion(DefaultConstructorMarker marker) {
        }
    }

    public final List<BottomTab> getDefaultBottomTabs() {
        return this.defaultBottomTabs;
    }
}
