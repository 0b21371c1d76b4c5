package hooks;

/**
 * Called when the splash screen stops; nothing is hooked there yet.
 */
public final class StopHooks {

    /**
     * Does nothing; code placed here runs each time the splash screen stops.
     */
    public static void onStop() {
    }
}
