/*
 * Binds the GIF show screen's views into the activity's fields, the ButterKnife way. The
 * constructor looks up each view under source, casts it and assigns it to target; the delete, two
 * select and back views get debouncing listeners that all call target.onClick. unbind must run
 * exactly once after the constructor: it nulls the fields, removes the four listeners, and a
 * second call throws.
 */
package com.solroto.clean.tool.gifmaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.opip.tool.R;

import com.opensource.svgaplayer.SVGAImageView;

public class GifShowActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * unbound.
   */
  public GifShowActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners. iv_back has no
   * field on target, so backView is its only reference.
   */
  public View deleteView;
  public View selectOneView;
  public View selectTwoView;
  public View backView;

  @UiThread
  public GifShowActivity_ViewBinding(GifShowActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing under source and castView throws when the
    // view has another type. The description string names the field in that error.
    target.tvGabsize = Utils.castView(Utils.findRequiredView(source, R.id.tv_gabsize, "field 'tvGabsize'"), R.id.tv_gabsize, "field 'tvGabsize'", TextView.class);
    target.tvGarbageSize1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_garbage_size, "field 'tvGarbageSize1'"), R.id.tv_garbage_size, "field 'tvGarbageSize1'", TextView.class);
    target.tvGarbageSize2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_videos_size, "field 'tvGarbageSize2'"), R.id.tv_videos_size, "field 'tvGarbageSize2'", TextView.class);
    target.tvGb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tvGb'"), R.id.tv_gb, "field 'tvGb'", TextView.class);
    target.relGasize = Utils.castView(Utils.findRequiredView(source, R.id.rel_gasize, "field 'relGasize'"), R.id.rel_gasize, "field 'relGasize'", RelativeLayout.class);
    target.relSelects = Utils.castView(Utils.findRequiredView(source, R.id.rel_selects, "field 'relSelects'"), R.id.rel_selects, "field 'relSelects'", RelativeLayout.class);
    target.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
    // view is reused for each clickable view so that the same instance can be cast into the field,
    // kept for unbind and given a listener.
    View view;
    // The description names both the field and onClick, so a missing tv_delete reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one's
    // handling has been reset on the main thread, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which has to tell the views apart by the view
        // it is passed.
        target.onClick(p0);
      }
    });
    target.tvSelectSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_size, "field 'tvSelectSize'"), R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    selectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    selectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHua3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua3, "field 'ivHua3'"), R.id.iv_hua3, "field 'ivHua3'", ImageView.class);
    target.ivHua1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua1, "field 'ivHua1'"), R.id.iv_hua1, "field 'ivHua1'", ImageView.class);
    target.lineSming = Utils.castView(Utils.findRequiredView(source, R.id.line_sming, "field 'lineSming'"), R.id.line_sming, "field 'lineSming'", LinearLayout.class);
    target.llScannerResult = Utils.castView(Utils.findRequiredView(source, R.id.llScannerResult, "field 'llScannerResult'"), R.id.llScannerResult, "field 'llScannerResult'", LinearLayout.class);
    target.svgaImageView = Utils.castView(Utils.findRequiredView(source, R.id.svga_image, "field 'svgaImageView'"), R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);
    // iv_back is bound only for its click; no field on target receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is nulled before any other work, so a repeated
    // unbind finds null and throws instead of clearing twice.
    GifShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGabsize = null;
    target.tvGarbageSize1 = null;
    target.tvGarbageSize2 = null;
    target.tvGb = null;
    target.relGasize = null;
    target.relSelects = null;
    target.tv_ql = null;
    target.tvDelete = null;
    target.tvSelectSize = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.ivHua3 = null;
    target.ivHua1 = null;
    target.lineSming = null;
    target.llScannerResult = null;
    target.svgaImageView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectOneView.setOnClickListener(null);
    selectOneView = null;
    selectTwoView.setOnClickListener(null);
    selectTwoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
