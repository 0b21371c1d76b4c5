package module;

/**
 * The clean module, one per app.
 */
public class CleanModule {

    /**
     * The JVM creates INSTANCE when Holder is first used, exactly once, even across threads.
     */
    public static class Holder {
        public static final CleanModule INSTANCE = new CleanModule();
    }
}
