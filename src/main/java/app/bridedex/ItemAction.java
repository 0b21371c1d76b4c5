package app.bridedex;

/**
 * What a recommended item or clean card starts when it is tapped.
 */
public interface ItemAction {
}
