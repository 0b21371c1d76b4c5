package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A call on its way to the registry's handler, with the callback that gets the reply; the callback
 * may be null when the sender wants no reply.
 */
public final class MethodEnvelope {
    public final MethodCall call;
    public final Function1<? super CallResult, Unit> callback;

    public MethodEnvelope(MethodCall call, Function1<? super CallResult, Unit> callback) {
        this.call = call;
        this.callback = callback;
    }
}
