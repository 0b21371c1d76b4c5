package app.bridedex;

import java.util.Locale;
import java.util.Random;

/**
 * Number text for the size and score labels: one decimal out, plain parse in, and the random
 * figures the cards show.
 */
public class FloatFormatter {
    public static final Random random = new Random();

    /**
     * One decimal with '.' as separator, e.g. 12.345 gives "12.3".
     */
    public static String format(double value) {
        // ENGLISH keeps '.' as the separator in every phone language, so parse can read the text
        // back.
        return String.format(Locale.ENGLISH, "%.1f", value);
    }

    public static float parse(String text) {
        // Throws NumberFormatException for text that is not a number.
        return Float.parseFloat(text);
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int randomInRange(int min, int max) {
        // max must be at least min, because nextInt needs a positive bound. E.g. 1 to 59 gives 59
        // possible values.
        return min + random.nextInt(max - min + 1);
    }

    public static int randomBetween(int min, int max) {
        return randomInRange(min, max);
    }

    public static String randomNumberString(int min, int max) {
        return String.valueOf(randomInRange(min, max));
    }
}
