package core;

/**
 * The base that compat.LegacyBase extends; neither has members or users.
 */
public class Base {
}
