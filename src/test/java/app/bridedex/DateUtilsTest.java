/*
 * Checks that DateUtils compares the year as well. A time compared with itself is the same day and
 * month, while the same instant a year earlier matches neither.
 */
package app.bridedex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilsTest {

    @Test
    public void theSameMonthOfAnotherYearIsNotThisMonth() {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1);
        long lastYear = calendar.getTimeInMillis();

        assertTrue(DateUtils.isSameDay(now, now));
        assertTrue(DateUtils.isSameMonth(now, now));
        assertFalse(DateUtils.isSameMonth(now, lastYear));
        assertFalse(DateUtils.isSameDay(now, lastYear));
    }
}
