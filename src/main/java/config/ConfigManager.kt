package config

import android.content.Context
import app.config.ConfigApi
import cn.solroto.config.model.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the current remote config. The last fetched config is cached in the app's preferences, so
 * the next start can apply it before a new fetch arrives.
 */
object ConfigManager {
    /**
     * Must be set before getCachedConfig or fetch reads the preferences; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var channel = ""
    var baseUrl = ""
    var config = AppConfig()
    /**
     * Copy-on-write, so a listener may add or remove listeners while a fetch is iterating them.
     */
    val listeners: MutableList<(AppConfig) -> Unit> = CopyOnWriteArrayList()

    private val gson = Gson()
    /**
     * Main dispatcher, so the listeners and the callback run on the main thread. SupervisorJob
     * keeps one failed child from cancelling later fetches.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun preferences() = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    fun getCachedConfig(): AppConfig? {
        // Null when nothing has been cached yet, and also when the stored JSON no longer parses.
        val json = preferences().getString("config", null) ?: return null
        return try {
            gson.fromJson(json, AppConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only replaces the current config; listeners hear fetched configs, not updates.
     */
    fun updateConfig(config: AppConfig) {
        this.config = config
    }

    fun fetchConfig() {
        fetch {}
    }

    /**
     * Fetches the config for the channel. A fetched config is cached, applied and passed to the
     * listeners; on failure the current config stays. The callback runs on the main thread either
     * way.
     */
    fun fetch(callback: () -> Unit) {
        scope.launch {
            try {
                // The system property config.base_url points the fetch at another server (runs and
                // tests use one on this machine).
                val api = Retrofit.Builder()
                    .baseUrl(System.getProperty("config.base_url") ?: baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(ConfigApi::class.java)
                val response = api.fetchConfigByCode(channel)
                val fetched = response.data
                // A non-zero code or missing data leaves both the cache and the current config
                // untouched.
                if (response.code == 0 && fetched != null) {
                    // The config is cached before the listeners run, so it is kept for the next
                    // start even if a listener throws.
                    preferences().edit().putString("config", gson.toJson(fetched)).apply()
                    updateConfig(fetched)
                    listeners.forEach { it(fetched) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Outside the try, so the caller hears back after a success, a rejected response or an
            // exception alike.
            callback()
        }
    }
}
