package com.solroto.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A screen's title bar. Its back button goes through ToolbarClickDispatcher case 16: it finishes
 * the screen when finishOnBack is set, otherwise it tells onBackListener.
 */
public class CommonTitleLayout extends LinearLayout {

    public interface OnBackListener {
        void onBack();
    }

    public final Context context;
    /**
     * False by default, so back goes to onBackListener until this is set.
     */
    public boolean finishOnBack;
    public OnBackListener onBackListener;

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
