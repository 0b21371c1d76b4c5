/*
 * Base for plain tool pages whose subclasses supply only a layout id and initView. mActivity
 * follows the attach lifecycle and backs startActivity(Class).
 */
package com.solroto.clean.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the plain tool pages: inflates getLayoutId(), keeps the host as mActivity while attached
 * (null once detached) and calls initView() when the view exists.
 */
public abstract class SimpleFragment extends Fragment {
    public Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Caches the host for startActivity below; onDetach clears it so the fragment does not
        // hold the activity afterwards.
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void startActivity(Class<?> cls) {
        // mActivity is the Intent's context, so call this only while attached; after onDetach it
        // is null.
        startActivity(new Intent(mActivity, cls));
    }
}
