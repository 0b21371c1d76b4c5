/*
 * Builds the row in code. A title TextView, read from the settingTitle attribute, takes all spare
 * width, and a value TextView on the right is filled by setValue.
 */
package com.solroto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.opip.tool.R;

/**
 * One row of a settings list: the title from the layout's settingTitle on the left, a value set by
 * code on the right.
 */
public final class SettingItem extends LinearLayout {
    private final TextView valueView;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels for the current screen: at density 2 that is 32 px of padding
        // on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        TextView titleView = new TextView(context);
        // The title is read before recycle, because the TypedArray must not be used after it.
        // Without the attribute, the title is empty.
        titleView.setText(typedArray.getText(R.styleable.SettingItem_settingTitle));
        typedArray.recycle();
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title all the width left after the value, which pushes
        // the value to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        valueView.setTextColor(0xFF999999);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }
}
