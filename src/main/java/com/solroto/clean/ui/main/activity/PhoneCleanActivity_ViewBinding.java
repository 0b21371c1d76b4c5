/*
 * Binds the views of a PhoneCleanActivity layout into the activity's fields by id, and makes a tap
 * on the no-network layout call the activity's onTvRefreshClicked. The constructor does all
 * lookups in one pass and also keeps the tapped view in layoutNetErrorView. unbind nulls every
 * bound field and detaches that click handler. It must follow construction and can run only once.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.opip.tool.R;

import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.ui.main.widget.AccessAnimView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneCleanActivity_ViewBinding implements Unbinder {
  public PhoneCleanActivity target;

  /**
   * Held only so unbind can remove the click listener, because unbind has nulled the activity's
   * mLayoutNetError field before that step.
   */
  public View layoutNetErrorView;

  @UiThread
  public PhoneCleanActivity_ViewBinding(PhoneCleanActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view has another type, so
    // construction either binds every field or fails partway through.
    target.mCdlRoot = Utils.castView(Utils.findRequiredView(source, R.id.cdl_root, "field 'mCdlRoot'"), R.id.cdl_root, "field 'mCdlRoot'", CoordinatorLayout.class);
    target.recycle_view = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'"), R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_delete = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'"), R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_size_show = Utils.castView(Utils.findRequiredView(source, R.id.tv_size_show, "field 'tv_size_show'"), R.id.tv_size_show, "field 'tv_size_show'", TextView.class);
    target.tv_size = Utils.castView(Utils.findRequiredView(source, R.id.tv_size, "field 'tv_size'"), R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_gb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tv_gb'"), R.id.tv_gb, "field 'tv_gb'", TextView.class);
    target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_dun = Utils.castView(Utils.findRequiredView(source, R.id.iv_dun, "field 'iv_dun'"), R.id.iv_dun, "field 'iv_dun'", ImageView.class);
    target.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
    target.icon_more = Utils.castView(Utils.findRequiredView(source, R.id.icon_more, "field 'icon_more'"), R.id.icon_more, "field 'icon_more'", ImageView.class);
    // viewt and line_title are stored as plain View, so no cast or type check applies to them.
    target.viewt = Utils.findRequiredView(source, R.id.viewt, "field 'viewt'");
    target.line_title = Utils.findRequiredView(source, R.id.line_title, "field 'line_title'");
    // One lookup serves both the field and the click handler, which is why the error text names
    // both members.
    View view = Utils.findRequiredView(source, R.id.layout_not_net, "field 'mLayoutNetError' and method 'onTvRefreshClicked'");
    target.mLayoutNetError = Utils.castView(view, R.id.layout_not_net, "field 'mLayoutNetError'", LinearLayout.class);
    layoutNetErrorView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being let
    // through, so a rapid double tap calls onTvRefreshClicked once. doClick uses the constructor's
    // target parameter rather than this.target, so it does not depend on the field that unbind
    // clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRefreshClicked();
      }
    });
    target.acceview = Utils.castView(Utils.findRequiredView(source, R.id.acceview, "field 'acceview'"), R.id.acceview, "field 'acceview'", AccessAnimView.class);
    target.rel_bottom = Utils.castView(Utils.findRequiredView(source, R.id.rel_bottom, "field 'rel_bottom'"), R.id.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'"), R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRlAnimBg = Utils.castView(Utils.findRequiredView(source, R.id.rl_anim_bg, "field 'mRlAnimBg'"), R.id.rl_anim_bg, "field 'mRlAnimBg'", RelativeLayout.class);
    target.mNestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.n_scroll_view, "field 'mNestedScrollView'"), R.id.n_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the fields below are still cleared
    // through it.
    PhoneCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCdlRoot = null;
    target.recycle_view = null;
    target.tv_delete = null;
    target.tv_size_show = null;
    target.tv_size = null;
    target.tv_gb = null;
    target.iv_back = null;
    target.iv_dun = null;
    target.tv_ql = null;
    target.icon_more = null;
    target.viewt = null;
    target.line_title = null;
    target.mLayoutNetError = null;
    target.acceview = null;
    target.rel_bottom = null;
    target.mAppBarLayout = null;
    target.mTvTitleName = null;
    target.mRlAnimBg = null;
    target.mNestedScrollView = null;

    // Detaching the listener drops the view's reference to the anonymous handler and, through it,
    // to the activity. A repeated unbind never gets here, because the check above throws first.
    layoutNetErrorView.setOnClickListener(null);
    layoutNetErrorView = null;
  }
}
