package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import java.util.ArrayList;

/**
 * Phone cooling (手机降温). The screen opens and shows its title; its own tool work is still to come.
 */
public class PhoneCoolingActivity extends AppCompatActivity {
    public ArrayList processes = new ArrayList();

    /**
     * The running processes that cooling stops.
     */
    public void showProcess(ArrayList list) {
        processes = list;
    }

    public static void updateCoolingAccess(PhoneCoolingActivity activity, android.widget.RelativeLayout.LayoutParams params, android.animation.ValueAnimator animation) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.tool_phone_temperature_low);
    }
}
