/*
 * Mutable transform holder whose defaults are translation 0, scale 1 and visible false.
 */
package util.pool;

public final class TransformState {

    public float translateX;
    public float translateY;

    public boolean visible;

    public float scaleX = 1.0F;
    public float scaleY = 1.0F;

}
