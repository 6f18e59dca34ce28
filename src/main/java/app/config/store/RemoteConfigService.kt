/*
 * Retrofit endpoints for the config list and a single app config, both placed under platform and
 * version path segments.
 */
package app.config.store

import app.config.AppConfig
import app.config.ConfigList
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface RemoteConfigService {

    @GET("{platform}/{version}/configs")
    fun fetchConfigList(
            @Path("platform") platform: String,
            @Path("version") version: String
    ): Single<ConfigList>

    /**
     * The path is the selected config path, or a brand resolved from the config list.
     */
    @GET("{platform}/{version}/{path}")
    fun fetchAppConfig(
            @Path("platform") platform: String,
            @Path("version") version: String,
            @Path("path") path: String
    ): Single<AppConfig>
}
