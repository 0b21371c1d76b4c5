package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;

import tb.a_2;

import ub.i;

/**
 * Supplies the activity's default factory lazily, when the view model is first requested.
 */
public final class ViewModelFactoryProvider extends i implements a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // tb.a_2
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
