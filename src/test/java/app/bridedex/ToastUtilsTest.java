/*
 * Tests the shared toast helper in three ways: text appears only after the main looper has run for
 * 50 ms, one Toast instance is reused for later texts, and a call from a plain thread without a
 * Looper still shows its text on the main thread.
 */
package app.bridedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.bridge.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void showsTheTextFiftyMillisecondsLaterAndReusesTheToast() {
        // The helper reads its context from this static holder and caches its toast in a static
        // field, so both are reset to keep state from one test out of the next.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        ToastUtils.toast = null;
        ToastUtils.showToastText("已存在该时间", Toast.LENGTH_SHORT);
        // Nothing is shown at the moment of the call, because the toast is posted with a delay.
        assertNull(ShadowToast.getLatestToast());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals("已存在该时间", ShadowToast.getTextOfLatestToast());

        Toast first = ToastUtils.toast;
        ToastUtils.showToastText("已经达到上限", Toast.LENGTH_SHORT);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // The same Toast object shows the second text.
        assertEquals(first, ToastUtils.toast);
        assertEquals("已经达到上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThreadWithoutALooperShowsTheTextToo() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        ToastUtils.toast = null;
        Thread thread = new Thread(() -> ToastUtils.showToastText("清理完成", Toast.LENGTH_SHORT));
        thread.start();
        // join makes sure the background call has returned before the main looper is advanced.
        thread.join();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }
}
