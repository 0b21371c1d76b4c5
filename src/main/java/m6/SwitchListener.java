package m6;

/**
 * Told when the switch of a list row is turned on or off.
 */
public interface SwitchListener {
    /**
     * position is the row's index in the list; checked is the switch's new state.
     */
    void onSwitchChanged(int position, boolean checked);
}
