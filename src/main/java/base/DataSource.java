package base;

/**
 * Where a screen's data of type T comes from.
 */
public interface DataSource<T> {
}
