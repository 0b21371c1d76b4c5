/*
 * Dispatches clicks the same way as ActivityClickListener: a stored target and a case number pick
 * which static screen handler gets the click, after the target is cast to the type that case
 * expects. A few cases act inline. Cases 0 and 11 dismiss dialogs, case 12 forwards to a view's
 * animation listener, and case 14 steps a floating image display service to its next picture.
 * Numbers outside 0 through 14 go to the virus scan result handler.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按编号把点击事件分派给对应页面的点击监听器
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    /**
     * Index and target must be a matching pair chosen by the caller; nothing is checked until the
     * click.
     */
    public FragmentClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Continue browsing only dismisses the exit dialog and leaves the activity
                // running.
                Intrinsics.checkNotNullParameter( (ExitAdDialog) this.target, "this$0");
                ((ExitAdDialog) this.target).dismiss();
                return;
            case 1:
                QQCleanFileActivity.onBackOrDeleteClick((QQCleanFileActivity) this.target, view);
                return;
            case 2:
                WechatCleanFileActivity.onBackOrTabClick((WechatCleanFileActivity) this.target, view);
                return;
            case 3:
                AccountDetectionFragment.dispatchBackClick((AccountDetectionFragment) this.target, view);
                return;
            case 4:
                AutomaticVirusActivity.ignoreFragmentListenerClick((AutomaticVirusActivity) this.target, view);
                return;
            case 5:
                NewPlusCleanMainFragment.ignoreFragmentListenerClick((NewPlusCleanMainFragment) this.target, view);
                return;
            case 6:
                ScanResultFragment.onCleanClick((ScanResultFragment) this.target, view);
                return;
            case 7:
                NewCleanFinishPlusActivity.ignoreFragmentListenerClick((NewCleanFinishPlusActivity) this.target, view);
                return;
            case 8:
                CleanInstallPackageActivity.onBackOrDeleteClick((CleanInstallPackageActivity) this.target, view);
                return;
            case 9:
                ImageActivity.onDeleteClick((ImageActivity) this.target, view);
                return;
            case 10:
                QQImgFragment.onDeleteClick((QQImgFragment) this.target, view);
                return;
            case 11:
                ((Dialog) this.target).dismiss();
                return;
            case 12:
                CleanAnimView.OnAnimClickListener listener = ((CleanAnimView) this.target).clickListener;
                // Without a listener the click does nothing.
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
            case 13:
                PayEnvironmentFragment.handleBackClick((PayEnvironmentFragment) this.target, view);
                return;
            case 14:
                FloatingImageDisplayService service = ((FloatingImageDisplayService) this.target);
                // Advances to the next image unless the last one is already showing. At the last
                // index the click is ignored, so the sequence does not wrap around.
                int imageIndex = service.currentIndex;
                // For example, with three images and currentIndex 0, the index becomes 1 and image
                // 1 is shown at imageWidths[1] by imageHeights[1]. With currentIndex 2, nothing
                // changes.
                if (imageIndex != FloatingImageDisplayService.imageResIds.length - 1) {
                    imageIndex = service.currentIndex + 1;

                    service.currentIndex = imageIndex;
                    // The width and height arrays are read at the same position as imageResIds, so
                    // each must be at least as long as it.
                    if (imageIndex <= FloatingImageDisplayService.imageResIds.length - 1) {
                        service.displayImageView.setImageResource(FloatingImageDisplayService.imageResIds[imageIndex]);
                        ImageView imageView = service.displayImageView;
                        service.setViewSize(imageView, FloatingImageDisplayService.imageWidths[service.currentIndex]
                                , FloatingImageDisplayService.imageHeights[service.currentIndex]);

                        return;
                    } else {
                        // This runs only if currentIndex was already past the end; the increment
                        // is undone, so the stored index stays as it was.
                        service.currentIndex--;
                    }
                }
                return;
            default:
                // Any index other than 0 through 14 lands here.
                VirusScanResultFragment.onHandleClick( (VirusScanResultFragment) this.target, view);
                return;
        }
    }
}
