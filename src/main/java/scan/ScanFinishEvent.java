package scan;

/**
 * Posted on the event bus when a clean has finished, so that screens showing junk sizes refresh.
 */
public class ScanFinishEvent {
}
