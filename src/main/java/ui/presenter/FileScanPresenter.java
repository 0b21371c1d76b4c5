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

/**
 * totalSize and videoSize only grow during scans and are never reset here, so reset them before
 * rescanning.
 */
public class FileScanPresenter extends BasePresenter {
    public long totalSize = 0L;
    public long videoSize = 0L;

    /**
     * Constructor.
     *
     * @param activity context
     */
    public FileScanPresenter(RxAppCompatActivity activity) {
    }

    /**
     * Sums the sizes of the selected entries in WxClearCache.selectedInfos, returning 0 when the
     * list is null; for example, selected sizes 100 and 50 give 150.
     */
    public long getWechatSelectedSize() {
        ArrayList arrayList = new ArrayList();
        if (WxClearCache.selectedInfos == null) {
            return 0L;
        } else {
            long l;
            int i;
            for (i = 0; i < WxClearCache.selectedInfos.size(); ++i) {
                if (((CleanWxClearInfo) WxClearCache.selectedInfos.get(i)).getIsSelect()) {
                    arrayList.add((CleanWxClearInfo) WxClearCache.selectedInfos.get(i));
                }
            }

            l = 0L;
            for (i = 0; i < arrayList.size(); ++i) {
                l += ((CleanWxClearInfo) arrayList.get(i)).getSize();
            }
            return l;
        }
    }

    /**
     * Same as getWechatSelectedSize but reads WxClearCache.scannedInfos.
     */
    public long getQqSelectedSize() {
        ArrayList arrayList = new ArrayList();
        if (WxClearCache.scannedInfos == null) {
            return 0L;
        } else {
            long l;
            int i;
            for (i = 0; i < WxClearCache.scannedInfos.size(); ++i) {
                if (((CleanWxClearInfo) WxClearCache.scannedInfos.get(i)).getIsSelect()) {
                    arrayList.add((CleanWxClearInfo) WxClearCache.scannedInfos.get(i));
                }
            }

            l = 0L;
            for (i = 0; i < arrayList.size(); ++i) {
                l += ((CleanWxClearInfo) arrayList.get(i)).getSize();
            }
            return l;
        }
    }

    /**
     * Flattens the selected children of every title, in order; the argument must not be null.
     */
    public List<FileChildEntity> getSelectedChildren(ArrayList<FileTitleEntity> arrayList) {
        ArrayList arrayList2 = new ArrayList();

        for (int i = 0; i < arrayList.size(); ++i) {
            for (int j = 0; j < ((FileTitleEntity) arrayList.get(i)).lists.size(); ++j) {
                if (((FileTitleEntity) arrayList.get(i)).lists.get(j).isSelect) {
                    arrayList2.add(((FileTitleEntity) arrayList.get(i)).lists.get(j));
                }
            }
        }

        return arrayList2;
    }

    /**
     * Adds up the sizes of the selected children; an empty list returns 0, and a null list throws.
     */
    public long getSelectedSize(ArrayList<FileTitleEntity> arrayList) {
        if (arrayList.size() == 0) {
            return 0L;
        } else {
            long l = 0L;

            for (int i = 0; i < arrayList.size(); ++i) {
                for (int j = 0; j < ((FileTitleEntity) arrayList.get(i)).lists.size(); ++j) {
                    if (((FileTitleEntity) arrayList.get(i)).lists.get(j).isSelect) {
                        l += ((FileTitleEntity) arrayList.get(i)).lists.get(j).size;
                    }
                }
            }

            return l;
        }
    }

    /**
     * Makes one full turn every 500 ms and repeats until cancelled; the caller owns the returned
     * animator and must stop it.
     */
    public ObjectAnimator startRotateAnimation(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0.0F, 360.0F);
        animator.setDuration(500L);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /**
     * Walks the tree recursively and adds every file's length to totalSize; unreadable
     * directories, where listFiles returns null, are skipped.
     */
    public final void scanDirectory(String path) {
        File f = new File(path);
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                File[] entries = files;
                int count = files.length;

                for (int index = 0; index < count; ++index) {
                    File f2 = entries[index];
                    if (f2.isDirectory()) {
                        // Builds each child path as path plus "/" plus the name; deep trees
                        // recurse just as deep.
                        this.scanDirectory(path + "/" + f2.getName());
                    } else {
                        // The entity is filled in but never stored, so only totalSize changes.
                        FileChildEntity t = new FileChildEntity();
                        t.name = f2.getName();
                        t.path = f2.getPath();
                        t.size = f2.length();
                        this.totalSize += f2.length();
                    }
                }
            }
        }
    }

    public final void scanVideos(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                File[] entries = files;
                int count = files.length;

                for (int index = 0; index < count; ++index) {
                    file = entries[index];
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

    public void animateTextCount(TextView textView, int i, int i2) {
        // The two ints become the animation's start and end values and run over 500 ms.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{(float) i, (float) i2});
        ofFloat.setDuration(500);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.addUpdateListener(new CountTextAnimationListener(textView, 1));
        ofFloat.start();
    }

}
