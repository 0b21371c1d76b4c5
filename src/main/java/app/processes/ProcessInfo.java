package app.processes;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * One app process read from /proc/&lt;pid&gt;: its name is the command line up to the first NUL,
 * which for an Android app is the package name, or the package and ":name" of another process.
 */
public class ProcessInfo {
    public final int pid;
    public final String name;

    public ProcessInfo(int pid) throws IOException, InvalidProcessException {
        this.pid = pid;
        // There is one read of at most 256 bytes, so a longer command line is cut at 256.
        byte[] cmdline = new byte[256];
        int length;
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            // read returns -1 for an empty command line. max turns that into 0, so the loop below
            // finds an empty name.
            length = Math.max(in.read(cmdline), 0);
        }
        int end = 0;
        while (end < length && cmdline[end] != 0) {
            end++;
        }
        String name = new String(cmdline, 0, end).trim();
        // Kernel threads have no command line and native daemons run a path; neither is an app.
        if (name.isEmpty() || name.contains("/") || !name.contains(".")) {
            throw new InvalidProcessException(pid);
        }
        this.name = name;
    }

    /**
     * The package part of the name: "com.example.app:push" gives "com.example.app".
     */
    public String getPackageName() {
        // The name is cut at the first colon; a name without one is returned whole.
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(0, colon);
    }

    public static class InvalidProcessException extends Exception {
        public InvalidProcessException(int pid) {
            super("Process " + pid + " is not an app process");
        }
    }
}
