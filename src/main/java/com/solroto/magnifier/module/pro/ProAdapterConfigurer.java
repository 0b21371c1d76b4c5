/*
 * Configures the pro grid's adapter by registering ProBinder for String rows, so each key from the
 * pro list is drawn and made clickable by ProBinder.
 */
package com.solroto.magnifier.module.pro;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProAdapterConfigurer extends Lambda implements Function1 {
    /**
     * One shared instance is reused everywhere, since invoke holds no state.
     */
    public static final ProAdapterConfigurer instance = new ProAdapterConfigurer();

    @Override
    public Object invoke(Object adapter) {
        BaseBinderAdapter appAdapter = (AppAdapter) adapter;
        Intrinsics.checkNotNullParameter(appAdapter, "$this$appAdapter");
        appAdapter.addItemBinder(String.class, new ProBinder(), null);
        return Unit.INSTANCE;
    }

    public ProAdapterConfigurer() {
        super(1);
    }
}
