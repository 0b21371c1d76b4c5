package base;

/**
 * A screen with pull-to-refresh.
 */
public interface RefreshView {

    boolean enableRefresh();
}
