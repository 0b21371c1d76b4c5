package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.opip.tool.R;

import java.util.List;

import app.bridedex.AppPrefs;
import ui.target.CleanUtils;

/**
 * The home screen's tool table: one tile a tool, each saying whether the tool is due; its
 * listener hears the tool taps.
 */
public class HomeToolTableView extends LinearLayout {
    /**
     * May be null; taps then do nothing.
     */
    public OnToolClickListener listener;

    public interface OnToolClickListener {
        void onCheck(List tools, int position);
    }

    public HomeToolTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnToolClickListener(OnToolClickListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the tool of this CleanUtils.getToolName code has not been used lately.
     */
    public static boolean isDue(int tool) {
        // Codes 2, 4, 6 and 7 have their own checks; every other code is read as the network speed
        // tool.
        switch (tool) {
            case 2:
                return AppPrefs.isCleanDue();
            case 4:
                return AppPrefs.isPowerDue();
            case 6:
                return AppPrefs.isCoolingDue();
            case 7:
                return AppPrefs.isNotificationDue();
            default:
                return AppPrefs.isSpeedNetworkDue();
        }
    }

    /**
     * Shows the tools, by their CleanUtils.getToolName codes.
     */
    public void setTools(List<Integer> tools) {
        // Clears the old tiles so that calling this again does not stack a second set.
        removeAllViews();
        for (int i = 0; i < tools.size(); i++) {
            // A copy the click lambda can capture, since i changes.
            int position = i;
            HomeToolTableItemView item = new HomeToolTableItemView(getContext());
            item.setIcon(R.drawable.tool_icon);
            item.setTitle(CleanUtils.getToolName(getContext(), tools.get(i)));
            boolean due = isDue(tools.get(i));
            item.setContent(getContext().getString(due ? R.string.tool_due : R.string.tool_done));
            // Red when the tool is due, grey when it has been done.
            item.setContentColor(due ? 0xFFFF6862 : 0xFF999999);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    // Passes the whole list and the index, not the tool code itself.
                    listener.onCheck(tools, position);
                }
            });
            addView(item);
        }
    }
}
