// Stand-in for RadiusTextView (com.github.AriesHoo:UIWidget, JitPack only): a TextView; its
// rounded background comes from the layout.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RadiusTextView extends AppCompatTextView {
    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
