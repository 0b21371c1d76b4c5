package com.solroto.base.stateful;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A fragment base with a state view (loading, empty, error). Its state view's click goes through
 * DispatchClickListener case 0.
 */
public class StatefulFragment extends Fragment {

    /** Called by DispatchClickListener case 0; it does nothing. */
    public static void onStateViewClick(StatefulFragment fragment, View view) {
    }
}
