/*
 * Feeds the ViewPager2 one fragment per BottomTab, creating each by reflection from the tab's
 * fragment class. The list's order and size define the page positions. getFragment first looks up
 * a fragment already added under FragmentStateAdapter's "f" plus item id tag and only creates one
 * when none is found. getList exposes the same list MainActivity searches for tab ids.
 */
package com.solroto.app.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import bottomtab.BottomTab;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabAdapter extends FragmentStateAdapter {
    private final FragmentActivity fragmentActivity;
    private final List<BottomTab> list;

    public MainTabAdapter(FragmentActivity fragmentActivity, List<BottomTab> list) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(list, "list");
        this.fragmentActivity = fragmentActivity;
        this.list = list;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        try {
            // newInstance needs a public no-argument constructor. Its checked exceptions pass
            // through rethrow unchanged.
            Fragment fragment = this.list.get(position).fragment.newInstance();
            Intrinsics.checkNotNullExpressionValue(fragment, "list[position].fragment.newInstance()");
            return fragment;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Fragment getFragment(int position) {
        // FragmentStateAdapter's default getItemId returns the position, so the tag for position 2
        // is "f2".
        Fragment fragment = this.fragmentActivity.getSupportFragmentManager().findFragmentByTag(Intrinsics.stringPlus("f", getItemId(position)));
        // A fragment made by this fallback is not added to the fragment manager, so it is not the
        // page on screen.
        return fragment != null ? fragment : createFragment(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.list.size();
    }

    public final List<BottomTab> getList() {
        return this.list;
    }

    // Rethrows checked exceptions from newInstance() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
