package results;

/**
 * Receives the value a call returns later.
 */
public interface MethodResult {

    /**
     * value is untyped: the receiver casts it to what the call returns.
     */
    void onResult(Object value);
}
