/*
 * Builds a ProcessInfo for each numeric directory under /proc. It writes debug logs under the
 * AndroidProcesses tag only while the static debug flag is set.
 */
package app.process;

import android.util.Log;

import app.processes.ProcessInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessLister {
    public static boolean debug = false;

    /**
     * 返回系统中正在运行的进程列表
     *
     * @return 当前系统中进程的ProcessInfo列表
     */
    public static List<ProcessInfo> listProcesses() {
        ArrayList<ProcessInfo> processes = new ArrayList<ProcessInfo>();
        File[] files = new File("/proc").listFiles();
        // 遍历所有相关的文件
        for (File file : files) {

            // Only directories with a numeric name are processes
            if (file.isDirectory()) {
                int pid;
                try {
                    // Non-numeric entries such as /proc/self fail to parse and are skipped.
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException ex) {
                    continue;
                }

                try {
                    // ProcessInfo rejections are dropped silently, and IOExceptions are logged
                    // only in debug mode; either way the scan moves on to the next entry.
                    processes.add(new ProcessInfo(pid));
                } catch (ProcessInfo.InvalidProcessException ex) {
                    // Ignored.
                } catch (IOException ex) {
                    if (debug) {
                        Log.d("AndroidProcesses", String.format("Error reading from /proc/%d.", pid), ex);
                    }
                }
            }
        }

        return processes;
    }

    public static void log(String message, Object... params) {
        if (debug) {
            // Formatting only when params are given means a message with a literal percent sign,
            // such as "100%", is logged unchanged instead of going through String.format.
            if (params.length != 0) {
                message = String.format(message, params);
            }
            Log.d("AndroidProcesses", message);
        }
    }
}
