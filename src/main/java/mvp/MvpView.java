package mvp;

/**
 * The view side of a presenter.
 */
public interface MvpView {
}
