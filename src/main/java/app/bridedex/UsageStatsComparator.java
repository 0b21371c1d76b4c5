/*
 * Orders UsageStats by last time used, oldest first; INSTANCE is one shared comparator.
 */
package app.bridedex;

import android.app.usage.UsageStats;

import java.util.Comparator;

public final class UsageStatsComparator implements Comparator {

    public static final UsageStatsComparator INSTANCE = new UsageStatsComparator();

    @Override
    public final int compare(Object first, Object second) {
        UsageStats firstStats = (UsageStats) first;
        UsageStats secondStats = (UsageStats) second;
        // Long.compare avoids the overflow a subtraction of timestamps could cause.
        return Long.compare(firstStats.getLastTimeStamp(), secondStats.getLastTimeStamp());
    }
}
