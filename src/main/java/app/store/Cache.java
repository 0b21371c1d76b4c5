package app.store;

/**
 * The app-wide cache held by AppContextHolder.store.
 */
public class Cache {
}
