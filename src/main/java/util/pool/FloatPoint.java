package util.pool;

public final class FloatPoint {
    public final float x;
    public final float y;

    /**
     * The third argument is ignored.
     */
    public FloatPoint(float f, float f2, float f3) {
        this.x = f;
        this.y = f2;
    }
}
