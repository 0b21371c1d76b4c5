package level;

/**
 * The log levels are ints: each level is its ordinal plus one, and 0 stands for null.
 */
public final class LevelOrdinals {
    public static int ordinal(int level) {
        // Level 3 gives ordinal 2. Level 0, which stands for null, gives -1.
        return level - 1;
    }
}
