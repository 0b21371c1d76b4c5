/*
 * Styles the SOS screen's title bar from the starting intent and wires its back button.
 * initImmersionBar reads the colour and the black flag, each falling back to a resource value. It
 * applies them to the bar, the title, the back icon and the status bar.
 */
package com.solroto.magnifier.module.sos;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import cn.opip.tool.R;

import com.gyf.immersionbar.ImmersionBar;
import com.solroto.app.databinding.MfActivitySosBinding;
import com.solroto.base.binding.BindingActivity;

/**
 * The SOS screen. Its title bar takes the caller's colour (extra "bgColor"), with black or white
 * title and status bar text (extra "isBlack").
 */
public final class SosActivity extends BindingActivity<MfActivitySosBinding> {

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        int bgColor = getIntent().getIntExtra("bgColor", ContextCompat.getColor(this, R.color.SOS_title_bar));
        boolean isBlack = getIntent().getBooleanExtra("isBlack", getResources().getBoolean(R.bool.sos_title_is_black));
        // One flag picks both the text colour and the status bar icons: isBlack true gives a black
        // title and dark status bar text.
        int textColor = isBlack ? Color.BLACK : Color.WHITE;
        getBinding().titleBar.setBackgroundColor(bgColor);
        getBinding().tvTitle.setTextColor(textColor);
        // The colour filter tints the back icon the same colour as the title.
        getBinding().back.setColorFilter(textColor);
        immersionBar.statusBarColorInt(bgColor).statusBarDarkFont(isBlack).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().back.setOnClickListener(v -> onBackPressed());
    }
}
