package adcore;

/**
 * An ad load or show failure: the network's code (-1 where the adapter has none) and message.
 */
public final class AdError {
    /**
     * A code of -1 has no network meaning; message then carries the cause.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
