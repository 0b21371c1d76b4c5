/*
 * A ConstraintLayout tile for the home tool table that inflates its own layout into itself and
 * exposes setters for an icon, a title and a content line. Every constructor calls init, so the
 * three child fields are set whether the view is built from code or inflated from XML.
 */
package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.opip.tool.R;

public class HomeToolTableItemView extends ConstraintLayout {
    public ImageView icon;
    public TextView tvContent;
    public TextView tvTitle;

    public HomeToolTableItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // findViewById calls below search among them.
        LayoutInflater.from(context).inflate(R.layout.item_home_tool_table_item_layout, this);
        this.icon = findViewById(R.id.image_icon);
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvContent = findViewById(R.id.tv_content);
    }

    /**
     * The setters write straight through to the child views found in init; if the layout lacks one
     * of the ids, that field is null and its setter throws NullPointerException.
     */
    public void setContent(CharSequence content) {
        this.tvContent.setText(content);
    }

    public void setContentColor(int color) {
        this.tvContent.setTextColor(color);
    }

    public void setIcon(int resId) {
        this.icon.setImageResource(resId);
    }

    public void setTitle(CharSequence title) {
        this.tvTitle.setText(title);
    }

    /**
     * Used when the view is inflated from XML, with the attributes given there.
     */
    public HomeToolTableItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public HomeToolTableItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }
}
