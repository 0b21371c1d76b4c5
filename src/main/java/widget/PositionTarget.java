package widget;

/**
 * A view that an animation turns, scales or fills by steps.
 */
public interface PositionTarget {
    void setRotation(float rotation);

    void setScale(float scale);

    /**
     * Progress is in whole steps, unlike the float rotation and scale.
     */
    void setProgress(int progress);
}
