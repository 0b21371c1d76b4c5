package app.bridge;

import android.app.Application;
import android.content.Intent;

import action.ProClickAction;
import channel.CallResult;
import channel.MethodCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the "clean_action" calls that the magnifier home's tiles send ("trash_clean": the junk
 * scan, "kill_virus": the virus kill screen), with the pro list's key-to-screen map. Other calls are
 * left to the other handlers.
 */
public final class CleanActionHandler extends Lambda<Unit> implements Function2<MethodCall, Function1<? super CallResult, Unit>, Unit> {
    public final Application application;

    public CleanActionHandler(Application application) {
        // Arity 2 for Kotlin's Lambda base, matching invoke's two parameters.
        super(2);
        this.application = application;
    }

    @Override
    public Unit invoke(MethodCall methodCall, Function1<? super CallResult, Unit> methodResult) {
        // A null call throws here, before its method is checked.
        Intrinsics.checkNotNullParameter(methodCall, "call");
        if ("clean_action".equals(methodCall.method)) {
            // Arguments that are not strings, and keys that screenFor does not know, start
            // nothing.
            Class<?> screen = methodCall.arguments instanceof String ? ProClickAction.screenFor((String) methodCall.arguments) : null;
            if (screen != null) {
                Intent intent = new Intent(application, screen);
                // An activity started from the application context, outside any activity, needs
                // NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
