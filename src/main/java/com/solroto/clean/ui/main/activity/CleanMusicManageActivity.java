/*
 * Loads audio entries through the injected MusicManagePresenter on an IO thread, saves the found
 * file paths, and lists the presenter's musicList with play time and size. A delete runs
 * MusicDeleteTask on an IO thread, and MusicDeleteObserver gets its result on the main thread.
 * updateDelFileView removes deleted entries from the presenter list and the adapter selection,
 * then redraws. showMusic reads musicList directly each time, so it shows whatever that list holds
 * at that moment.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.app.databinding.ItemFileChooseBinding;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.FileRowAdapter;
import com.solroto.clean.ui.main.bean.MusicInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.clean.MusicDeleteObserver;
import app.clean.MusicDeleteTask;
import app.clean.MusicLoader;
import app.clean.MusicManagePresenter;
import cn.opip.tool.R;
import di.ActivityComponent;
import filesize.FileSizeFormatter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.AppUtils;

/**
 * Music manage (音乐管理): the audio files of the media store with their play time and size; the
 * selected ones are deleted.
 */
public class CleanMusicManageActivity extends BaseMvpActivity<MusicManagePresenter> {

    public final FileRowAdapter<MusicInfoBean> adapter = new FileRowAdapter<MusicInfoBean>() {
        @Override
        public void bind(MusicInfoBean item, ItemFileChooseBinding binding) {
            binding.nameView.setText(item.name);
            // time is shown as the bean holds it, followed by two spaces and the formatted size.
            binding.sizeView.setText(item.time + "  " + FileSizeFormatter.format(item.size));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.file_music_manage);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The selection is copied so the task and the observer both work on the list as it was
            // at the tap.
            List<MusicInfoBean> files = new ArrayList<>(adapter.selected);
            Observable.create(new MusicDeleteTask(mPresenter, files)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MusicDeleteObserver(mPresenter, files));
        });
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The emitted value is not used; the handler reads mPresenter.selectedFiles and musicList
        // instead.
        Observable.create(new MusicLoader(mPresenter)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    Set<String> paths = new HashSet<>();
                    for (File file : mPresenter.selectedFiles) {
                        paths.add(file.getPath());
                    }
                    // Saved under key_caches_files_music in the key_caches_files prefs, replacing
                    // any earlier set.
                    AppUtils.getNamedPrefs(this, "key_caches_files").edit().putStringSet("key_caches_files_music", paths).apply();
                    showMusic();
                });
    }

    public void showMusic() {
        adapter.setItems(mPresenter.musicList);
        long total = 0;
        for (MusicInfoBean music : mPresenter.musicList) {
            // Sums every listed size, e.g. 4 MB and 6 MB tracks show 10 MB.
            total += music.size;
        }
        ((TextView) findViewById(R.id.tv_total)).setText(getString(R.string.file_total, FileSizeFormatter.format(total)));
        findViewById(R.id.tv_empty).setVisibility(mPresenter.musicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The given files were deleted: they leave the list.
     */
    public void updateDelFileView(List files) {
        // removeAll matches by equals; entries not in files stay listed and stay selected.
        mPresenter.musicList.removeAll(files);
        adapter.selected.removeAll(files);
        showMusic();
    }
}
