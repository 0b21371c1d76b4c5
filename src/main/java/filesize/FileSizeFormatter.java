package filesize;

import java.util.Locale;

/**
 * A byte count as number and unit with no space between, the unit always B, KB, MB or GB, e.g.
 * "512B", "1.5KB", "12.3MB". Callers cut the unit off the end and parse the number.
 */
public class FileSizeFormatter {
    public static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Locale.ENGLISH keeps the decimal point a dot, so callers can parse the number; 1536
            // gives "1.5KB".
            return String.format(Locale.ENGLISH, "%.1fKB", size / 1024.0);
        }
        // 1024 * 1024 * 1024 still fits in an int. Sizes of 1 GiB and up fall through to GB.
        if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.ENGLISH, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }
}
