// Stand-in for Baidu Mobstat's br (the SDK ships obfuscated and is not served): the CUID in its
// older form, the identity it was made from (a) and the id, kept as the text "a|id".
package com.baidu.mobstat;

public class br {
    public final String a;
    final String id;

    br(String identity, String id) {
        this.a = identity;
        this.id = id;
    }

    /** Null for a text that holds no id. */
    public static br b(String text) {
        String[] parts = text == null ? new String[0] : text.trim().split("\\|", 2);
        return parts.length == 2 && !parts[1].isEmpty() ? new br(parts[0], parts[1]) : null;
    }

    @Override
    public String toString() {
        return a + "|" + id;
    }
}
