/*
 * Lists the apps on the install-package white list and removes an app when its row is tapped. bind
 * fills the name and package name, hides the check mark and routes the row tap through
 * ClickDispatcher to handleInstallClick. handleInstallClick rewrites the stored name set under the
 * "white_list_install_packe_name" key and drops the item from the adapter's items.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.SharedPreferences;
import android.view.View;

import com.solroto.app.databinding.ItemFileChooseBinding;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.HashSet;
import java.util.Set;

import util.AppUtils;
import ui.listener.ClickDispatcher;

/**
 * The apps on the install-package white list; tapping a row takes the app off the list.
 */
public class WhiteListInstallPackageAdapter extends FileRowAdapter<AppInfoBean> {

    /**
     * The app leaves the stored white list and the rows.
     */
    public static void handleInstallClick(WhiteListInstallPackageAdapter adapter, AppInfoBean item, View view) {
        // This is the same preferences file and key that WhiteListAddAdapter writes for the
        // "white_list" type.
        SharedPreferences prefs = AppUtils.getNamedPrefs(view.getContext(), "caches_name_white_list_install_packe");
        // The stored set is copied, because the set returned by getStringSet must not be changed
        // in place. The copy is then written back.
        Set<String> names = new HashSet<>(prefs.getStringSet("white_list_install_packe_name", new HashSet<>()));
        // Removing a package name that is not in the set leaves the set unchanged.
        names.remove(item.packageName);
        prefs.edit().putStringSet("white_list_install_packe_name", names).apply();
        // Only items is changed. With the check mark hidden, selected stays empty in this adapter.
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bind(AppInfoBean item, ItemFileChooseBinding binding) {
        binding.nameView.setText(item.name);
        // The size slot of the shared row layout shows the package name here.
        binding.sizeView.setText(item.packageName);
        // Hidden, so FileRowAdapter's toggle cannot be reached from the row.
        binding.checkView.setVisibility(View.GONE);
        // The row tap goes through ClickDispatcher with this adapter and the item.
        binding.getRoot().setOnClickListener(new ClickDispatcher(this, item, 1));
    }
}
