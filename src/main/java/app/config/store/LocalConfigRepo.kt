/*
 * Declares reading and writing the cached config list and app config, with reads returned as
 * Singles.
 */
package app.config.store

import app.config.AppConfig
import app.config.ConfigList
import io.reactivex.Single

interface LocalConfigRepo {
    fun getConfigList(): Single<ConfigList>
    fun getAppConfig(): Single<AppConfig>
    fun storeConfigList(configList: ConfigList)
    fun storeAppConfig(appConfig: AppConfig)
}
