package listener;

/**
 * Hears the sort order the user picked.
 */
public interface SelectionListener {
    /**
     * Called with the newly picked order; the values of sortType are set by the caller.
     */
    void onSortChanged(int sortType);
}
