package l3;

/**
 * Makes the map a holder stores its entries in.
 */
public interface ObjectFactory {
    /**
     * The return type is Object, so the kind of map is left to the implementation.
     */
    Object createMap();
}
