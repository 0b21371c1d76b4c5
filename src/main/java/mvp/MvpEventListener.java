package mvp;

/**
 * Receives the events a view sends.
 */
public interface MvpEventListener {
    /**
     * The event is typed only as MvpView, so a receiver must check for any narrower type.
     */
    void onEventReceived(MvpView event);
}
