/*
 * Immutable float x,y pair taken from the constructor's first two arguments.
 */
package util.pool;

public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y, float unused) {
        this.x = x;
        this.y = y;
    }
}
