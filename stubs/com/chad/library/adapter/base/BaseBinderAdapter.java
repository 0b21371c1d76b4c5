// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseBinderAdapter (JitPack only): items of
// several classes, each class shown by the item binder added for it.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseBinderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<BaseItemBinder<Object, BaseViewHolder>> binders = new ArrayList<>();

    /** Shows the items of clazz with binder; the diff callback is not used here. */
    @SuppressWarnings("unchecked")
    public <T> BaseBinderAdapter addItemBinder(Class<? extends T> clazz, BaseItemBinder<T, ?> binder, DiffUtil.ItemCallback<T> callback) {
        binder.adapter = this;
        // Adding a class twice keeps the first binder here; the library uses the last.
        itemClasses.add(clazz);
        binders.add((BaseItemBinder<Object, BaseViewHolder>) binder);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // An unregistered class gives -1 here and fails later; the library throws at once.
        return itemClasses.indexOf(getData().get(position).getClass());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).convert(holder, getData().get(position));
    }
}
