package com.solroto.clean.ui.view;

/**
 * The home screen's tool table; its listener hears the tool taps.
 */
public class HomeToolTableView {

    public interface OnToolClickListener {
    }
}
