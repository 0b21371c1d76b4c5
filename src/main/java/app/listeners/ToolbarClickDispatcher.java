/*
 * Each click casts the stored target to the type its kind expects. It then passes the view to a
 * static handler, changes the target's views, or runs dismiss or back behaviour. Kinds 1 and 11
 * take the click and do nothing. Kind 17 calls onBackPressed on any Activity, and the default
 * calls it on a PrivacySettingsActivity. A target of the wrong type for its kind fails with
 * ClassCastException only at click time.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.qq.activity.QQCleanAudActivity;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.localpush.PopPushActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.adapter.CleanBigFileAdapter;
import com.solroto.clean.ui.securitycenter.view.SecurityFunctionBarView;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.clean.widget.CommonTitleLayout;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import app.dialog.ConfirmDialog;

/**
 * 点击事件分发器
 */
public final class ToolbarClickDispatcher implements View.OnClickListener {

    /**
     * Kinds 0 to 17 are handled explicitly; any other value, negatives included, reaches the
     * PrivacySettingsActivity default.
     */
    private final int kind;
    private final Object target;
    public ToolbarClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            NotifyCleanDetailActivity.onOptionClick((NotifyCleanDetailActivity)target, v);
            return;
            case 1:
            // 无操作
            return;
            case 2:
            QQCleanAudActivity.onActionClick((QQCleanAudActivity)target, v);
            return;
            // Toggles the holder's detail section: GONE becomes VISIBLE, and both VISIBLE and
            // INVISIBLE become GONE.
            case 3:
            ((ScanResultAdapter.ViewHolder)target).detailLayout.setVisibility(((ScanResultAdapter.ViewHolder)target).detailLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            return;
            case 4:
            NewPlusCleanMainFragment.onNextCardClick((NewPlusCleanMainFragment)target, v);
            return;
            case 5:
            ScanFragment.onOptionClick((ScanFragment)target, v);
            return;
            case 6:
            PopPushActivity.onGoOrCloseClick((PopPushActivity)target, v);
            return;
            case 7:
            PhoneSuperPowerActivity.onSaveNowClick((PhoneSuperPowerActivity)target, v);
            return;
            case 8:
            PreviewImageActivity.onSelectClick((PreviewImageActivity)target, v);
            return;
            case 9:
            // Here the target is a plain Dialog, and it is passed to a static method on the
            // adapter class.
            CleanBigFileAdapter.onDialogButtonClick((Dialog)target, v);
            return;
            // Dismissal is requested before the confirm callback runs; with no listener, the click
            // only dismisses the dialog.
            case 10:
            ((ConfirmDialog)target).dismissAllowingStateLoss();
            if (((ConfirmDialog)target).listener != null) {
                ((ConfirmDialog)target).listener.onConfirm();
            }
            return;
            case 11:
            // 无操作
            return;
            case 12:
            SecurityFunctionBarView.onActionClick((SecurityFunctionBarView)target, v);
            return;
            case 13:
            SoftCheckStartFragment.handleStartClick((SoftCheckStartFragment)target, v);
            return;
            case 14:
            WiFiSecurityScanFragment.dispatchBackClicked((WiFiSecurityScanFragment)target, v);
            return;
            // Shows the image view and hides the expand and delete buttons, roughly the reverse of
            // the default branch in ActivityClickDispatcher.
            case 15:
            ((FloatingImageDisplayService)target).expandButton.setVisibility(View.GONE);
            ((FloatingImageDisplayService)target).iv_delete.setVisibility(View.GONE);
            ((FloatingImageDisplayService)target).displayImageView.setVisibility(View.VISIBLE);
            return;
            case 16:
            // With finishOnBack set, the title layout's context is cast to Activity and finished,
            // so the layout must sit in an Activity context. Otherwise the optional back listener
            // decides, and with no listener the click does nothing.
            if( ((CommonTitleLayout)target).finishOnBack ) {
                ((Activity)((CommonTitleLayout)target).context).finish();
            } else {
                if( ((CommonTitleLayout)target).onBackListener != null ) {
                    ((CommonTitleLayout)target).onBackListener.onBack();
                }
            }
            return;
            case 17:
            // Any Activity subclass works here, since only onBackPressed is called.
            Activity activity = (Activity)target;
            activity.onBackPressed();
            return;
            default:
            PrivacySettingsActivity privacyActivity = (PrivacySettingsActivity)target;
            privacyActivity.onBackPressed();
            return;
        }
    }
}
