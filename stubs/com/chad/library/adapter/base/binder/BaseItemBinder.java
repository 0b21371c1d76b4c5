// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseItemBinder (JitPack only): makes and fills
// the rows of one item class in a BaseBinderAdapter.
package com.chad.library.adapter.base.binder;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemBinder<T, VH extends BaseViewHolder> {
    /** Set when the binder is added to an adapter. */
    public BaseBinderAdapter adapter;

    /**
     * Null before the binder is added here; the library throws instead.
     */
    public BaseBinderAdapter getAdapter() {
        return adapter;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void convert(VH holder, T data);
}
