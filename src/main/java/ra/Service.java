package ra;

/**
 * A type CleanUtils also serves as; it declares no members.
 */
public interface Service {
}
