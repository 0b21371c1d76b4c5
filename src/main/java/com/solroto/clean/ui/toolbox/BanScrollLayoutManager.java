package com.solroto.clean.ui.toolbox;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that the user cannot scroll unless scrolling is enabled: the scan pages move
 * their rows themselves.
 */
public class BanScrollLayoutManager extends LinearLayoutManager {
    private final boolean scrollEnabled;

    public BanScrollLayoutManager(Context context, boolean scrollEnabled) {
        super(context);
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold; with scrollEnabled false, drags do nothing, but adapter
        // inserts and removals still move the rows.
        return scrollEnabled && super.canScrollVertically();
    }
}
