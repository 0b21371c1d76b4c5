package mvp;

/**
 * The presenter side: attached to its view when the screen is created, detached when it goes.
 */
public interface MvpPresenter {
    void attach(MvpView view);

    /**
     * Pairs with attach: one detach for each attach, when the screen goes.
     */
    void detach();
}
