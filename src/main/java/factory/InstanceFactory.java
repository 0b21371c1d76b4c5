package factory;

/**
 * Makes a new, empty instance of the type it stands for.
 */
public interface InstanceFactory {
    /**
     * Each call gives a fresh, empty instance. The return type is Object, so the caller casts.
     */
    Object createSortedSet();
}
