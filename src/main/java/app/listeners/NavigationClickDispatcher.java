/*
 * Each click casts the stored target to the type its kind expects. It then either passes the view
 * to a static handler on that class or acts on the target directly. Kind 9 dismisses a
 * NoticeDialog. Kind 11 hides the floating image service's views and stops that service. Any kind
 * above 11 treats the target as a SosActivity and runs its back handling. A target that does not
 * match its kind throws ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.magnifier.module.sos.SosActivity;

import dialog.NoticeDialog;

/**
 * 点击事件分发器
 */
public final class NavigationClickDispatcher implements View.OnClickListener {
    /**
     * Kinds 0 to 11 are handled explicitly; any other value, negatives included, reaches the
     * SosActivity default.
     */
    private final int kind;
    private final Object target;
    public NavigationClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            NotifyCleanGuideActivity.onActionClick((NotifyCleanGuideActivity)target, v);
            return;
            case 1:
            AutomaticVirusActivity.onOpenOverlaySettingsClick((AutomaticVirusActivity)target, v);
            return;
            case 2:
            HomeDeviceInfoFragment.onReloadClick((HomeDeviceInfoFragment)target, v);
            return;
            case 3:
            NewPlusCleanMainFragment.onCleanClick((NewPlusCleanMainFragment)target, v);
            return;
            case 4:
            ScanFragment.onEntryClick((ScanFragment)target, v);
            return;
            case 5:
            FileHomeActivity.onRowOrBackClick((FileHomeActivity)target, v);
            return;
            case 6:
            PhoneCleanActivity.onMoreClick((PhoneCleanActivity)target, v);
            return;
            case 7:
            PhoneSuperPowerActivity.onDetailClick((PhoneSuperPowerActivity)target, v);
            return;
            case 8:
            PreviewImageActivity.onBackClick((PreviewImageActivity)target, v);
            return;
            case 9:
            ((NoticeDialog)target).dismissAllowingStateLoss();
            return;
            case 10:
            SoftCheckStartFragment.handleBackClick((SoftCheckStartFragment)target, v);
            return;
            // Hides all four views, the root included, then stops the service with an explicit
            // intent for its own class, using the service itself as the Context.
            case 11:
            ((FloatingImageDisplayService)target).expandButton.setVisibility(View.GONE);
            ((FloatingImageDisplayService)target).iv_delete.setVisibility(View.GONE);
            ((FloatingImageDisplayService)target).displayImageView.setVisibility(View.GONE);
            ((FloatingImageDisplayService)target).rootView.setVisibility(View.GONE);
            ((FloatingImageDisplayService)target).stopService(new Intent(((FloatingImageDisplayService)target), FloatingImageDisplayService.class));
            return;
            default:
            // The back press goes through onBackPressed, so any override in SosActivity still
            // runs.
            SosActivity sosActivity = (SosActivity)target;
            sosActivity.onBackPressed();
            return;
        }
    }
}
