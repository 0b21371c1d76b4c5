package common;

/**
 * Key helpers of the stored push config.
 */
public class AppUtil {
    /**
     * The key of one value of a function's config, such as function_clear_rubbish's
     * last_used_time.
     */
    public static String getKey(String function, String name) {
        return function + "_" + name;
    }
}
