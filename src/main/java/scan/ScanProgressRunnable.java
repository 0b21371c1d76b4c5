package scan;

import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;

/**
 * Settles a row of the account check (either pass), unless the page is gone.
 */
public final class ScanProgressRunnable implements Runnable {
    private final AccountDetectionFragment fragment;
    private final long row;

    /**
     * kind is the number of this task among the app's merged delayed tasks; only this one is left.
     */
    public ScanProgressRunnable(AccountDetectionFragment fragment, long row, int kind) {
        // kind is not stored; run() does the same for any kind.
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public void run() {
        // The delayed task can fire after the page is gone. The adapter update is skipped then.
        if (!fragment.isDestroy()) {
            // row is narrowed to int for the adapter.
            fragment.getMAdapter().updateItemSafe((int) row);
        }
    }
}
