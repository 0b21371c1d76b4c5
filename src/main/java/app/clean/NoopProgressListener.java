package app.clean;

import app.bridedex.ScanHelper;

/**
 * A ScanHelper.ProgressListener whose callbacks are empty, so reported messages and values have no
 * effect.
 */
public class NoopProgressListener implements ScanHelper.ProgressListener {

    public NoopProgressListener(PhoneCleanPresenter presenter){

    }

    @Override
    public void onMessage(String event) {

    }

    @Override
    public void onValue(long times) {

    }
}
