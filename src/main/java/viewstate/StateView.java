package viewstate;

/**
 * A screen that switches between its loading, data and error views.
 */
public interface StateView {

    /**
     * Receives the failure so the screen can show it.
     */
    void showErrorView(Throwable error);

    void showDataView();

    void showDataLoading();
}
