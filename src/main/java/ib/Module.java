package ib;

/**
 * A part that is ordered by priority and can be reset.
 */
public interface Module {
    /**
     * The value modules are ordered by. This interface fixes no direction or range.
     */
    int getPriority();

    void reset();
}
