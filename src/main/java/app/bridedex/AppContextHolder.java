/*
 * Holds one app-wide Context in a public static field; getContext returns null until something
 * assigns it.
 */
package app.bridedex;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
    public static Context getContext() {
        return context;
    }
}
