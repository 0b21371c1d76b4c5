/*
 * Empty class with no fields or methods, holding no state.
 */
package util;

public class Marker {
}
