/*
 * Caches the config list and app config as Gson JSON in SharedPreferences, stamping each one with
 * the current time when it is stored.
 */
package app.config.store

import android.content.SharedPreferences
import app.config.AppConfig
import app.config.ConfigList
import com.google.gson.Gson
import io.reactivex.Single

internal class LocalConfigRepoImpl(
        private val prefs: SharedPreferences,
        private val gson: Gson,
        private val selectedConfigPath: String
) : LocalConfigRepo {

    private val configListKey = "configListKey"
    /**
     * The app config key is prefixed with the selected path, so each selection keeps its own entry
     * while the list entry is shared.
     */
    private val appConfigKey = "$selectedConfigPath.appConfigKey"

    override fun getConfigList(): Single<ConfigList> {
        return Single.fromCallable {
            val configString = prefs.getString(configListKey, null)
            // With no stored string fromJson returns null, and error then throws, so the Single
            // fails and the provider falls back to remote.
            gson.fromJson(configString, ConfigList::class.java) ?: error(Throwable("configList in prefs is null"))
        }
    }

    override fun getAppConfig(): Single<AppConfig> {
        return Single.fromCallable {
            val configString = prefs.getString(appConfigKey, null)
            gson.fromJson(configString, AppConfig::class.java)
                    ?: error(Throwable("appConfig in prefs is null"))
        }
    }

    override fun storeConfigList(configList: ConfigList) {
        // This mutates the passed object, so the caller's instance also carries the new timestamp;
        // apply writes asynchronously.
        configList.timestamp = System.currentTimeMillis()
        prefs.edit()
                .putString(configListKey, gson.toJson(configList))
                .apply()
    }

    override fun storeAppConfig(appConfig: AppConfig) {
        appConfig.timestamp = System.currentTimeMillis()
        prefs.edit()
                .putString(appConfigKey, gson.toJson(appConfig))
                .apply()
    }
}
