package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import m5.d;

import tb.a_2;

import ub.i;

/**
 * Supplies the activity's ViewModelStore lazily, so the view model is kept across configuration
 * changes for as long as that store exists.
 */
public final class ViewModelStoreProvider extends i implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // tb.a_2
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        d.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
