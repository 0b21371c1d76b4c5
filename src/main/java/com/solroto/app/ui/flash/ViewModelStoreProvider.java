/*
 * Zero-argument function that returns the activity's ViewModelStore on demand. FlashActivity
 * passes it to a ViewModelLazy, so the store is fetched when the view model is first read rather
 * than in the activity constructor.
 */
package com.solroto.app.ui.flash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		// Fails with an exception if the store is null, keeping the non-null result the lazy
		// expects.
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
		return viewModelStore;
	}


	public ViewModelStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
