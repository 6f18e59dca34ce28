/*
 * Declares the asynchronous source of the config list and app config.
 */
package app.config.store

import app.config.AppConfig
import app.config.ConfigList
import io.reactivex.Single

interface ConfigProvider {
    fun getConfigList(): Single<ConfigList>
    fun getAppConfig(): Single<AppConfig>
}
