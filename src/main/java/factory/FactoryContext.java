package factory;

/**
 * What a factory is built with.
 */
public interface FactoryContext {
}
