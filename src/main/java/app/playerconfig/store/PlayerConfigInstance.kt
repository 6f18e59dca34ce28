/*
 * Wires a preferences-backed local repo, a Retrofit-backed remote repo and ConfigProviderImpl into
 * one shared instance that callers reach through getOrCreate. Construction resolves the
 * environment name and builds the local repo. It then chains the HTTP client through two
 * interceptor calls into a ConfigApi and finally combines both repos with the timeout data. Each
 * part is passed to a gradient register call as soon as it is built.
 */
package app.playerconfig.store

import android.app.Application

import com.cylara.android.player_config.model.PlayerConfigEnvironment
import com.cylara.logic.R

class PlayerConfigInstance
constructor(
    application: Application,
    playerConfigEnvironment: PlayerConfigEnvironment,
    playerConfigData: PlayerConfigData,
    key: String
) {
    val configProvider: ConfigProvider

    companion object {

        /**
         * Shared by all callers and set on the first getOrCreate call.
         */
        private var instance: PlayerConfigInstance? = null

        /**
         * Synchronized so that concurrent first calls construct only one instance; later calls
         * ignore their arguments and return the first instance.
         */
        @Synchronized
        fun getOrCreate(
            application: Application,
            playerConfigEnvironment: PlayerConfigEnvironment,
            playerConfigData: PlayerConfigData,
            key: String
        ): PlayerConfigInstance? {

            if (instance == null) {
                instance = PlayerConfigInstance(
                    application,
                    playerConfigEnvironment,
                    playerConfigData,
                    key
                )
            }
            return instance
        }
    }

    init {

        val gradient = Gradient()

        val prefs = gradient.provideSharedPreferences(application)

        val gson = gradient.provideConfigGson()

        val environmentName = gradient.provideEnvironmentName(playerConfigEnvironment, application.resources)

        val localRepo : LocalConfigRepo = LocalConfigRepoImpl(prefs, gson, environmentName, key)

        gradient.registerLocalRepo(localRepo)

        val okhttpClient = gradient.provideHttpClient()
        val loggingInterceptor = gradient.addLoggingInterceptor(okhttpClient)
        // Each call takes the previous call's result, and the last result is what provideConfigApi
        // receives.
        val headersInterceptor = gradient.addHeadersInterceptor(loggingInterceptor)

        val converterFactory = gradient.provideConverterFactory(gradient.provideConfigGson())

        // Together with ConfigApi's relative path, requests go to the backend base URL plus
        // /config/android/player/{env}/{key}.json.
        val baseUrl = application.getString(R.string.backend_base_url) + "/config/android/player/"

        val retrofit: ConfigApi = gradient.provideConfigApi(headersInterceptor, converterFactory, baseUrl)

        val environmentNameProvider =
            gradient.provideEnvironmentName(playerConfigEnvironment, application.resources)

        val remoteRepo = RemoteConfigRepoImpl(retrofit, environmentNameProvider, key)

        gradient.registerRemoteRepo(remoteRepo)

        val configProvider = ConfigProviderImpl(localRepo, remoteRepo, playerConfigData)

        gradient.registerConfigProvider(configProvider)

        this.configProvider = configProvider
    }
}
