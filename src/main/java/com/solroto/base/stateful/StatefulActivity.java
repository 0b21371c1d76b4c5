package com.solroto.base.stateful;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity base with a state view (loading, empty, error). Its state view's click goes through
 * SwitchClickListener case 0.
 */
public class StatefulActivity extends AppCompatActivity {

    /** Called by SwitchClickListener case 0; it does nothing. */
    public static void onStateViewClick(StatefulActivity activity, View view) {
    }
}
