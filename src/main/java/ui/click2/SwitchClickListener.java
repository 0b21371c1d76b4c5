/*
 * Routes a click to one of fourteen handlers chosen by the integer kind fixed at construction.
 * Most branches pass the target and the clicked view to a static method on the owning class.
 * Branches 10 and 11 work inline: one dismisses a confirm dialog and notifies its listener, the
 * other forwards a recommend bar item's data to its item listener.
 */
package ui.click2;

import android.app.AlertDialog;
import android.view.View;

import com.solroto.base.stateful.StatefulActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.adapter.QuestionReportImgAdapter;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeRecommendBarView;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import app.dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves many screens; kind picks the handler, and target must be of the
 * type that branch casts to, or a ClassCastException follows.
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Values 0 to 12 select a case, and any other value falls to the default permission back
     * handler.
     */
    public final int kind;
    /**
     * Its type is checked only when a click arrives, and casting null never fails, so a null
     * target reaches the handler unchanged.
     */
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                StatefulActivity.onStateViewClick((StatefulActivity)target, view);
                return;
            case 1:
                // Branch 1 takes an AlertDialog as target, not the activity named in the call.
                NotifyCleanGuideActivity.onGuideDialogClick((AlertDialog)target, view);
                return;
            case 2:
                AccDesktopCleanFinishActivity.onBackClick((AccDesktopCleanFinishActivity)target, view);
                return;
            case 3:
                BatteryOptimizeFragment.onBackClick((BatteryOptimizeFragment)target, view);
                return;
            case 4:
                SpeedUpResultActivity.onBackClick((SpeedUpResultActivity)target, view);
                return;
            case 5:
                HomeDeviceInfoFragment.onInfoClick((HomeDeviceInfoFragment)target, view);
                return;
            case 6:
                ScanFragment.onStopScanClick((ScanFragment)target, view);
                return;
            case 7:
                PhoneCleanActivity.onBackClick((PhoneCleanActivity)target, view);
                return;
            case 8:
                PhoneSuperPowerActivity.onBackClick((PhoneSuperPowerActivity)target, view);
                return;
            case 9:
                // Branch 9 hands the adapter itself, not a screen, to its image click handler.
                QuestionReportImgAdapter.onImageClick((QuestionReportImgAdapter)target, view);
                return;
            case 10: {
                // The dialog is dismissed before the listener runs, and the listener is read from
                // the dialog's field after that dismissal.
                ConfirmDialog dialog = (ConfirmDialog)this.target;
                dialog.dismissAllowingStateLoss();
                ConfirmDialog.OnConfirmListener listener = dialog.listener;
                // With no listener set, the click only closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                return;
            }
            case 11: {
                SecurityHomeRecommendBarView barView = (SecurityHomeRecommendBarView)this.target;
                // Throws if barView is null, reporting the name "this$0"; without it a null target
                // would pass the cast and fail later on the field read.
                Intrinsics.checkNotNullParameter(barView, "this$0");
                SecurityHomeRecommendBarView.OnItemClickListener listener = barView.listener;
                // Without a listener the click is ignored entirely.
                if (listener != null) {
                    SecurityHomeFunctionGridView.FunctionItem item = barView.item;
                    // A missing item still fires the callback, with null data instead of being
                    // skipped.
                    listener.onItemClick(item == null ? null : item.data);
                    return;
                }
                return;
            }
            case 12:
                SoftCheckingFragment.handleBackClick((SoftCheckingFragment)target, view);
                return;
            // Reached by any kind outside 0 to 12.
            default:
                PermissionActivity.onBackClick((PermissionActivity)target, view);
        }
    }
}
