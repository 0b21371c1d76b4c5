/*
 * Walks a directory tree and files every regular file into one of four groups by last-modified
 * time, then totals each group's size. scanDirectory recurses into subfolders and only adds to
 * groups. groups must already hold four entries, in the order today, yesterday, this month, older;
 * it starts empty here, so a caller fills it first.
 */
package app.clean;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridedex.DateUtils;
import base.BasePresenter;

/**
 * 1. presenter
 * 2. fragment 对应的p层
 */

public class QQFileScanner extends BasePresenter {

    public String                 rootPath   = Environment.getExternalStorageDirectory().getPath() + "/tencent/MobileQQ";
    public List<FileTitleEntity>  groups     = new ArrayList<>();

    public final void scanDirectory(String path) {
        File rootFile = new File(path);
        // A path that is not a directory adds nothing. listFiles returns null for a folder that
        // cannot be read, which also ends the call.
        if (rootFile.isDirectory()) {
            File[] files = rootFile.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    scanDirectory(path + '/' + file.getName());
                    continue;
                }
                FileChildEntity childEntity = new FileChildEntity();
                childEntity.name = file.getName();
                childEntity.path = file.getPath();
                childEntity.size = file.length();

                // The checks run newest first. So a file from today never lands in yesterday, and
                // yesterday's file stays in group 1 even when it falls in the current month.
                if (DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified()))
                {
                    groups.get(0).lists.add(childEntity);//今天
                } else if (DateUtils.isYesterday(file.lastModified())) {
                    groups.get(1).lists.add(childEntity);//昨天
                } else if (DateUtils.isSameMonth(System.currentTimeMillis(),file.lastModified())) {
                    groups.get(2).lists.add(childEntity);//本月
                } else {
                    groups.get(3).lists.add(childEntity);//其它
                }
            }
        }
    }

    public void updateSizes(List<FileTitleEntity> groups) {
        if (groups == null || groups.size() == 0) {
            return;
        }
        // Each group's size is the sum of its children; for example, 100 and 250 bytes give 350.
        // An empty group gets 0, and a null or empty list returns at once.
        for (FileTitleEntity fileTitleEntity : groups) {
            long size = 0;

            for (FileChildEntity fileChildEntity : fileTitleEntity.lists) {
                size += fileChildEntity.size;
            }
            fileTitleEntity.size = size;
        }
    }

}
