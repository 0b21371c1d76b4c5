package util.pool;

public final class DoublePoint {
    public final double x;
    public final double y;

    /**
     * Only the third and fourth arguments are stored; the first two are ignored.
     */
    public DoublePoint(double d, double d2, double d3, double d4) {
        this.x = d3;
        this.y = d4;
    }
}
