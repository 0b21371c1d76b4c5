package app.ui.anim;

import android.content.Context;

import app.ad.DispatchRunnable;

import com.solroto.clean.ui.main.activity.PhoneThinActivity;

import app.clean.TorchManager;

public final class DelayedActionRunnable implements Runnable {

    public final int type;
    public final Object context;
    public final long delayMillis;

    /**
     * Type 0 needs a PhoneThinActivity as context; other types accept any Context.
     */
    public DelayedActionRunnable(Context context, long delayMillis, int type) {
        this.type = type;
        this.context = context;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Type 0 hands the delay to the activity instead of posting here.
                PhoneThinActivity.startThinning((PhoneThinActivity) context, delayMillis);
                break;
            default:
                Context context = (Context) this.context;
                long delayMillis = this.delayMillis;
                TorchManager manager = TorchManager.INSTANCE;
                // The torch goes on at once; the dispatch that turns it off waits for delayMillis.
                manager.setTorch(context, true);
                // Posted on the torch manager's handler, so it runs on that handler's thread.
                manager.getHandler()
                        .postDelayed(new DispatchRunnable(context, 5), delayMillis);
        }
    }
}
