/*
 * Binds three views from a NetWorkActivity layout into the activity's fields when constructed, and
 * clears them on unbind. The activity is held in target from construction until unbind, and unbind
 * may succeed only once.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class NetWorkActivity_ViewBinding implements Unbinder {
  public NetWorkActivity target;

  @UiThread
  public NetWorkActivity_ViewBinding(NetWorkActivity target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, and castView rejects a view of
    // the wrong type, so a mismatched layout fails at bind time rather than when the field is
    // first used.
    target.mLottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.lottie, "field 'mLottieAnimationView'"), R.id.lottie, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mNumTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'", TextView.class);
    target.mNetNumTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_net_num, "field 'mNetNumTv'"), R.id.tv_net_num, "field 'mNetNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWorkActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnimationView = null;
    target.mNumTv = null;
    target.mNetNumTv = null;
  }
}
