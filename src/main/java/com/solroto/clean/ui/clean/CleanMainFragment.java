package com.solroto.clean.ui.clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;

import cn.opip.tool.R;
import ui.dispatch.DispatchRunnable;

/**
 * Phone clean tab of the home screen; it holds the clean home page, NewPlusCleanMainFragment.
 */
public final class CleanMainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clean_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Posted, so the home page is added only after this tab is laid out.
        view.post(new DispatchRunnable(this, 3));
    }

    /** Posted once the tab is laid out: puts the clean home page in. */
    public static void addCleanHomePage(CleanMainFragment fragment) {
        // The post can run after the fragment is detached, when the child manager can no longer be
        // used. The null check keeps a single page across repeated posts and recreation.
        if (fragment.isAdded() && fragment.getChildFragmentManager().findFragmentById(R.id.clean_main_container) == null) {
            // commitNow puts the page in place before this method returns.
            fragment.getChildFragmentManager().beginTransaction()
                    .add(R.id.clean_main_container, new NewPlusCleanMainFragment()).commitNow();
        }
    }
}
