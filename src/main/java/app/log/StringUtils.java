/*
 * Treats both null and zero-length strings as empty.
 */
package app.log;

import androidx.annotation.Nullable;

public class StringUtils {

    public static boolean isEmpty(@Nullable String str) {
        return str == null || str.length() == 0;
    }

}
