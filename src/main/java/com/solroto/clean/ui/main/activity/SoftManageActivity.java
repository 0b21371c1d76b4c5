package com.solroto.clean.ui.main.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app manager screen; nothing opens it yet. Its back button goes through
 * DispatchClickListener case 6.
 */
public class SoftManageActivity extends AppCompatActivity {

    /** Back closes the screen. */
    public static void onBackClick(SoftManageActivity activity, View view) {
        // Closes with no result set, so a caller gets RESULT_CANCELED.
        activity.finish();
    }
}
