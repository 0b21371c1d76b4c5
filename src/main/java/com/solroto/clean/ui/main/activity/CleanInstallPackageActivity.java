/*
 * Finds APK files under the external storage root with ApkFileScanner on an IO thread, then lists
 * them with name, install state and size. showPackages is the one refresh path, used for the first
 * scan result and after a delete. Each call also saves the listed paths under
 * key_caches_files_apk. A delete works on the adapter's selection and rebuilds the list from what
 * is left, without scanning again.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.app.databinding.ItemFileChooseBinding;
import com.solroto.clean.model.ApkFileInfo;
import com.solroto.clean.ui.main.adapter.FileRowAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.bridedex.ApkFileScanner;
import cn.opip.tool.R;
import filesize.FileSizeFormatter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.AppUtils;
import app.ui.click.FragmentClickListener;

/**
 * Install package clean (安装包清理): the APK files of the shared storage, each with whether its app
 * is installed; the selected ones are deleted.
 */
public class CleanInstallPackageActivity extends RxAppCompatActivity {

    public final FileRowAdapter<ApkFileInfo> adapter = new FileRowAdapter<ApkFileInfo>() {
        @Override
        public void bind(ApkFileInfo item, ItemFileChooseBinding binding) {
            // Only the last path segment is shown, e.g. /storage/emulated/0/Download/a.apk gives
            // a.apk.
            binding.nameView.setText(new File(item.getFilePath()).getName());
            // getInstalled() is used as an index into file_apk_states, so it must be within that
            // array's bounds. Two spaces separate the state from the size.
            binding.sizeView.setText(binding.getRoot().getResources().getStringArray(R.array.file_apk_states)[item.getInstalled()]
                    + "  " + FileSizeFormatter.format(item.getApkSize()));
        }
    };

    /**
     * The back or the delete button was tapped.
     */
    public static void onBackOrDeleteClick(CleanInstallPackageActivity activity, View view) {
        // Both buttons share one listener case; the view id tells them apart, and any id other
        // than iv_back deletes.
        if (view.getId() == R.id.iv_back) {
            activity.finish();
            return;
        }
        for (ApkFileInfo info : activity.adapter.selected) {
            // Files are deleted on the main thread, one at a time, in selection order.
            new File(info.getFilePath()).delete();
        }
        List<ApkFileInfo> left = new ArrayList<>(activity.adapter.items);
        // Entries are matched by equals, and every selected entry leaves the list.
        left.removeAll(activity.adapter.selected);
        activity.showPackages(left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.file_install_package);
        findViewById(R.id.iv_back).setOnClickListener(new FragmentClickListener(this, 8));
        findViewById(R.id.tv_delete).setOnClickListener(new FragmentClickListener(this, 8));
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The root is read on the main thread before the callable, so the IO thread only walks it.
        File root = Environment.getExternalStorageDirectory();
        Observable.fromCallable(() -> {
            new ApkFileScanner(this).scanFile(root);
            // apkInfos is a static list on ApkFileScanner; a copy of it is what reaches the main
            // thread.
            return new ArrayList<>(ApkFileScanner.apkInfos);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showPackages);
    }

    public void showPackages(List<ApkFileInfo> packages) {
        adapter.setItems(packages);
        long total = 0;
        Set<String> paths = new HashSet<>();
        for (ApkFileInfo info : packages) {
            // The total sums every listed size, e.g. 2 MB and 3 MB packages show 5 MB.
            total += info.getApkSize();
            paths.add(info.getFilePath());
        }
        // The saved set is replaced with the paths listed now, so after a delete the deleted paths
        // leave it too.
        AppUtils.getNamedPrefs(this, "key_caches_files").edit().putStringSet("key_caches_files_apk", paths).apply();
        ((TextView) findViewById(R.id.tv_total)).setText(getString(R.string.file_total, FileSizeFormatter.format(total)));
        findViewById(R.id.tv_empty).setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
