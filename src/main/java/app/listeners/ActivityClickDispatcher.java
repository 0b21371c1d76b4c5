/*
 * One click listener serves many screens. The constructor stores a target and an int kind. Each
 * click switches on kind, casts the target to the one type that kind expects, and then either
 * passes the view to a static handler on that class or acts on the target itself: dismissing a
 * ConfirmDialog, calling a nullable click callback, or showing and hiding views of the floating
 * image service. Nothing is checked when the listener is built, so a target that does not match
 * its kind throws ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.view.View;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.securitycenter.SecurityHomeFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

import app.dialog.ConfirmDialog;

/**
 * 点击事件分发器
 */
public final class ActivityClickDispatcher implements View.OnClickListener {

    /**
     * Picks the branch in onClick and never changes, so a view that needs a different action needs
     * a new listener.
     */
    private final int kind;
    /**
     * Stored as Object and cast on every click; its real type must be the one the chosen kind
     * casts to.
     */
    private final Object target;
    public ActivityClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            NotifyCleanDetailActivity.onActionClick((NotifyCleanDetailActivity)target, v);
            return;
            case 1:
            // When the view has no click callback, the click is ignored.
            if (((NotityCleanAnimView)target).clickListener != null) {
                ((NotityCleanAnimView)target).clickListener.onClick();
            }
            return;
            case 2:
            BatteryInfoFragment.onBackClick((BatteryInfoFragment)target, v);
            return;
            case 3:
            NewPlusCleanMainFragment.onCardActionClick((NewPlusCleanMainFragment)target, v);
            return;
            case 4:
            ScanFragment.onActionClick((ScanFragment)target, v);
            return;
            case 5:
            CleanVideoManageActivity.onBackOrDeleteClick((CleanVideoManageActivity)target, v);
            return;
            case 6:
            PreviewImageActivity.onDeleteClick((PreviewImageActivity)target, v);
            return;
            case 7:
            WhiteListSpeedAddActivity.onBackClick((WhiteListSpeedAddActivity)target, v);
            return;
            case 8:
            WXImgChatFragment.onCopyOrDeleteClick((WXImgChatFragment)target, v);
            return;
            case 9:
            ((ConfirmDialog)target).dismissAllowingStateLoss();
            return;
            case 10:
            if (((CleanAnimView)target).clickListener != null) {
                ((CleanAnimView)target).clickListener.onClick();
            }
            return;
            case 11:
            SecurityHomeFragment.onOverallKillClick((SecurityHomeFragment)target, v);
            return;
            // Every kind other than 0 to 11 lands here, so the target must then be a
            // FloatingImageDisplayService. The expand and delete buttons become visible, and the
            // image view is hidden but keeps its space because it is set to INVISIBLE, not GONE.
            default:
            ((FloatingImageDisplayService)target).expandButton.setVisibility(View.VISIBLE);
            ((FloatingImageDisplayService)target).iv_delete.setVisibility(View.VISIBLE);
            ((FloatingImageDisplayService)target).displayImageView.setVisibility(View.INVISIBLE);
            return;
        }
    }
}
