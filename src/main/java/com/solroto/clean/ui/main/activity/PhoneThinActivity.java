package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

/**
 * App slimming (手机瘦身): shows that the apps are being scanned, then opens the result.
 */
public class PhoneThinActivity extends AppCompatActivity {

    /**
     * After delayMillis the result screen opens in place of this one.
     */
    public static void startThinning(PhoneThinActivity activity, long delayMillis) {
        // finish() takes the scan screen off the back stack, so back from the result does not
        // return to it.
        activity.getWindow().getDecorView().postDelayed(() -> {
            activity.startActivity(new Intent(activity, PhoneThinResultActivity.class));
            activity.finish();
        }, delayMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.file_phone_thin_scanning);
        // post queues the timer after onCreate returns; the result opens about 1.5 s later.
        getWindow().getDecorView().post(() -> startThinning(this, 1500));
    }
}
