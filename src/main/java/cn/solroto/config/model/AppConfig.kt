package cn.solroto.config.model

/**
 * The remote config as the config server sends it. Every field has a default, so a missing key keeps
 * the default value and an empty config turns every feature off.
 */
data class AppConfig(
    val switch: Switch = Switch(),
    val totalOpen: Boolean = false,
    val track_event: TrackEvent = TrackEvent(),
    val home_insert_ad: HomeInsertAd = HomeInsertAd()
) {
    /**
     * Feature switches, 1 = on. Only the first four are read by the app; the other four are kept
     * so the config keeps all eight switches the server sends.
     */
    data class Switch(
        val wp_keepalive: Int = 0,
        val clean_tab: Int = 0,
        val info_tab: Int = 0,
        val exit_wp_setting: Int = 0,
        val switch_5: Int = 0,
        val switch_6: Int = 0,
        val switch_7: Int = 0,
        val switch_8: Int = 0
    )

    /**
     * Event tracking: on/off, the percent of events sent, event names never sent, and the least
     * number of seconds between two sends of one event.
     */
    data class TrackEvent(
        val enabled: Boolean = false,
        val percent: Int = 0,
        val exclude: List<String> = emptyList(),
        val interval: Long = 0
    )

    /**
     * Home interstitial: seconds before the first show, seconds between shows, shows per day.
     */
    data class HomeInsertAd(
        val first_show: Int = 0,
        val show_interval: Int = 0,
        val show_limit: Int = 0
    )
}
