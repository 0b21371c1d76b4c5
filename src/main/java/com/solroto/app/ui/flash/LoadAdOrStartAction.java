package com.solroto.app.ui.flash;

import jb.k;

import tb.a_2;

import ub.i;

/**
 * Zero-argument callback that hands control back to the flash activity's ad-or-start step.
 */
public final class LoadAdOrStartAction extends i implements a_2 {
    public final FlashActivity activity;

    public LoadAdOrStartAction(FlashActivity flashActivity) {
        super(0);
        this.activity = flashActivity;
    }

    /**
     * Returns k.a as the unit value expected by a_2.
     */
    @Override // tb.a_2
    public Object invoke() {
        this.activity.loadAdOrStart();
        return k.a;
    }
}
