/*
 * Returns 1002 when any Build property matches a known emulator pattern, else 0, in the same
 * result convention as the other checkers.
 */
package security;

import android.content.Context;
import android.os.Build;

/**
 * Flags an emulator by the build properties the common emulators report.
 */
public final class EmulatorChecker {

    public static int check(Context context) {
        // String.valueOf turns a null property into "null", so the matches below never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        boolean emulator = fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || product.startsWith("sdk_")
                || product.equals("sdk");
        return emulator ? 1002 : 0;
    }
}
