/*
 * Tests the home tab fragment, hosted in a plain FragmentActivity and added with commitNow so its
 * binding exists before each test. The tests check the tile labels, which screen each tile starts,
 * and that those screens open from the started intents. They also check that the flashlight tile
 * toggles the torch behind a 300 ms click guard, and that the two clean tiles send "clean_action"
 * calls to the handlers in TaskRegistry.
 */
package com.solroto.magnifier.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solroto.app.databinding.MfFragmentMainBinding;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import channel.CallResult;
import channel.MethodCall;
import channel.TaskRegistry;
import cn.opip.tool.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class MagnifierMainFragmentTest {
    private FragmentActivity activity;
    private MfFragmentMainBinding binding;

    @Before
    public void openTabPage() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Made the way the home screen's tab adapter makes it.
        MagnifierMainFragment fragment = MagnifierMainFragment.class.newInstance();
        // commitNow creates the view at once, which getBinding on the next line needs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = fragment.getBinding();
    }

    @Test
    public void tilesStartTheirScreensWhichOpen() {
        assertEquals("放大镜", binding.tvScale.getText().toString());
        // In the flashlight group the label is the second child; in the clean groups it is the
        // first.
        assertEquals("手电筒", ((TextView) binding.groupFlashlight.getChildAt(1)).getText().toString());
        assertEquals("垃圾清理", ((TextView) binding.groupTrashClean.getChildAt(0)).getText().toString());
        assertEquals("病毒查杀", ((TextView) binding.groupKillVirus.getChildAt(0)).getText().toString());
        ShadowActivity shadow = shadowOf(activity);
        // Each click's intent is popped in order with getNextStartedActivity, so one click is
        // checked at a time.
        binding.groupZoom.performClick();
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        binding.groupPicScale.performClick();
        Intent pictures = shadow.getNextStartedActivity();
        assertEquals(ScalePictureActivity.class.getName(), pictures.getComponent().getClassName());
        binding.groupPersonal.performClick();
        assertEquals(PrivacySettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The camera screen starts from the system brightness.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // Building the screen from the tile's own intent starts it as a launch from home would.
        CameraActivity cameraActivity = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        assertEquals("拍照", ((TextView) cameraActivity.findViewById(R.id.capture)).getText().toString());
        ScalePictureActivity pictureActivity = Robolectric.buildActivity(ScalePictureActivity.class, pictures).setup().get();
        // The picture screen shows its empty text when no photos are found.
        assertEquals("暂无照片", ((TextView) pictureActivity.findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void flashlightTileTurnsTheTorchOnAndOff() throws InterruptedException {
        CameraManager cameraManager = activity.getSystemService(CameraManager.class);
        // One lens with default characteristics under id "0"; the torch assertions read that id.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // A tap on the tile's word reaches the tile, as on a device.
        View word = binding.groupFlashlight.getChildAt(1);
        // Idled so the tile is laid out before its position and size are read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        word.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Each event targets the centre of the word in window coordinates and goes through the
            // decor view, so normal hit testing decides which view gets it.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + word.getWidth() / 2,
                    at[1] + word.getHeight() / 2, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        binding.groupFlashlight.performClick();
        // The immediate second click must leave the torch on.
        assertTrue("a second tap within 300 ms is dropped", shadowOf(cameraManager).getTorchMode("0"));
        // The click guard (ui.listener.ClickDispatcher) reads the wall clock.
        Thread.sleep(300);
        binding.groupFlashlight.performClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void cleanTilesSendTheirActionToTheRegistry() {
        List<String> calls = new ArrayList<>();
        // The recorder logs "method/arguments" and returns without calling reply.
        Function2<MethodCall, Function1<? super CallResult, Unit>, Unit> recorder = (call, reply) -> {
            calls.add(call.method + "/" + call.arguments);
            return Unit.INSTANCE;
        };
        // handlers is a static list shared by all tests, so the recorder is removed in finally
        // even if a click throws.
        TaskRegistry.handlers.add(recorder);
        try {
            binding.groupTrashClean.performClick();
            binding.groupKillVirus.performClick();
            // Idled in case the calls are posted to the main thread and not made during the click.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            TaskRegistry.handlers.remove(recorder);
        }
        // The order matters: trash cleaning first, then virus scan, as clicked.
        assertEquals(Arrays.asList("clean_action/trash_clean", "clean_action/kill_virus"), calls);
    }
}
