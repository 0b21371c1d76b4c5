package stats;

/**
 * The junk found by the last scan, in bytes, for the cards that offer to clean it.
 */
public class JunkStatsHolder {
    private static final JunkStatsHolder INSTANCE = new JunkStatsHolder();

    /**
     * Starts at 0 until a scan sets it. There is one value for the whole process.
     */
    public long junkBytes;

    public static JunkStatsHolder get() {
        return INSTANCE;
    }
}
