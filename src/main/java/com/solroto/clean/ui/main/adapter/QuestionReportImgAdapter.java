package com.solroto.clean.ui.main.adapter;

import android.view.View;

/**
 * The images of the problem report; only its image click handler is called
 * (SwitchClickListener case 9).
 */
public class QuestionReportImgAdapter {

    /** Called by SwitchClickListener case 9; it does nothing. */
    public static void onImageClick(QuestionReportImgAdapter adapter, View view) {
    }
}
