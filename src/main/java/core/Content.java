package core;

/**
 * The content a pool entry carries.
 */
public class Content {
}
