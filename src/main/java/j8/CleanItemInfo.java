package j8;

/**
 * An entry of a clean list.
 */
public class CleanItemInfo {
}
