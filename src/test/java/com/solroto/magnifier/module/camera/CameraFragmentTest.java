/*
 * Robolectric tests that drive the camera screens through their views and check what each action
 * changes. Before each test, a device with a back lens "0", a front lens "1", an external media
 * volume and a system brightness of 128 is set up. The first test moves the zoom and brightness
 * bars, switches lens, toggles the torch, captures and opens the photo screen. The second checks
 * the refused-permission toast on the camera and mirror screens, and the bind failure logged when
 * the front lens is gone. Every click goes through the click helper, which idles the main looper
 * so posted work finishes before an assertion reads state.
 */
package com.solroto.magnifier.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.SeekBar;

import com.solroto.magnifier.module.photo.ScalePictureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.opip.tool.R;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    private CameraManager cameraManager;

    @Before
    public void setUpDevice() {
        // Kept in a field because addCamera registers lenses through its shadow and the tests read
        // torch modes and remove lenses through it.
        cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // The ids matter later: the torch check reads lens "1" after the switch, and the mirror
        // case removes "1" to leave only the back lens.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        // Every phone has the setting and a media volume; Robolectric starts without them.
        ShadowEnvironment.addExternalDir("emulated");
        // With this value the brightness bar is expected to start at 50, about half of the 0..255
        // setting range.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    private void addCamera(String id, int lensFacing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing);
        // A maximum digital zoom of 5 gives the 1..5 zoom range that the bar's 0..100 progress is
        // checked against.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 5f);
        shadowOf(cameraManager).addCamera(id, characteristics);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs anything the handler posted to the main thread, so the next
        // assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void zoomFollowsTheBarWithinRangeAndCaptureWritesAFile() {
        // Granted before the activity is built, so the screen starts with camera permission in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar zoomBar = activity.findViewById(R.id.seekBarZoom);
        // A drag to the middle zooms to 3 of 1..5; the bar follows the camera's zoom.
        shadowOf(zoomBar).getOnSeekBarChangeListener().onProgressChanged(zoomBar, 50, true);
        assertEquals(50, zoomBar.getProgress());
        click(activity, R.id.tvIncreaseZoom);
        // One press of the increase button moves the bar by 10, from 50 to 60.
        assertEquals(60, zoomBar.getProgress());
        CameraFragment fragment = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The expected 100 here and 0 after the 0.2 pinch show that pinching past either end of
        // the range leaves the bar at that end.
        fragment.onPinchToZoom(3f);
        assertEquals(100, zoomBar.getProgress());
        fragment.onPinchToZoom(0.2f);
        assertEquals(0, zoomBar.getProgress());

        SeekBar brightnessBar = activity.findViewById(R.id.seekBarBrightness);
        assertEquals(50, brightnessBar.getProgress());
        click(activity, R.id.tvIncreaseBrightness);
        // One brightness step raises the window brightness from the starting 0.5 to 0.6.
        assertEquals(0.6f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // The torch is the bound lens' torch: after the switch, the front one.
        click(activity, R.id.switchCamera);
        click(activity, R.id.torch);
        assertTrue(shadowOf(cameraManager).getTorchMode("1"));

        click(activity, R.id.capture);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The photo is expected in a folder named after the app under the first external media
        // dir, which exists only because setup added one.
        File dir = new File(activity.getExternalMediaDirs()[0], activity.getString(R.string.app_name));
        // Exactly one .jpg must be there after a single capture.
        assertEquals(1, dir.listFiles((d, name) -> name.endsWith(".jpg")).length);

        click(activity, R.id.photo);
        assertEquals(ScalePictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionShowsTheToast() {
        String refused = "为保障功能正常运行,请允许相关权限";
        // No permission is granted here, so setup leaves a permission request that the next line
        // reads back.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        // The denial is answered with the activity's own request code and permissions, as the
        // system would.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        MirrorActivity mirror = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        // The mirror's request is answered directly with request code 10 and the camera
        // permission.
        mirror.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // Granted, the mirror asks for the front lens: a phone with only a back camera has none.
        shadowOf(cameraManager).removeCamera("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mirror.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The first entry under the "CameraXBasic" tag must be the binding failure caused by the
        // missing front lens.
        assertEquals("Use case binding failed", ShadowLog.getLogsForTag("CameraXBasic").get(0).msg);

        // The camera2 screen only has to come up and show its window.
        assertTrue(Robolectric.buildActivity(CameraV2Activity.class).setup().get().getWindow().getDecorView().isShown());
    }
}
