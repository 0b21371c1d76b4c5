package ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

/**
 * AppBar滑动监听器 更新对应的状态
 */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final CoordinatorLayoutListener state;

    public AppBarOffsetListener(CoordinatorLayoutListener state) {
        this.state = state;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean atTop, atBottom;
        // The offset is 0 when fully expanded and turns negative as the bar collapses.
        atTop = verticalOffset >= 0;
        // A collapsing toolbar layout is fully collapsed if the sum of verticalOffset of AppBarLayout and
        // ScrollRange of AppBarLayout is less than or equal to 0
        atBottom = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
        state.onCoordinatorUpdate(atTop, atBottom);
    }
}
