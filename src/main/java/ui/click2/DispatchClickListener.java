/*
 * Routes a click to one of twelve handlers chosen by the integer kind fixed at construction. Most
 * branches pass the stored target and the clicked view to a static method on the owning screen or
 * adapter class. Branch 8 instead dismisses an InfoDialog directly and ignores the view.
 */
package ui.click2;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.View;

import com.solroto.base.stateful.StatefulFragment;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.toolbox.CameraScanFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import dialogs.InfoDialog;

/**
 * Same pattern as SwitchClickListener: kind selects the branch, and target must match that
 * branch's cast.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Values 0 to 10 select a case, and any other value, negative or larger, falls to the default
     * permission handler.
     */
    public final int kind;
    /**
     * Stored as Object, so its type is checked only when a click arrives, not when the listener is
     * built.
     */
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns, so no branch falls through into the default handler.
        switch (kind) {
            case 0:
                StatefulFragment.onStateViewClick((StatefulFragment)target, view);
                return;
            case 1:
                WechatCleanAudActivity.onBackClick((WechatCleanAudActivity)target, view);
                return;
            case 2:
                AccDesktopCleanFinishActivity.onFinishClick((AccDesktopCleanFinishActivity)target, view);
                return;
            case 3:
                SpeedUpResultActivity.onFinishClick((SpeedUpResultActivity)target, view);
                return;
            case 4:
                HomeDeviceInfoFragment.onDetailClick((HomeDeviceInfoFragment)target, view);
                return;
            case 5:
                PhoneCleanActivity.onCleanClick((PhoneCleanActivity)target, view);
                return;
            case 6:
                SoftManageActivity.onBackClick((SoftManageActivity)target, view);
                return;
            case 7:
                // Branch 7 expects a Dialog as target rather than a screen object, and hands it to
                // the adapter's static handler.
                CleanExpandAdapter.onDialogClick((Dialog)target, view);
                return;
            case 8:
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                DialogFragment dialog = (InfoDialog)target;
                dialog.dismissAllowingStateLoss();
                return;
            case 9:
                CameraScanFragment.onScanClick((CameraScanFragment)target, view);
                return;
            case 10:
                WifiSecurityResultFragment.handleBackClick((WifiSecurityResultFragment)target, view);
                return;
            // Reached by any kind outside 0 to 10, so an unexpected value opens the permission
            // handler instead of failing.
            default:
                PermissionActivity.onOpenClick((PermissionActivity)target, view);
        }
    }
}
