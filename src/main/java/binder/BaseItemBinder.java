package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;

import java.lang.reflect.ParameterizedType;

/**
 * Item binder whose rows are the binding VB named by the subclass's type argument, made by VB's
 * static inflate(LayoutInflater, ViewGroup, boolean).
 */
public abstract class BaseItemBinder<T, VB extends ViewBinding> extends QuickViewBindingItemBinder<T, VB> {

    @Override
    @SuppressWarnings("unchecked")
    public VB onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // The concrete binder must extend BaseItemBinder directly and name VB as a class, or this
        // cast fails. Index 1 is VB, and index 0 is T.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // Passing false means the row is not attached to the parent here; the list adds it
            // itself.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, layoutInflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
