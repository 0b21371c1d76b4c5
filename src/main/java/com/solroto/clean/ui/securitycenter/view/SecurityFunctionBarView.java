/*
 * A horizontal bar of two TextViews: the item's title and a go button. setItem stores the
 * FunctionItem and shows its title. The button goes through ToolbarClickDispatcher with code 12,
 * and onActionClick passes the item's data to the listener once both are set.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.opip.tool.R;
import app.listeners.ToolbarClickDispatcher;

/**
 * A bar with one function's title and its action button; the button hands the item's data to
 * the listener.
 */
public class SecurityFunctionBarView extends LinearLayout {
    /**
     * Uses the recommend bar's listener type, so the same openFunction method can serve both bars.
     */
    public SecurityHomeRecommendBarView.OnItemClickListener listener;
    public SecurityHomeFunctionGridView.FunctionItem item;
    private final TextView titleView;
    public final TextView actionView;

    public SecurityFunctionBarView(Context context) {
        // Code-made bars use no attributes.
        this(context, null);
    }

    public SecurityFunctionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        // setPadding takes pixels, so these insets do not scale with screen density.
        titleView.setPadding(16, 24, 16, 24);
        addView(titleView);
        actionView = new TextView(context);
        actionView.setPadding(16, 24, 16, 24);
        actionView.setText(R.string.home_go);
        addView(actionView);
        // The click is wired before any item or listener exists, and onActionClick checks for
        // both.
        actionView.setOnClickListener(new ToolbarClickDispatcher(this, 12));
    }

    public void setItem(SecurityHomeFunctionGridView.FunctionItem item) {
        this.item = item;
        // item must not be null, because its title is read right away.
        titleView.setText(item.title);
    }

    public void setOnItemClickListener(SecurityHomeRecommendBarView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public static void onActionClick(SecurityFunctionBarView barView, android.view.View view) {
        // Until both setItem and setOnItemClickListener have run, a tap does nothing.
        if (barView.listener != null && barView.item != null) {
            barView.listener.onItemClick(barView.item.data);
        }
    }
}
