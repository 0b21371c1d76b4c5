package config

import cn.solroto.config.model.AppConfig

/**
 * Read access to the current remote config for the screens.
 */
object RemoteConfig {
    /**
     * Read on each access, so this always returns the config that updateConfig set last.
     */
    val data: AppConfig
        get() = ConfigManager.config
}
