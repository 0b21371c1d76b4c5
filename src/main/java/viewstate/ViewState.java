package viewstate;

/**
 * State of a screen's data: status 1 loading, 2 data, 3 error (with error set).
 */
public class ViewState {
    public final int status;
    /**
     * Expected with status 3; nothing here ties it to the status.
     */
    public final Throwable error;

    public ViewState(int status, Throwable error) {
        this.status = status;
        this.error = error;
    }
}
