package com.solroto.clean.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the clean screens' size figures.
 */
public class FuturaRoundTextView extends AppCompatTextView {

    /**
     * Adds no behaviour of its own to the text view.
     */
    public FuturaRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
