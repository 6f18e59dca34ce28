/*
 * Fetches the configuration list and a chosen app configuration from the remote service. Each
 * request sends the platform and version from appConfigData.
 */
package app.config.store

import app.config.AppConfig
import app.config.ConfigList
import io.reactivex.Single

internal class RemoteConfigRepoImpl(
    private val configApi: RemoteConfigService,
    private val appConfigData: AppConfigData
) : RemoteConfigRepo {

    override fun getConfigList(): Single<ConfigList> {
        // The list is rebuilt to keep only entries whose brand equals the app's brand. Its
        // timestamp is not copied, so it always resets to the default 0.
        return configApi.fetchConfigList(appConfigData.platform, appConfigData.version)
            .map { configList ->
                ConfigList(
                    baseUrl = configList.baseUrl,
                    configs = configList.configs
                        .filter { it.brand == appConfigData.brand }
                )
            }
    }

    override fun getAppConfig(selectedConfigPath: String): Single<AppConfig> {
        return configApi.fetchAppConfig(
            platform = appConfigData.platform,
            version = appConfigData.version,
            path = selectedConfigPath
        )
    }
}
