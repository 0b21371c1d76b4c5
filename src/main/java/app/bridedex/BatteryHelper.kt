package app.bridedex

import android.content.Context
import app.battery.BatteryInfo
import util.AppUtils

/**
 * The battery doctor's estimates: the hours a charge has left, and the minutes an optimization
 * gained, which the battery info page shows beside the hours.
 */
class BatteryHelper private constructor() {

    /** Hours left at the current level, a full charge lasting FULL_CHARGE_HOURS. */
    fun getRestHour(context: Context): Int {
        // Integer math, e.g. 50% gives 12 hours and 3% gives 0. An unknown level counts as 0.
        return (BatteryInfo(context).electricity ?: 0) * FULL_CHARGE_HOURS / 100
    }

    /** Stores the minutes gained by this optimization (random, as the page's other figures). */
    fun recordOptimized(context: Context) {
        // The value is from 1 to 59 inclusive, and apply writes it without blocking the caller.
        AppUtils.getNamedPrefs(context, "key_caches_files").edit()
            .putInt("random_cleaned_battery_minutes", FloatFormatter.randomInRange(1, 59)).apply()
    }

    companion object {
        private const val FULL_CHARGE_HOURS = 24
        private val instance = BatteryHelper()

        fun getInstance(): BatteryHelper = instance
    }
}
