/*
 * A Function0 that returns the activity's default ViewModel factory when invoked. MainActivity
 * passes it to ViewModelLazy, so the factory is fetched only when the view model is first
 * requested.
 */
package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
