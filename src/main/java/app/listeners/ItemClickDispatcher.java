/*
 * Each click casts both target and extra to the types its kind expects and passes them, with the
 * view, to the matching handler. Kind 1 also passes the view holder's adapter position, read at
 * click time and not when the listener was built, so it follows later moves in the list. Kind 2
 * dismisses the dialog first and then tells the callback the action was cancelled.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListAddAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import callback.RedpSendCallback;

import ui.recommend.RecmedItemModel;

/**
 * 点击事件分发器
 */
public final class ItemClickDispatcher implements View.OnClickListener {

    private final int kind;
    private final Object target;
    private final Object extra;
    public ItemClickDispatcher(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            NotifyCleanGuideActivity.onItemClick((NotifyCleanGuideActivity)target, (NotifyCleanGuideActivity.GuideItem)extra, v);
            return;
            case 1:
            // With no item listener the click is dropped. getAdapterPosition can return
            // RecyclerView.NO_POSITION, which is -1, while the holder waits for a layout pass.
            if (((SpeedUpResultAdapter.ViewHolder)target).itemClickListener != null) {
                ((SpeedUpResultAdapter.ViewHolder)target).itemClickListener.onItemClick(v, (JunkResultWrapper)extra, ((SpeedUpResultAdapter.ViewHolder)target).getAdapterPosition());
            }
            return;
            case 2:
            // RedpSendDialog's cancel button.
            ((AlertDialog)target).dismiss();
            ((RedpSendCallback)extra).onCancel();
            return;
            case 3:
            WhiteListAddAdapter.onItemClick((WhiteListAddAdapter)target, (AppInfoBean)extra, v);
            return;
            default:
            NewCleanSecurityFinishPlusActivity.onItemClick((NewCleanSecurityFinishPlusActivity)target, (RecmedItemModel)extra, v);
            return;
        }
    }
}
