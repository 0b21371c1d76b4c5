/*
 * Wires the settings rows. The two agreement rows open AgreementActivity with a title and a body
 * resource, feedback opens a mail composer, and the version row shows the installed version name.
 */
package com.xiaofan.privacy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.opip.tool.R;

import com.solroto.app.databinding.PrivacyFragmentSettingsBinding;
import com.solroto.base.binding.BindingFragment;

/**
 * Settings page ("我的" tab): privacy policy, service agreement, feedback and the app version.
 */
public final class PrivacySettingsFragment extends BindingFragment<PrivacyFragmentSettingsBinding> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrivacyFragmentSettingsBinding binding = getBinding();
        // Each agreement row passes resource ids, not text; AgreementActivity resolves them.
        binding.itemPrivacy.setOnClickListener(v ->
                AgreementActivity.start(requireContext(), R.string.privacy_item_privacy, R.string.privacy_policy_content));
        binding.itemService.setOnClickListener(v ->
                AgreementActivity.start(requireContext(), R.string.privacy_item_service, R.string.service_agreement_content));
        binding.itemFeedback.setOnClickListener(v -> sendFeedback());
        // With a versionName of "1.4.2", the row reads "v1.4.2".
        binding.itemVersion.setValue("v" + getVersionName());
    }

    // Feedback is written in the user's mail app.
    private void sendFeedback() {
        // ACTION_SENDTO with a bare mailto: URI is answered by mail apps. Only the subject is
        // filled in, with the app name placed in the string's placeholder.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.privacy_feedback_subject, getString(R.string.app_name)));
        startActivity(intent);
    }

    private String getVersionName() {
        Context context = requireContext();
        try {
            // Looks up this app's own package with flags 0, since versionName needs no extra
            // details. The checked exception is rethrown unchecked.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
