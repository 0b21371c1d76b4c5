package app.text;

/**
 * Text for labels: a missing value shows as empty text.
 */
public final class TextUtils {
    public static String format(String text) {
        // The text is also trimmed, so "  a " shows as "a" and a blank string shows as empty.
        return text == null ? "" : text.trim();
    }
}
