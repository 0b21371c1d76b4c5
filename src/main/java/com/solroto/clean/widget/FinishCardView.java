/*
 * Inflates the card layout into itself and keeps its four child views, which the setters fill.
 */
package com.solroto.clean.widget;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.opip.tool.R;

/**
 * A recommendation card of the finish page: the function's picture, two lines of text and a
 * button label.
 */
public class FinishCardView extends LinearLayout {
    private final ImageView image;
    private final TextView subTitle1;
    private final TextView subTitle2;
    private final TextView button;

    public FinishCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views as children of this view, so the findViewById
        // calls below can find them. Those lookups must come after this line.
        LayoutInflater.from(context).inflate(R.layout.view_finish_card, this, true);
        image = findViewById(R.id.card_image);
        subTitle1 = findViewById(R.id.card_sub_title1);
        subTitle2 = findViewById(R.id.card_sub_title2);
        button = findViewById(R.id.card_button);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    /**
     * Takes a Spannable, so spans the caller has set, such as colours, are kept on the line.
     */
    public void setSubTitle1(Spannable text) {
        subTitle1.setText(text);
    }

    public void setSubTitle2(Spannable text) {
        subTitle2.setText(text);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }
}
