/*
 * Date helpers: a calendar-day difference between two instants in the default time zone, and a
 * year-month-day string with Chinese unit characters.
 */
package app.bridedex;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
    public static final int ZERO = 0;

    /**
     * One SimpleDateFormat per thread, since a shared instance is not safe across threads; the
     * pattern gives seconds precision.
     */
    private static final ThreadLocal<DateFormat> secFormatThreadLocal = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<DateFormat> dayFormatThreadLocal = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Returns start minus end in day-of-year terms; when the years differ, the length of the
     * earlier year is added or subtracted. Start on day 2, end on day 365 of a 366-day previous
     * year: 2 - 365 + 366 = 3.
     */
    public static int getDayDifference(long start, long end) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(start);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(end);

        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        if (year1 - year2 > ZERO) {
            int daysInEndYear = calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
            return day1 - day2 + daysInEndYear;
        } else if (year1 - year2 < ZERO) {
            int daysInStartYear = calendar1.getActualMaximum(Calendar.DAY_OF_YEAR);
            return day1 - day2 - daysInStartYear;
        }
        return day1 - day2;
    }

    public static String formatChineseDate(long time) {
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(new Date(time));
    }

}
