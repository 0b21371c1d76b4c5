/*
 * Mutable holder for one on/off switch, false until set.
 */
package util;

public class Flags {

    public boolean enabled = false;
}
