/*
 * Lays out function items as a three-column grid of centred, padded text cells, rebuilding every
 * cell on each setItems call. Each cell's tap passes its item's data string to the listener set
 * through setOnItemClickListener, which uses the recommend bar's listener type.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The security centre's grid of functions; a tap hands the item's data to the listener.
 */
public class SecurityHomeFunctionGridView extends GridLayout {
    /**
     * Read when a tap happens, not when the cells are built, so a listener set after setItems
     * still gets taps; with none set, taps do nothing.
     */
    public SecurityHomeRecommendBarView.OnItemClickListener listener;

    public SecurityHomeFunctionGridView(Context context) {
        this(context, null);
    }

    public SecurityHomeFunctionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setOnItemClickListener(SecurityHomeRecommendBarView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FunctionItem> items) {
        // Clearing first makes setItems a full replace: calling it twice shows only the second
        // list.
        removeAllViews();
        for (FunctionItem item : items) {
            TextView cell = new TextView(getContext());
            cell.setText(item.title);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(16, 24, 16, 24);
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item.data);
                }
            });
            addView(cell);
        }
    }

    /**
     * One function: its shown title and the data that says which screen it opens.
     */
    public static final class FunctionItem {
        public final String title;
        public final String data;

        public FunctionItem(String title, String data) {
            this.title = title;
            this.data = data;
        }
    }
}
