package scan;

/**
 * The number of files the running scan has gone through.
 */
public class ScanCounter {
    private static final ScanCounter INSTANCE = new ScanCounter();
    /**
     * volatile makes the scan thread's writes visible to readers. count++ is not atomic, so only
     * one thread may write it.
     */
    public volatile int count;

    public static ScanCounter instance() {
        return INSTANCE;
    }
}
