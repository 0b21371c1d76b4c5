package callback;

/**
 * Receives the results of a scan one by one, on the main thread.
 */
public interface ResultCallback {
    void accept(Object result);
}
