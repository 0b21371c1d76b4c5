package com.solroto.clean.ui.toolbox;

import com.solroto.clean.ui.toolbox.adapter.PayEnvironmentAdapter;

import tb.a_2;

import ub.i;

/**
 * Supplies the adapter lazily, so it is created on first access and reused afterwards.
 */
public final class PayEnvironmentAdapterFactory extends i implements a_2 {
    public static final PayEnvironmentAdapterFactory INSTANCE = new PayEnvironmentAdapterFactory();

    public PayEnvironmentAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PayEnvironmentAdapter();
    }
}
