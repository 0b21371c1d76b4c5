package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;

/**
 * Activity whose content is the binding named by its type argument: the binding is inflated by
 * its static inflate(LayoutInflater) in onCreate, then the status bar is set up.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VB is read from the direct superclass's type argument, so a screen must extend
        // BindingActivity<SomeBinding> itself. Extending such a screen instead gives a plain Class
        // here, and the cast fails.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // inflate must be public and static. A missing method, or an exception thrown inside
            // inflate, ends as IllegalStateException.
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        setContentView(binding.getRoot());
        initImmersionBar(ImmersionBar.with(this));
    }

    /**
     * Screens that style the status and navigation bars override this.
     */
    public void initImmersionBar(@Nullable ImmersionBar immersionBar) {
    }
}
