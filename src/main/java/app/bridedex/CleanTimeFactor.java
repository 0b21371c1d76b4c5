/*
 * Picks a ratio from how many minutes have passed since the time stored under clean_finish_time:
 * under 6 gives 0.5, under 10 gives 0.7, otherwise 1.0.
 */
package app.bridedex;

import android.content.SharedPreferences;

import java.util.Calendar;

import app.bridge.AppContextHolder;
import util.AppUtils;

public class CleanTimeFactor {
    public final SharedPreferences prefs;

    public CleanTimeFactor() {
        // Each instance opens the file named no_clear_flash_loan through the shared context.
        this.prefs = AppUtils.getNamedPrefs(AppContextHolder.getContext(), "no_clear_flash_loan");
    }

    public static double getDiscountRatio() {
        CleanTimeFactor factor = new CleanTimeFactor();
        long finishTime = factor.prefs.getLong("clean_finish_time", 0);
        long now = System.currentTimeMillis();
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now);
        Calendar finishCalendar = Calendar.getInstance();
        finishCalendar.setTimeInMillis(finishTime);
        int minuteDiff = nowCalendar.get(Calendar.MINUTE) - finishCalendar.get(Calendar.MINUTE);
        Calendar nowHourCalendar = Calendar.getInstance();
        nowHourCalendar.setTimeInMillis(now);
        Calendar finishHourCalendar = Calendar.getInstance();
        finishHourCalendar.setTimeInMillis(finishTime);
        // Minutes elapsed = minute diff + (hour diff + day diff * 24) * 60, with
        // getDayDifference(now, finishTime) positive when now is later. Finish 10:58, now 11:03
        // same day: -55 + (1 + 0) * 60 = 5, so 0.5.
        return ((double) (minuteDiff + (((nowHourCalendar.get(Calendar.HOUR_OF_DAY) - finishHourCalendar.get(Calendar.HOUR_OF_DAY)) + (CalendarUtils.getDayDifference(now, finishTime) * 24)) * 60))) < ((double) 6) ? 0.5d : ((double) (minuteDiff + (((nowHourCalendar.get(Calendar.HOUR_OF_DAY) - finishHourCalendar.get(Calendar.HOUR_OF_DAY)) + (CalendarUtils.getDayDifference(now, finishTime) * 24)) * 60))) < ((double) 10) ? 0.7d : 1.0d;
    }
}
