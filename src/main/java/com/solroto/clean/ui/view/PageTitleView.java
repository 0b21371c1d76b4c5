package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title line at the top of a tool page.
 */
public class PageTitleView extends AppCompatTextView {

    public PageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as setText; the title is shown as given.
     */
    public void setTitleText(String title) {
        setText(title);
    }
}
