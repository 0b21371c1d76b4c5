/*
 * Empty class declaring no members, so its instances hold nothing.
 */
package util;

public class Placeholder {
}
