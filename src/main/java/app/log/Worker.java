package app.log;

/**
 * A worker that runs the logger's work off the calling thread.
 */
public interface Worker {
}
