/*
 * Lets one listener class serve many screens. Each instance stores a target object and a case
 * number, and onClick casts the target to the type that number expects before passing the clicked
 * view to that screen's static handler. The number and the target type must match when the
 * listener is built, or the cast fails on the first click. Cases 0 and 9 handle their dialogs
 * inline instead of delegating.
 */
package app.ui.click;

import android.view.View;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;
import com.solroto.magnifier.module.camera.CameraFragment;

import app.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按编号把点击事件分派给对应页面的点击监听器
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public ActivityClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns, so exactly one handler runs per click.
        switch (this.index) {
            case 0:
                ExitAdDialog dialog = (ExitAdDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Confirming exit closes the dialog, then finishes the activity that created it,
                // which ExitAdDialog keeps.
                dialog.dismiss();
                dialog.getActivity().finish();
                return;
            case 1:
                AutomaticVirusActivity.ignoreActivityListenerClick((AutomaticVirusActivity) this.target, view);
                return;
            case 2:
                HomeDeviceInfoFragment.ignoreActivityListenerClick((HomeDeviceInfoFragment) this.target, view);
                return;
            case 3:
                NewPlusCleanMainFragment.ignoreActivityListenerClick((NewPlusCleanMainFragment) this.target, view);
                return;
            case 4:
                ScanResultFragment.onBackClick((ScanResultFragment) this.target, view);
                return;
            case 5:
                NewCleanFinishPlusActivity.ignoreActivityListenerClick((NewCleanFinishPlusActivity) this.target, view);
                return;
            case 6:
                ImageActivity.onBackClick((ImageActivity) this.target, view);
                return;
            case 7:
                PhoneCleanActivity.onWhiteListClick((PhoneCleanActivity) this.target, view);
                return;
            case 8:
                WXImgCameraFragment.onDeleteClick((WXImgCameraFragment) this.target, view);
                return;
            case 9:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // Allowing state loss keeps the dismissal from throwing if the click arrives after
                // the host has saved its state. The confirm callback runs after the dismissal, and
                // only if one was set.
                confirmDialog.dismissAllowingStateLoss();
                ConfirmDialog.OnConfirmListener listener = confirmDialog.listener;
                if (listener != null) listener.onConfirm();
                return;
            case 10:
                NewCleanSecurityFinishPlusActivity.onBackClick((NewCleanSecurityFinishPlusActivity) this.target, view);
                return;
            case 11:
                WiFiSecurityMeasureFragment.dispatchBackClicked((WiFiSecurityMeasureFragment) this.target, view);
                return;
            case 12:
                WifiSecurityResultFragment.handleNextClick((WifiSecurityResultFragment) this.target, view);
                return;
            case 13:
                PermissionActivity.onPermissionOrLocationClick((PermissionActivity) this.target, view);
                return;
            case 14:
                NewVirusScanFragment.onBackClick((NewVirusScanFragment) this.target, view);
                return;
            default:
                // Any index other than 0 through 14 is treated as a camera fragment, so an unknown
                // number paired with another target type fails the cast.
                CameraFragment.onCaptureClicked((CameraFragment) this.target, view);
                return;
        }
    }
}
