package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * The expandable junk list's adapter; only its dialog's button handler is called
 * (DispatchClickListener case 7).
 */
public class CleanExpandAdapter {

    /** The dialog's button closes the dialog. */
    public static void onDialogClick(Dialog dialog, View view) {
        // Only dismisses; no list or selection state changes.
        dialog.dismiss();
    }
}
