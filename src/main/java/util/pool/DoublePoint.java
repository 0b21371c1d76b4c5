/*
 * Immutable pair of double coordinates, set once in the constructor from its last two arguments.
 */
package util.pool;

public final class DoublePoint {
    public final double x;
    public final double y;

    public DoublePoint(double unused1, double unused2, double x, double y) {
        this.x = x;
        this.y = y;
    }
}
