package com.solroto.clean.ui.clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.opip.tool.R;

/**
 * Phone clean tab of the home screen; for now the page shows its title.
 */
public final class CleanMainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clean_main, container, false);
    }
}
