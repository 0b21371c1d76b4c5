/*
 * Lists QQ videos with the picture list's check and delete flow and replaces only the scan. A
 * QQVideoPresenter is attached to this fragment and given the date groups. ScanVideoTask then
 * walks its rootPath on an io thread, and QQVideoObserver reports back on the main thread.
 */
package com.solroto.clean.ui.main.fragment;

import app.clean.QQVideoObserver;
import app.clean.QQVideoPresenter;
import app.clean.ScanVideoTask;
import h6.CacheScanner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * QQ's videos (.mp4 under tencent/MobileQQ) in four date groups; checks and deletes as the
 * picture list does.
 */
public class QQVideoFragment extends QQImgFragment {
    public final QQVideoPresenter videoPresenter = new QQVideoPresenter();

    @Override
    public void loadFiles() {
        // This presenter, not the inherited QQFileScanner, holds the video groups, and the attach
        // and group setup happen before the task is built.
        videoPresenter.attach(this);
        videoPresenter.groups = CacheScanner.dateGroups();
        Observable.create(new ScanVideoTask(videoPresenter, videoPresenter.rootPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQVideoObserver(videoPresenter));
    }
}
