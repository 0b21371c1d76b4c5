/*
 * Adapts SeekBar's three-method listener to a single Kotlin function of progress and fromUser;
 * touch start and touch stop are ignored.
 */
package com.solroto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Seek bar that reports each progress change, with whether the user made it, to one listener.
 */
public final class ProgressSeekBar extends SeekBar {

    public ProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(Function2<? super Integer, ? super Boolean, Unit> listener) {
        // SeekBar keeps only one change listener, so each call replaces the previous one,
        // including any set directly through setOnSeekBarChangeListener.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false for changes made by code, such as setProgress.
                listener.invoke(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
