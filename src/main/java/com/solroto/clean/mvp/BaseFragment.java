package com.solroto.clean.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solroto.clean.base.SimpleFragment;

/**
 * Base of the tool pages hosted by an mvp BaseActivity: the page's layout comes from setLayout();
 * once its view exists, initViews(savedInstanceState) runs, then initData().
 */
public abstract class BaseFragment extends SimpleFragment {
    private Bundle savedState;

    public abstract int setLayout();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    public boolean onBackPressed() {
        return false;
    }

    /** A view of this page by id; null once the page has no view. */
    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public int getLayoutId() {
        return setLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The state is stored before the super call, so it is already set if the parent runs
        // initView from onViewCreated.
        savedState = savedInstanceState;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        // This is the bundle onViewCreated last received, which is null on a fresh start.
        initViews(savedState);
        initData();
    }
}
