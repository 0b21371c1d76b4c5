// Stand-in for Baidu Mobstat's bu (the SDK ships obfuscated and is not served): file helpers.
package com.baidu.mobstat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class bu {
    /** The file's text, or null when it cannot be read. */
    public static String a(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            return text.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
