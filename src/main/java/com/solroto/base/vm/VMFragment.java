package com.solroto.base.vm;

import androidx.fragment.app.Fragment;

import results.MethodResult;

/**
 * Fragment base whose view model answers calls through MethodResult.
 */
public abstract class VMFragment extends Fragment {

    /**
     * Passes value straight to result.onResult on the calling thread.
     */
    public static void dispatchResult(MethodResult result, Object value) {
        result.onResult(value);
    }
}
