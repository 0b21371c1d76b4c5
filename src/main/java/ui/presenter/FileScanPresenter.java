/*
 * Sums selected sizes for chat cleanup lists and grouped file lists, walks directories recursively
 * to total file lengths, and builds small animations for the scan screen. Scan results build up in
 * the totalSize and videoSize fields, which only ever grow. Observers read these fields after a
 * scan to show formatted sizes, and nothing here resets them, so a second scan adds to the first.
 * The selection sums read the static lists in WxClearCache at the moment they are called.
 */
package ui.presenter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.CountTextAnimationListener;
import app.pellania.WxClearCache;
import base.BasePresenter;

public class FileScanPresenter extends BasePresenter {
    /**
     * Grows by each regular file's length during scanDirectory and is shared by every scan run on
     * this presenter.
     */
    public long totalSize = 0L;
    /**
     * Grows only by the lengths of .mp4 files found by scanVideos.
     */
    public long videoSize = 0L;

    /**
     * Constructor.
     *
     * @param activity context
     */
    public FileScanPresenter(RxAppCompatActivity activity) {
    }

    /**
     * Works in two passes: first it collects the selected entries, then it sums their sizes. A
     * null list returns 0 early, and an empty list also ends at 0.
     */
    public long getWechatSelectedSize() {
        ArrayList selected = new ArrayList();
        if (WxClearCache.selectedInfos == null) {
            return 0L;
        } else {
            long total;
            int i;
            for (i = 0; i < WxClearCache.selectedInfos.size(); ++i) {
                if (WxClearCache.selectedInfos.get(i).getIsSelect()) {
                    selected.add(WxClearCache.selectedInfos.get(i));
                }
            }

            total = 0L;
            for (i = 0; i < selected.size(); ++i) {
                total += ((CleanWxClearInfo) selected.get(i)).getSize();
            }
            return total;
        }
    }

    /**
     * Same two-pass sum as getWechatSelectedSize, but over WxClearCache.scannedInfos.
     */
    public long getQqSelectedSize() {
        ArrayList selected = new ArrayList();
        if (WxClearCache.scannedInfos == null) {
            return 0L;
        } else {
            long total;
            int i;
            for (i = 0; i < WxClearCache.scannedInfos.size(); ++i) {
                if (WxClearCache.scannedInfos.get(i).getIsSelect()) {
                    selected.add(WxClearCache.scannedInfos.get(i));
                }
            }

            total = 0L;
            for (i = 0; i < selected.size(); ++i) {
                total += ((CleanWxClearInfo) selected.get(i)).getSize();
            }
            return total;
        }
    }

    /**
     * Flattens the selected children of all groups, keeping group order then child order, and
     * throws if titles or any group's list is null.
     */
    public List<FileChildEntity> getSelectedChildren(ArrayList<FileTitleEntity> titles) {
        ArrayList selected = new ArrayList();

        for (int i = 0; i < titles.size(); ++i) {
            for (int j = 0; j < titles.get(i).lists.size(); ++j) {
                if (titles.get(i).lists.get(j).isSelect) {
                    selected.add(titles.get(i).lists.get(j));
                }
            }
        }

        return selected;
    }

    public long getSelectedSize(ArrayList<FileTitleEntity> titles) {
        // The empty check is only a shortcut, since the loops would also give 0. Example: one
        // group holding selected sizes 10 and 20 and an unselected 5 returns 30.
        if (titles.size() == 0) {
            return 0L;
        } else {
            long total = 0L;

            for (int i = 0; i < titles.size(); ++i) {
                for (int j = 0; j < titles.get(i).lists.size(); ++j) {
                    if (titles.get(i).lists.get(j).isSelect) {
                        total += titles.get(i).lists.get(j).size;
                    }
                }
            }

            return total;
        }
    }

    public ObjectAnimator startRotateAnimation(ImageView view) {
        // Spins the view from 0 to 360 degrees every 500 ms without end, at constant speed; the
        // caller must cancel the returned animator to stop it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0.0F, 360.0F);
        animator.setDuration(500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /**
     * Depth-first walk: a path that is not a directory, or one whose listing returns null, adds
     * nothing.
     */
    public final void scanDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                int count = files.length;

                for (int index = 0; index < count; ++index) {
                    File child = files[index];
                    if (child.isDirectory()) {
                        // The child path is rebuilt from the parent string plus a slash and the
                        // name, so the recursion keeps the caller's path form.
                        this.scanDirectory(path + "/" + child.getName());
                    } else {
                        FileChildEntity entity = new FileChildEntity();
                        entity.name = child.getName();
                        entity.path = child.getPath();
                        entity.size = child.length();
                        this.totalSize += child.length();
                    }
                }
            }
        }
    }

    /**
     * Same walk as scanDirectory, but only files ending in .mp4 count toward videoSize.
     */
    public final void scanVideos(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                int count = files.length;

                for (int index = 0; index < count; ++index) {
                    file = files[index];
                    if (file.isDirectory()) {
                        this.scanVideos(path + "/" + file.getName());
                    } else if (file.getName().endsWith(".mp4")) {
                        FileChildEntity entity = new FileChildEntity();
                        entity.name = file.getName();
                        entity.path = file.getPath();
                        entity.size = file.length();
                        entity.fileType = 1;
                        this.videoSize += file.length();
                    }
                }
            }
        }
    }

    public void animateTextCount(TextView textView, int from, int to) {
        // The int bounds become float endpoints over 500 ms with ease-in-out timing, and each
        // frame goes to CountTextAnimationListener with kind 1.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new CountTextAnimationListener(textView, 1));
        animator.start();
    }

}
