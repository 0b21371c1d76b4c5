package util

/**
 * True when this object's class lies in the package prefix, e.g. an ad SDK's own activity.
 */
fun Any.isFromPackage(prefix: String): Boolean = javaClass.name.startsWith(prefix)
