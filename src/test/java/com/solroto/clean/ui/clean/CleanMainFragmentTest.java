package com.solroto.clean.ui.clean;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanMainFragmentTest {

    @Test
    public void tabPageOpensWithItsTitle() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Made the way the home screen's tab adapter makes it.
        CleanMainFragment fragment = CleanMainFragment.class.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("手机清理", ((TextView) fragment.requireView()).getText().toString());
    }
}
