// Stand-in for BaseRecyclerViewAdapterHelper 3.x's QuickViewBindingItemBinder (JitPack only): an
// item binder whose rows are view bindings.
package com.chad.library.adapter.base.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class QuickViewBindingItemBinder<T, VB extends ViewBinding>
        extends BaseItemBinder<T, QuickViewBindingItemBinder.BinderVBHolder<VB>> {

    public abstract VB onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType);

    @Override
    public BinderVBHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BinderVBHolder<>(onCreateViewBinding(LayoutInflater.from(parent.getContext()), parent, viewType));
    }

    public static class BinderVBHolder<VB extends ViewBinding> extends BaseViewHolder {
        private final VB viewBinding;

        public BinderVBHolder(VB viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public VB getViewBinding() {
            return viewBinding;
        }
    }
}
