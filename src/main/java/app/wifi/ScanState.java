package app.wifi;

/**
 * Four scan states held by PayItem and ScanItem and compared by reference.
 */
public enum ScanState {
    SAFE, SCAN, WAIT, EMPTY;

    ScanState() {
    }
}
