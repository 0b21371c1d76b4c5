package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.xiaofan.adapter.AppAdapter;

import java.lang.reflect.ParameterizedType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fragment whose view is the root of its binding VB, made by VB's static
 * inflate(LayoutInflater, ViewGroup, boolean); the binding class is read from the subclass's type
 * argument.
 */
public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;

    public final VB getBinding() {
        return binding;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // VB comes from the direct superclass's type argument. A page must extend
        // BindingFragment<SomeBinding> directly or the ParameterizedType cast fails.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // attachToParent is false because the fragment manager adds the returned view to
            // container itself.
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bars are styled after the view exists, and again every time a new view is created.
        initImmersionBar(ImmersionBar.with(this));
    }

    /**
     * Styles the status and navigation bars for this page; by default the bars are left as they are.
     */
    public void initImmersionBar(ImmersionBar immersionBar) {
    }

    /**
     * A list adapter for this page, with the item binders that block adds to it.
     */
    public final AppAdapter appAdapter(Function1<? super AppAdapter, Unit> block) {
        // block runs once, synchronously, before the adapter is returned.
        AppAdapter adapter = new AppAdapter();
        block.invoke(adapter);
        return adapter;
    }
}
