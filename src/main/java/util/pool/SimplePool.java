/*
 * Fixed-size backing store for pooled objects, with array length set once from maxPoolSize and
 * poolSize starting at zero.
 */
package util.pool;

public class SimplePool<T> {
    public final Object[] pool;
    public int poolSize;

    public SimplePool(int maxPoolSize) {
        boolean valid = true;
        // A size of zero or less throws IllegalArgumentException before any array is allocated.
        if (maxPoolSize <= 0) {
            valid = false;
        }
        if (valid) {
            this.pool = new Object[maxPoolSize];
            return;
        }
        throw new IllegalArgumentException("The max pool size must be > 0".toString());
    }
}
