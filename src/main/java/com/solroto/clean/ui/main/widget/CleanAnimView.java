package com.solroto.clean.ui.main.widget;

/**
 * The clean animation of the file tools; its listener hears a tap once it has ended.
 */
public class CleanAnimView {

    public interface OnAnimClickListener {
        void onClick();
    }
}
