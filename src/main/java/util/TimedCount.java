/*
 * Mutable pair of an int count and a long timestamp.
 */
package util;

public class TimedCount {

    public int count;
    public long timestamp;

    public TimedCount(int count, long timestamp) {
        this.count = count;
        this.timestamp = timestamp;
    }
}
