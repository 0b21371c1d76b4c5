package com.solroto.clean.tool.notify.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The notification clean's animation view; here only its number text, which the count animation
 * writes. The notification clean fills the rest.
 */
public class NotityCleanAnimView extends FrameLayout {
    public TextView numberText;

    public NotityCleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberText = new TextView(context);
        addView(numberText);
    }
}
