/*
 * Serves the player config from local preferences and falls back to the remote endpoint when
 * nothing readable is stored. Every remote fetch is written to the local repo and then read back,
 * so callers get the stored form. A config older than the stale timeout makes the caller wait for
 * a fresh fetch. One older than the update timeout is returned at once, while a background fetch
 * rewrites the stored copy. Background subscriptions are kept in one CompositeDisposable.
 */
package app.playerconfig.store

import com.google.gson.JsonObject
import com.cylara.android.player_config.model.PlayerConfig

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer

import timber.log.Timber

class ConfigProviderImpl (
    private val localConfigRepo: LocalConfigRepo,
    private val remoteConfigRepo: RemoteConfigRepo,
    private val configData: PlayerConfigData)
    : ConfigProvider {

    private val disposables = CompositeDisposable()

    override val playerConfig: Single<PlayerConfig>
        get() {
            Timber.tag("playerConfigDebug").d("getPlayerConfig")
            return localConfigRepo.getPlayerConfig()
                .onErrorResumeNext {
                    Timber.tag("playerConfigDebug").d("error loading local config, returning remote config")
                    getRemotePlayerConfig() }
                .flatMap {
                    // Stale is tested first because, with the defaults, a config older than 14
                    // days is also older than 5 minutes; swapping the branches would return the
                    // stale copy and only refresh it in the background.
                    when {
                        isStale(it.timestamp) -> {
                            Timber.tag("playerConfigDebug").d("config stale, updating in background")
                            // Unlike the needsUpdate branch, an error from this fetch reaches the
                            // subscriber, and the cached copy is not returned.
                            getRemotePlayerConfig()
                        }
                        needsUpdate(it.timestamp) -> {
                            Timber.tag("playerConfigDebug").d("config needs update, updating in background")
                            updateLocalConfigInBackground()
                            Single.just(it)
                        }
                        else -> Single.just(it)
                    }
                }
        }

    // Falls back to fetching and storing the remote config, then reads the stored raw JSON again
    override val rawPlayerConfig: Single<String>
        get() = localConfigRepo.getRawPlayerConfig()
            .onErrorResumeNext {
                getRemotePlayerConfig()
                        .flatMap { localConfigRepo.getRawPlayerConfig() }
            }

    /**
     * Stores the fetched JSON and answers with a fresh local read, so the result matches what was
     * persisted.
     */
    private fun getRemotePlayerConfig(): Single<PlayerConfig> {
            Timber.tag("playerConfigDebug").d("getRemotePlayerConfig()")
            return remoteConfigRepo.fetchConfig()
                    .flatMap {
                        Timber.tag("playerConfigDebug").d("storing remote config locally")
                        localConfigRepo.storePlayerConfig(it)
                        localConfigRepo.getPlayerConfig()
                    }
        }

    private object ConfigUpdateLogger: BiConsumer<JsonObject, Throwable> {
        /**
         * Runs once with either the stored config or the error, and the other argument is null.
         */
        override fun accept(config: JsonObject?, throwable: Throwable?) {
            Timber.d("local app config updated")        }
    }

    private fun updateLocalConfigInBackground()  {

        val disposable =
            remoteConfigRepo.fetchConfig()
                .map { config ->
                    localConfigRepo.storePlayerConfig(config)
                    config
                }
                .subscribe(ConfigUpdateLogger)

        disposables.add(disposable)
    }

    // timestamp is in milliseconds, the timeouts in seconds
    private fun isStale(timestamp: Long): Boolean {
        // With the default stale timeout of 1,209,600 s, the cutoff is now minus 1,209,600,000 ms;
        // only timestamps strictly before it count as stale.
        return System.currentTimeMillis() - configData.staleTimeoutSeconds * 1000 > timestamp
    }

    private fun needsUpdate(timestamp: Long): Boolean {
        return System.currentTimeMillis() - configData.updateTimeoutSeconds * 1000 > timestamp
    }

}
