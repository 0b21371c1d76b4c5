/*
 * Zero-argument function that returns the activity's default ViewModel factory when invoked.
 * FlashActivity gives it to its ViewModelLazy, so the factory is read on first access rather than
 * at construction.
 */
package com.solroto.app.ui.flash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		return activity.getDefaultViewModelProviderFactory();
	}

	public DefaultFactoryProvider(ComponentActivity activity) {
		// Arity 0 matches Function0's single no-argument invoke.
		super(0);
		this.activity = activity;
	}
}
