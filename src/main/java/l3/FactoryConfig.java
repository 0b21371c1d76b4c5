package l3;

/**
 * What an ObjectFactory is built with.
 */
public interface FactoryConfig {
}
