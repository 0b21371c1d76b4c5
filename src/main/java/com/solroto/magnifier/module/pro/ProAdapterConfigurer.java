package com.solroto.magnifier.module.pro;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import jb.k;

import m5.d;

import tb.l_2;

import ub.i;

/**
 * Shared single instance that registers ProBinder for String rows on an adapter.
 */
public final class ProAdapterConfigurer extends i implements l_2 {
    public static final ProAdapterConfigurer instance = new ProAdapterConfigurer();

    @Override
    public Object invoke(Object obj) {
        BaseBinderAdapter appAdapter = (AppAdapter) obj;
        d.f(appAdapter, "$this$appAdapter");
        // Rows are plain keys from pro_list, so String is the item type.
        appAdapter.addItemBinder(String.class, new ProBinder(), null);
        return k.a;
    }

    public ProAdapterConfigurer() {
        super(1);
    }
}
