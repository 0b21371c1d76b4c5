/*
 * Hosts PicScaleFragment in its container and wires the header. The back icon acts like the system
 * back key, and the delete text removes the fragment's current photo.
 */
package com.solroto.magnifier.module.photo;

import android.os.Bundle;
import android.widget.ImageView;

import ui.ClickUtils;

import cn.opip.tool.R;

import com.solroto.app.databinding.MfActivityPicScaleBinding;
import com.solroto.base.binding.BindingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScalePictureActivity extends BindingActivity<MfActivityPicScaleBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PicScaleFragment fragment = new PicScaleFragment();
        // replace drops any fragment already in the container, so a recreated activity does not
        // stack a second copy. commitAllowingStateLoss avoids the exception a plain commit throws
        // after state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commitAllowingStateLoss();
        final class BackClickListener extends Lambda implements Function1 {
            BackClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((ImageView) view,"it");
                onBackPressed();
                return Unit.INSTANCE;
            }
        }
        ClickUtils.bindClick(getBinding().back, new BackClickListener());

        ClickUtils.bindClick(getBinding().tvDel, new DeleteClickListener(fragment));
    }
}
