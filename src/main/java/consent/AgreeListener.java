package consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import privacy.PrivacyConfig;

/**
 * Agree action of the privacy prompts: stores the consent, then runs the caller's action.
 */
public final class AgreeListener extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onAgree;

    public AgreeListener(Function0<Unit> onAgree) {
        super(0);
        this.onAgree = onAgree;
    }

    @Override
    public Unit invoke() {
        // Consent is stored before the caller's action runs, so that action already sees
        // PrivacyConfig agreed.
        PrivacyConfig.INSTANCE.setAgreed(true);
        onAgree.invoke();
        return Unit.INSTANCE;
    }
}
