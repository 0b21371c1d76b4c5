/*
 * Calendar comparisons in the default time zone: same day, same month, and whether an instant
 * falls on yesterday, plus formatting by a caller's pattern. Each method builds its own Calendar
 * objects, so the methods use no shared state.
 */
package app.bridedex;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final int ZERO = 0;
    /**
     * Digits only, year down to second, 14 characters long.
     */
    private static final SimpleDateFormat DF_LOCALE_YYYYMMDDHHMMSS = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    private static final SimpleDateFormat DF_LOCALE_HHMM = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * hh is the 1 to 12 hour field, unlike the 0 to 23 HH of the line above.
     */
    private static final SimpleDateFormat DF_LOCALE_HHSS = new SimpleDateFormat("hh:mm", Locale.getDefault());

    public static boolean isSameDay(long time1, long time2) {
        Date date1 = new Date();
        date1.setTime(time1);
        Date date2 = new Date();
        date2.setTime(time2);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Year, month and day of month must all match; time of day is ignored.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameMonth(long time1, long time2) {
        Date date1 = new Date();
        date1.setTime(time1);
        Date date2 = new Date();
        date2.setTime(time2);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Same year and month; the day is ignored.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    public static String formatDate(long time, String format) {
        // The pattern is compiled on each call with the default locale; a malformed pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * YEAR and DAY_OF_YEAR are compared with the day before today, so 31 Dec is
     * yesterday on 1 Jan.
     */
    public static boolean isYesterday(long value) {
        Calendar yesterday = Calendar.getInstance();
        // Starts from now, so the time of day is kept; only YEAR and DAY_OF_YEAR are compared
        // below.
        yesterday.setTime(new Date(System.currentTimeMillis()));
        Calendar day = Calendar.getInstance();
        day.setTime(new Date(value));
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return day.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }
}
