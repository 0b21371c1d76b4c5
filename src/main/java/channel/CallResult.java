package channel;

/**
 * The reply a handler sends back for a call.
 */
public abstract class CallResult {

    public static final class Success extends CallResult {
        public final Object result;

        public Success(Object result) {
            this.result = result;
        }
    }
}
