/*
 * Hosts three magnifier fragments in a bare FragmentActivity and checks what their controls do.
 * open adds a fragment and returns its view, clickStarts clicks a view and returns the class of
 * the activity it started, and torch controls are checked through the shadow CameraManager's torch
 * mode for camera "0". The SOS check then builds SosActivity from the started intent to compare
 * its title colours with and without the isBlack extra, and the pro grid check clicks each of its
 * eight tools in adapter order.
 */
package com.solroto.magnifier.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.camera.MirrorActivity;
import com.solroto.magnifier.module.live.MagnifierLiveFragment;
import com.solroto.magnifier.module.main.MagnifierMainV2Fragment;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.solroto.magnifier.module.pro.MagnifierProFragment;
import com.solroto.magnifier.module.sos.SosActivity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Arrays;
import java.util.List;

import cn.opip.tool.R;

/**
 * The magnifier pages that no screen of the app hosts yet (home V2, live tools, pro list): the
 * test is their host.
 */
@RunWith(RobolectricTestRunner.class)
public class MagnifierToolPagesTest {
    /**
     * Set by open and read by clickStarts, so clickStarts looks at the right activity only after
     * open has run.
     */
    private FragmentActivity activity;
    private CameraManager cameraManager;

    @Before
    public void addCamera() {
        cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // One camera with id "0" and default characteristics gives the torch controls a camera
        // whose torch mode can be read.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    private View open(Fragment page) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, and idling the looper then runs work posted
        // during creation, so requireView returns the created view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page.requireView();
    }

    private String clickStarts(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent from the queue, so each click is matched to
        // the activity it alone started; when nothing started it returns null and getComponent
        // throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeV2TilesOpenTheirScreensAndTheTorch() {
        View page = open(new MagnifierMainV2Fragment());
        assertEquals(CameraActivity.class.getName(), clickStarts(page.findViewById(R.id.tvScale)));
        assertEquals(ScalePicV2Activity.class.getName(), clickStarts(page.findViewById(R.id.actionScale)));
        assertEquals(PrivacySettingsActivity.class.getName(), clickStarts(page.findViewById(R.id.tvPersonal)));
        page.findViewById(R.id.actionTorch).performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void liveToolsOpenTheirScreensAndSosTakesTheTitleStyle() {
        View page = open(new MagnifierLiveFragment());
        assertEquals(ScalePicV2Activity.class.getName(), clickStarts(page.findViewById(R.id.tvLivePicScale)));
        assertEquals(MirrorActivity.class.getName(), clickStarts(page.findViewById(R.id.tvLiveMirror)));
        page.findViewById(R.id.tvLiveTorch).performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));

        page.findViewById(R.id.tvLiveSos).performClick();
        Intent sos = shadowOf(activity).getNextStartedActivity();
        // The expected red is the SOS_title_bar colour resource, read through the host activity.
        int red = activity.getColor(R.color.SOS_title_bar);
        SosActivity sosActivity = Robolectric.buildActivity(SosActivity.class, sos).setup().get();
        assertEquals(red, ((ColorDrawable) sosActivity.findViewById(R.id.titleBar).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) sosActivity.findViewById(R.id.tvTitle)).getCurrentTextColor());
        sosActivity.findViewById(R.id.back).performClick();
        assertTrue(sosActivity.isFinishing());
        // putExtra changes the same intent, so the second page differs only by isBlack being true,
        // which turns the title text black.
        sosActivity = Robolectric.buildActivity(SosActivity.class, sos.putExtra("isBlack", true)).setup().get();
        assertEquals(Color.BLACK, ((TextView) sosActivity.findViewById(R.id.tvTitle)).getCurrentTextColor());
    }

    @Test
    public void proGridStartsEachTool() {
        View page = open(new MagnifierProFragment());
        RecyclerView grid = page.findViewById(R.id.rvProMenu);
        // Four columns; the tool names below follow adapter order, and each started class is
        // matched by its simple name after a dot, whatever its package.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> tools = Arrays.asList("PhoneCleanActivity", "WechatCleanHomeActivity", "PhoneSuperPowerActivity",
                "VirusKillActivity", "CleanBigFileActivity", "NowCleanActivity", "NetWorkActivity", "PhoneCoolingActivity");
        assertEquals(tools.size(), grid.getAdapter().getItemCount());
        // The first child is the item view itself, read as a TextView for its label.
        assertEquals("超级加速", ((TextView) grid.getChildAt(0)).getText().toString());
        for (int i = 0; i < tools.size(); i++) {
            assertTrue(clickStarts(grid.findViewHolderForAdapterPosition(i).itemView).endsWith("." + tools.get(i)));
        }
        assertEquals(ScalePictureActivity.class.getName(), clickStarts(page.findViewById(R.id.tvPicScale)));
        page.findViewById(R.id.tvFlashlight).performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
    }
}
