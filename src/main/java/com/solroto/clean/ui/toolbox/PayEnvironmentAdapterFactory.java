/*
 * Supplies the initializer for PayEnvironmentFragment's lazy adapter. It is a stateless Kotlin
 * Function0 singleton, and each call to invoke builds a new PayEnvironmentAdapter.
 */
package com.solroto.clean.ui.toolbox;

import com.solroto.clean.ui.toolbox.adapter.PayEnvironmentAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayEnvironmentAdapterFactory extends Lambda implements Function0 {
    public static final PayEnvironmentAdapterFactory INSTANCE = new PayEnvironmentAdapterFactory();

    public PayEnvironmentAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PayEnvironmentAdapter();
    }
}
