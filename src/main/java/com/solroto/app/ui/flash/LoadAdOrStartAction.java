/*
 * A zero-argument Kotlin function object bound to one FlashActivity. Invoking it calls
 * loadAdOrStart on that activity, so it can be handed to FlashViewModel.showWallpaper as the
 * continuation.
 */
package com.solroto.app.ui.flash;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoadAdOrStartAction extends Lambda implements Function0 {
    public final FlashActivity activity;

    public LoadAdOrStartAction(FlashActivity flashActivity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = flashActivity;
    }

    /**
     * Returns Unit.INSTANCE as the unit value expected by Function0.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.activity.loadAdOrStart();
        return Unit.INSTANCE;
    }
}
