/*
 * Shows one function item's title in a padded text view inside the bar. setItem stores the item
 * and sets that title, and the whole bar's click goes to a SwitchClickListener built with this
 * view.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import ui.click2.SwitchClickListener;

/**
 * One recommended function under the grid; a tap hands its item's data to the listener.
 */
public class SecurityHomeRecommendBarView extends LinearLayout {
    /**
     * Shared by all instances and passed as the default style attribute to the LinearLayout
     * constructor, so changing it affects only bars built afterwards.
     */
    public static int defaultStyle = 0;

    public OnItemClickListener listener;
    public SecurityHomeFunctionGridView.FunctionItem item;
    private final TextView titleView;

    public SecurityHomeRecommendBarView(Context context) {
        this(context, null);
    }

    public SecurityHomeRecommendBarView(Context context, AttributeSet attrs) {
        super(context, attrs, defaultStyle);
        titleView = new TextView(context);
        titleView.setPadding(16, 24, 16, 24);
        addView(titleView);
        setOnClickListener(new SwitchClickListener(this, 11));
    }

    public void setItem(SecurityHomeFunctionGridView.FunctionItem item) {
        this.item = item;
        titleView.setText(item.title);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String data);
    }
}
