/*
 * A deprecated subclass of core.Base that adds no members of its own.
 */
package compat;

@Deprecated
public class LegacyBase extends core.Base {
}
