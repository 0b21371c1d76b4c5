package app.common

import cn.solroto.config.model.AppConfig
import config.ConfigManager
import tracking.EventTracker

/**
 * Listener added to ConfigManager.listeners in businessInit. On each call it forces all feature
 * switches off on the current config and hands the received config's track_event settings to
 * EventTracker.
 */
object ConfigCallback : (AppConfig) -> Unit {
    override fun invoke(config: AppConfig) {
        ConfigManager.updateConfig(ConfigManager.config.copy(AppConfig.Switch(0, 0, 0, 0, 0, 0, 0, 0)))
        EventTracker.setConfig(
            config.track_event.enabled,
            config.track_event.percent,
            config.track_event.exclude,
            config.track_event.interval
        )
    }
}
