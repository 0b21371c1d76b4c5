package actions;

/**
 * An action run once when its work is done.
 */
public interface SimpleAction {
    /**
     * Called once when the work ends; it takes no result.
     */
    void onDone();
}
