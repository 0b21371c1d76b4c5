package channel;

/**
 * A named call with its argument, as handed to the handlers of the task registry.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * One named argument of a call whose arguments are a map; null when absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // A non-map argument, including null, gives null. The cast to T is unchecked, so a wrong T
        // fails only where the caller uses the value.
        return arguments instanceof java.util.Map ? (T) ((java.util.Map<String, Object>) arguments).get(key) : null;
    }
}
