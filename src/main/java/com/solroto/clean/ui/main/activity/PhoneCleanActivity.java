/*
 * Loads the running apps through the presenter and shows them with their summed memory, then shows
 * a clean button after the presenter's count animation. showAccessList fills the list and hands
 * the megabyte total to setNumAnim, and showCleanButton reveals the bottom bar. onCleanClick runs
 * only while canClickDelete is true and clears it first. It then has the presenter clean the
 * listed apps, stores the speed-up and the time, and starts the AccessAnimView top animation.
 * startFinish, given to that view as its listener, opens the finish page and closes this one.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.widget.AccessAnimView;

import java.util.ArrayList;
import java.util.List;

import app.bridedex.AppPrefs;
import app.clean.PhoneCleanPresenter;
import di.ActivityComponent;
import util.AppUtil;
import util.AppUtils;
import app.listeners.NavigationClickDispatcher;
import ui.click2.DispatchClickListener;
import ui.click2.SwitchClickListener;
import app.ui.click.ActivityClickListener;

/**
 * Phone accelerate (一键加速): the running apps, checked, with the memory they hold; the clean
 * stops the checked ones, plays the accelerate animation and opens the finish page.
 */
public class PhoneCleanActivity extends BaseMvpActivity<PhoneCleanPresenter> {
    public CoordinatorLayout mCdlRoot;
    public RecyclerView recycle_view;
    public TextView tv_delete;
    public TextView tv_size_show;
    public TextView tv_size;
    public TextView tv_gb;
    public ImageView iv_back;
    public ImageView iv_dun;
    public TextView tv_ql;
    public ImageView icon_more;
    public View viewt;
    public View line_title;
    public LinearLayout mLayoutNetError;
    public AccessAnimView acceview;
    public RelativeLayout rel_bottom;
    public AppBarLayout mAppBarLayout;
    public TextView mTvTitleName;
    public RelativeLayout mRlAnimBg;
    public NestedScrollView mNestedScrollView;

    /**
     * Starts empty and is replaced by showAccessList; onCleanClick hands this list to the
     * presenter's cleanProcess.
     */
    public List<FirstJunkInfo> apps = new ArrayList<>();
    /**
     * False by default, so a clean tap does nothing until setCanClickDelete(true) is called;
     * onCleanClick sets it back to false.
     */
    public boolean canClickDelete;
    /**
     * The latest popup built by onMoreClick; onWhiteListClick dismisses it.
     */
    public PopupWindow morePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_clean;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title_name");
        // A title_name extra overrides the default one-key-speed title.
        mTvTitleName.setText(title != null ? title : getString(R.string.tool_one_key_speed));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        iv_back.setOnClickListener(new SwitchClickListener(this, 7));
        icon_more.setOnClickListener(new NavigationClickDispatcher(this, 6));
        tv_delete.setOnClickListener(new DispatchClickListener(this, 5));
        acceview.setListener(this::startFinish);
        // The list is requested once here and again each time onTvRefreshClicked runs.
        mPresenter.getAccessList();
    }

    /**
     * The running apps are in: lists them and counts their memory up in the header.
     */
    public void showAccessList(List<FirstJunkInfo> list) {
        apps = list;
        recycle_view.setAdapter(new PhoneAccessBelowAdapter(list));
        long total = 0L;
        for (FirstJunkInfo app : list) {
            total += app.getTotalSize();
        }
        tv_size_show.setText(getString(R.string.phone_clean_running, list.size()));
        // The total is divided by 1024 twice before the int cast, so 3,221,225,472 becomes 3072.
        // Because the cast comes after the division, large totals still fit in an int.
        mPresenter.setNumAnim(viewt, tv_size, tv_size_show, tv_delete, (int) (total / 1024 / 1024));
    }

    public void setCanClickDelete(boolean canClickDelete) {
        this.canClickDelete = canClickDelete;
    }

    public void showCleanButton() {
        rel_bottom.setVisibility(View.VISIBLE);
        // Opened with autoClick, the clean starts by itself once the count has been shown.
        if (getIntent().getBooleanExtra("autoClick", false)) {
            // onCleanClick still checks canClickDelete, so the automatic clean happens only if the
            // flag was already set true when this runs.
            onCleanClick(this, tv_delete);
        }
    }

    /**
     * The header colour of the count animation, also on the status bar.
     */
    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void onTvRefreshClicked() {
        mLayoutNetError.setVisibility(View.GONE);
        mPresenter.getAccessList();
    }

    /**
     * Stops the checked apps, stores the speed-up and the time, then plays the animation.
     */
    public static void onCleanClick(PhoneCleanActivity activity, View view) {
        // This is also the guard against a second tap: the flag is cleared before any work, so a
        // repeated click stops here.
        if (!activity.canClickDelete) {
            return;
        }
        activity.canClickDelete = false;
        // cleanProcess returns a size, and speedUpPercent turns it into the percent stored, as a
        // string, under save_one_key_speed_num in the clean_used preferences.
        long size = activity.mPresenter.cleanProcess(activity.apps);
        AppUtils.getNamedPrefs(activity, "clean_used").edit()
                .putString("save_one_key_speed_num", String.valueOf(activity.mPresenter.speedUpPercent(size))).apply();
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "clean_time");
        // Hiding the bottom bar removes the clean button while the animation plays.
        activity.rel_bottom.setVisibility(View.GONE);
        activity.acceview.startTopAnim();
    }

    public static void onBackClick(PhoneCleanActivity activity, View view) {
        activity.finish();
    }

    /**
     * The more icon: a menu with the white list.
     */
    public static void onMoreClick(PhoneCleanActivity activity, View view) {
        // The popup layout's root must be a TextView for this cast; a new popup is built on each
        // tap and replaces morePopup.
        TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.popup_phone_clean_more, null);
        item.setOnClickListener(new ActivityClickListener(activity, 7));
        activity.morePopup = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.morePopup.showAsDropDown(view);
    }

    /**
     * The menu's white list item.
     */
    public static void onWhiteListClick(PhoneCleanActivity activity, View view) {
        // morePopup is set by onMoreClick before its menu item can be tapped.
        activity.morePopup.dismiss();
        // The white list screen opens with type white_list, and this screen stays open behind it.
        activity.startActivity(new Intent(activity, WhiteListSpeedManageActivity.class).putExtra("type", "white_list"));
    }

    public void startFinish() {
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.tool_one_key_speed));
        startActivity(intent);
        // finish takes this screen off the back stack, so back from the finish page does not
        // return to the app list.
        finish();
    }
}
