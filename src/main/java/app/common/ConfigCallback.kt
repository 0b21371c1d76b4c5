package app.common

import cn.solroto.config.model.AppConfig
import config.ConfigManager
import tracking.EventTracker

/**
 * Runs each time a config arrives. It forces every feature switch off and applies the tracking
 * settings from the new config.
 */
object ConfigCallback : (AppConfig) -> Unit {
    override fun invoke(p1: AppConfig) {
        ConfigManager.updateConfig(ConfigManager.config.copy(AppConfig.Switch(0, 0, 0, 0, 0, 0, 0, 0)))
        EventTracker.setConfig(
            p1.track_event.enabled,
            p1.track_event.percent,
            p1.track_event.exclude,
            p1.track_event.interval
        )
    }
}
