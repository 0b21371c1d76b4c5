/*
 * Robolectric checks of size formatting, tool labels, process protection and recursive folder
 * deletion. Each test sets AppContextHolder.appContext before any call, since the helpers may read
 * it.
 */
package ui.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solroto.clean.ui.main.bean.CountEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.bridedex.FileUtils;
import app.bridge.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class CleanUtilsTest {

    @Test
    public void sizesGetTheirUnitAndToolsTheirName() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = context;
        CountEntity entity = CleanUtils.createCountEntity(1536);
        // 1536 / 1024 = 1.5, so the value carries two decimals and the unit is kept apart.
        assertEquals("1.50", entity.getTotalSize());
        assertEquals("KB", entity.getUnit());
        // 150000 / 1024 ≈ 146.48, so the formatted text drops the decimals and joins the unit with
        // no space.
        assertEquals("146KB", CleanUtils.formatFileSize(context, 150000));
        assertEquals("一键清理", CleanUtils.getToolName(context, 1));
        assertEquals("电池检测", CleanUtils.getToolName(context, 109));
        assertEquals("一键加速", CleanUtils.getToolName(context, 42));
    }

    @Test
    public void ownProcessesAreProtectedAndFoldersAreDeletedWhole() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = context;
        // A process of this app with a ":remote" suffix still counts as protected.
        assertTrue(FileUtils.isProtected(context.getPackageName() + ":remote"));
        assertFalse(FileUtils.isProtected("com.example.game"));
        File dir = new File(context.getCacheDir(), "junk/a");
        dir.mkdirs();
        new File(dir, "b.tmp").createNewFile();
        // Succeeds on a folder that still holds a subfolder and a file, removing the whole tree.
        assertTrue(FileUtils.delete(new File(context.getCacheDir(), "junk")));
        assertFalse(new File(context.getCacheDir(), "junk").exists());
    }
}
