package scan;

import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;

/**
 * Settles a row of the account check's second pass, unless the page is gone.
 */
public final class SecondScanProgressRunnable implements Runnable {
    private final AccountDetectionFragment fragment;
    private final long row;

    public SecondScanProgressRunnable(AccountDetectionFragment fragment, long row) {
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public void run() {
        if (!fragment.isDestroy()) {
            fragment.getMAdapter().updateItemSafe((int) row);
        }
    }
}
