// Stand-in for the native anti-hook library (not loadable on this JVM): a plain Java look for
// the hook frameworks; 0 means nothing was found.
package com.solroto.anti;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AntiLoader {

    /** 1 when the Xposed bridge class is loaded in this process, else 0. */
    public static int getXposedStat() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, ClassLoader.getSystemClassLoader());
            return 1;
        } catch (ClassNotFoundException e) {
            return 0;
        }
    }

    /** 1 when a Frida library is mapped into this process, else 0. */
    public static int getFridaStat() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("frida")) {
                    return 1;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }
}
