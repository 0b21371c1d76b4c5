package channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The one registry of method-call handlers. A MethodEnvelope sent to handler reaches every
 * registered handler on the main thread; each one acts only on the methods it knows.
 */
public final class TaskRegistry {
    /**
     * This list is not synchronized and is iterated on the main thread, so add or remove handlers
     * there and not during a dispatch.
     */
    public static final List<Function2<MethodCall, Function1<? super CallResult, Unit>, Unit>> handlers = new ArrayList<>();

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Every message sent to this handler must carry a MethodEnvelope in obj, or this cast
            // throws.
            MethodEnvelope envelope = (MethodEnvelope) message.obj;
            for (Function2<MethodCall, Function1<? super CallResult, Unit>, Unit> methodCallHandler : handlers) {
                // Each handler gets the same reply function, so a call answered by several
                // handlers reaches the sender's callback several times.
                methodCallHandler.invoke(envelope.call, result -> {
                    // A sender that passed no callback gets no reply.
                    if (envelope.callback != null) {
                        envelope.callback.invoke(result);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    };
}
