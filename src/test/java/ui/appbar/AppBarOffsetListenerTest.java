/*
 * Checks that AppBarOffsetListener turns AppBarLayout offsets into refresh and load-more flags: at
 * offset 0 both must be on, and at -10 refresh must be off while load more stays on.
 */
package ui.appbar;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.opip.tool.R;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBarOffsetListenerTest {

    @Test
    public void expandedBarAllowsRefreshAndCollapsedBarAllowsLoadMore() {
        List<String> updates = new ArrayList<>();
        // Each update is recorded as "refresh loadMore".
        CoordinatorLayoutListener content = (enableRefresh, enableLoadMore) -> updates.add(enableRefresh + " " + enableLoadMore);
        // AppBarLayout is a Material component and needs a MaterialComponents theme on its context
        // to be created.
        AppBarLayout bar = new AppBarLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents));
        AppBarOffsetListener listener = new AppBarOffsetListener(content);
        listener.onOffsetChanged(bar, 0);
        // A negative offset means the bar has scrolled up by 10 pixels.
        listener.onOffsetChanged(bar, -10);
        assertEquals("true true", updates.get(0));
        assertEquals("false true", updates.get(1));
    }
}
