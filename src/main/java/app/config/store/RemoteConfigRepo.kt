/*
 * Declares fetching the config list, and one app config by path, from remote.
 */
package app.config.store

import app.config.AppConfig
import app.config.ConfigList
import io.reactivex.Single

interface RemoteConfigRepo {
    fun getConfigList(): Single<ConfigList>
    fun getAppConfig(path: String): Single<AppConfig>
}
