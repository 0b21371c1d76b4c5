package app.softcheck;

import android.os.Bundle;

import app.bridedex.StatusBarUtils;

import cn.opip.tool.R;

import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;

/**
 * Software check (软件检测): the start page, over which its "start" button adds the checking page.
 */
public class SoftwareCheckActivity extends BaseActivity {

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // The layout must hold R.id.frame_layout, which the start fragment is added to.
        setContentView(R.layout.activity_tool_frame);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarTransparent(this);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            // This commit does not throw when the activity's state has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, new SoftCheckStartFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }
}
