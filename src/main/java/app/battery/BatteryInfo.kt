package app.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The battery as the system's sticky ACTION_BATTERY_CHANGED broadcast describes it (an empty intent
 * when there is none): charge level in percent, temperature in degrees (the extra is in tenths),
 * and the design capacity in mAh from the framework's power profile. Null where the value is
 * unknown.
 */
class BatteryInfo(context: Context?) {
    /**
     * With a null receiver, registerReceiver returns the last sticky broadcast and registers
     * nothing, so nothing needs unregistering.
     */
    val batteryIntent: Intent =
        context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: Intent()

    val electricity: Int? = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).let { level ->
        val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // Scales to percent, e.g. level 45 of scale 50 gives 90. A missing level or a scale of
        // zero or below gives null.
        if (level < 0 || scale <= 0) null else level * 100 / scale
    }

    /**
     * Int.MIN_VALUE marks a missing extra; e.g. 315 tenths gives 31.5 degrees.
     */
    val temperature: Float? = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE)
        .let { if (it == Int.MIN_VALUE) null else it / 10f }

    val totalCapacity: Double? = context?.let {
        try {
            // Reflection on a hidden framework class: any failure gives null.
            val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
            val profile = powerProfile.getConstructor(Context::class.java).newInstance(it)
            powerProfile.getMethod("getAveragePower", String::class.java).invoke(profile, "battery.capacity") as Double
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
