package i7;

/**
 * What a process list load delivers to its screen.
 */
public interface ProcessCallback {
}
