/*
 * Checks the settings screen: its title and version text, that the privacy and service items open
 * AgreementActivity with the matching title and some content, and that the feedback item builds an
 * ACTION_SENDTO "mailto:" intent with a fixed subject.
 */
package com.xiaofan.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solroto.widget.SettingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.opip.tool.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsFragmentTest {

    @Test
    public void itemsShowTheVersionAndOpenTheAgreementsAndFeedback() {
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        SettingItem version = activity.findViewById(R.id.itemVersion);
        // The version value is the SettingItem's second child.
        assertEquals("v1.0", ((TextView) version.getChildAt(1)).getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.itemPrivacy).performClick();
        // The helper builds AgreementActivity from the started intent, so what the intent carries
        // decides which agreement it shows.
        assertAgreementOpens(shadow.getNextStartedActivity(), "隐私政策");
        activity.findViewById(R.id.itemService).performClick();
        assertAgreementOpens(shadow.getNextStartedActivity(), "用户协议");

        activity.findViewById(R.id.itemFeedback).performClick();
        Intent feedback = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The data is a bare "mailto:" with no address.
        assertEquals("mailto:", feedback.getDataString());
        assertEquals("手机清理意见反馈", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private static void assertAgreementOpens(Intent intent, String title) {
        // The page is built from the intent itself, so its title comes from what the item click
        // put in it.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The content only has to be non-empty; its text is not compared.
        assertFalse(((TextView) page.findViewById(R.id.tvContent)).getText().toString().isEmpty());
    }
}
