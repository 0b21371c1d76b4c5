package widget;

/**
 * A view whose radius an animation sets.
 */
public interface RadiusTarget {
    /**
     * Called with each value the animation reaches.
     */
    void setRadius(float radius);
}
