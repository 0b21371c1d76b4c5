package app.wifi

/**
 * The result page builds its groups with named arguments; the group's type is also its id and kind.
 */
fun WiFiResultParent(type: Long, icon: Int, title: String, list: List<WiFiResultChild>) =
    WiFiResultParent(type, icon, title, type.toInt(), list)
