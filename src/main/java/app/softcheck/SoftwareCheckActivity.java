package app.softcheck;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

/**
 * Software check (软件检测). The screen opens and shows its title; its own tool work is still to come.
 */
public class SoftwareCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.tool_soft_check);
    }
}
