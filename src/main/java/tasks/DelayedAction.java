package tasks;

import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;

/**
 * Settles a row of the pay check once its check time is over.
 */
public final class DelayedAction implements Runnable {
    private final PayEnvironmentFragment fragment;
    private final long row;

    /**
     * kind is the number of this task among the app's merged delayed tasks; only this one is left.
     */
    public DelayedAction(PayEnvironmentFragment fragment, long row, int kind) {
        // kind is only taken here; run() does the same for any kind.
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public void run() {
        // row is narrowed to int for the adapter.
        fragment.getMAdapter().updateItemSafe((int) row);
    }
}
