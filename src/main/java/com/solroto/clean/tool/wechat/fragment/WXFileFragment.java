/*
 * Lists the chat app's received files grouped by date, handing every action to one presenter made
 * for the "Download" folder. Loading first attaches this fragment to the presenter, which then
 * hands its groups back through updateImgChat to the base list. Copy and delete go straight to the
 * presenter.
 */
package com.solroto.clean.tool.wechat.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.fragment.WXListFragment;

import java.io.File;
import java.util.List;

import wechat.clean.callbacks.PellaNiaPresenter;

/**
 * The files the chat app received (its Download folders) by date.
 */
public class WXFileFragment extends WXListFragment {
    /**
     * Built during construction through the overridable folder(), so a subclass's override chooses
     * the folder but must not read its own fields, which are not yet set at that point.
     */
    public final PellaNiaPresenter presenter = new PellaNiaPresenter(folder());

    protected String folder() {
        return "Download";
    }

    @Override
    public void loadFiles() {
        presenter.attach(this);
        presenter.loadFiles();
    }

    public void updateImgChat(List<FileTitleEntity> chatFiles) {
        showGroups(chatFiles);
    }

    @Override
    public void copyFiles(List<File> files, String targetDir) {
        presenter.copyFiles(files, targetDir);
    }

    @Override
    public void deleteFiles(List<FileChildEntity> files) {
        presenter.deleteFiles(files);
    }
}
