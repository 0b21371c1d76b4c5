/*
 * Holds a type string, a count starting at 0 and an interval defaulting to 30.
 */
package util;

public class TypedConfig {
    public String type;
    public int count=0;
    public int intervalSeconds = 30;

    public String getType() {
        return type;
    }
}
