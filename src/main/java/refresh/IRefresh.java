package refresh;

/**
 * The pull-to-refresh control around a list.
 */
public interface IRefresh {

    /**
     * false stops the user from pulling to refresh; true allows it again.
     */
    void setEnableRefresh(boolean enable);
}
