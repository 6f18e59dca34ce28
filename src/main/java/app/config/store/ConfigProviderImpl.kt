/*
 * Serves the config list and app config from the local cache. It fetches from the remote repo when
 * the cache read fails or the entry is older than the stale timeout. Remote results are stored
 * locally before they are passed on. The remote app config path is resolved through getConfigList,
 * so fetching an app config may also refresh the list. An entry that is past only the update
 * timeout is returned at once, while a refresh runs on the io scheduler.
 */
package app.config.store

import app.config.AppConfig
import app.config.ConfigList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class ConfigProviderImpl(
        private val localConfigRepo: LocalConfigRepo,
        private val remoteConfigRepo: RemoteConfigRepo,
        private val selectedConfigPath: String,
        private val appConfigData: AppConfigData
) : ConfigProvider {

    /**
     * Holds the subscriptions of the background refreshes started by the two update methods.
     */
    private val disposables = CompositeDisposable()

    private fun getRemoteAppConfig(): Single<AppConfig> {
        timber.log.Timber.tag("appConfigDebug").d("getRemoteAppConfig")
        return getConfigList()
                .flatMap {
                    // The path is resolved from the list, so an empty selected path picks a brand
                    // from that list.
                    remoteConfigRepo.getAppConfig(getSelectedConfigPath(it))
                            .map {
                                localConfigRepo.storeAppConfig(it)
                                it
                            }
                }
    }

    private fun getRemoteConfigList(): Single<ConfigList> {
        return remoteConfigRepo.getConfigList()
                .map {
                    localConfigRepo.storeConfigList(it)
                    it
                }
    }

    private fun updateLocalAppConfigWithRemote() {
        val disposable: Disposable = getConfigList()
                .flatMap {
                    remoteConfigRepo.getAppConfig(getSelectedConfigPath(it))
                            .map {
                                timber.log.Timber.tag("appConfigDebug").d("storing local config async")
                                localConfigRepo.storeAppConfig(it)
                                it
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    timber.log.Timber.tag("appConfigDebug").d("fetched remote app config")
                }, {
                    // background update failures are ignored
                })
        // Kept so the in-flight refresh can be disposed along with the other subscriptions.
        disposable.addTo(disposables)
    }

    private fun updateLocalConfigListWithRemote() {
        val disposable: Disposable = remoteConfigRepo.getConfigList()
                .map {
                    timber.log.Timber.tag("appConfigDebug").d("storing local config list")
                    localConfigRepo.storeConfigList(it)
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    timber.log.Timber.tag("appConfigDebug").d("fetched remote config list")
                }, {
                    // background update failures are ignored
                })
        disposable.addTo(disposables)
    }

    /**
     * True when the timestamp is more than staleTimeoutSeconds before now. For example, with 3600
     * s and now at 10,000,000 ms the cutoff is 6,400,000, so a timestamp of 6,000,000 is stale.
     */
    private fun isStale(timestamp: Long): Boolean {
        return (System.currentTimeMillis() - appConfigData.staleTimeoutSeconds * 1000) > timestamp
    }

    /**
     * Callers test this only after isStale is false, so it matters only when the update timeout is
     * shorter than the stale timeout.
     */
    private fun needsUpdate(timestamp: Long): Boolean {
        return (System.currentTimeMillis() - appConfigData.updateTimeoutSeconds * 1000) > timestamp
    }

    /**
     * An empty selected path falls back to the brand of the config marked default. If there is
     * none, or its brand is null, it uses the first config's brand; first() throws on an empty
     * list, which fails the Single.
     */
    private fun getSelectedConfigPath(configList: ConfigList): String {
        if (selectedConfigPath.isEmpty()) {
            return configList.configs.firstOrNull { it.isDefault }?.brand
                    ?: configList.configs.first().brand.orEmpty()
        }

        return selectedConfigPath
    }

    override fun getConfigList(): Single<ConfigList> {
        return localConfigRepo.getConfigList()
                .onErrorResumeNext {
                    getRemoteConfigList()
                }
                .flatMap {
                    // Stale data waits for the remote result; data that is past only the update
                    // timeout is returned now and refreshed in the background.
                    if (isStale(it.timestamp)) {
                        getRemoteConfigList()
                    } else if (needsUpdate(it.timestamp)) {
                        updateLocalConfigListWithRemote()
                        Single.just(it)
                    } else {
                        Single.just(it)
                    }
                }
    }

    override fun getAppConfig(): Single<AppConfig> {
        timber.log.Timber.tag("appConfigDebug").d("getAppConfig")
        return localConfigRepo.getAppConfig()
                .onErrorResumeNext {
                    timber.log.Timber.tag("appConfigDebug").d("error retrieving local config, will fetch remote config")
                    getRemoteAppConfig()
                }
                .flatMap {
                    if (isStale(it.timestamp)) {
                        timber.log.Timber.tag("appConfigDebug").d("local config is stale, returning remote config")
                        getRemoteAppConfig()
                    } else if (needsUpdate(it.timestamp)) {
                        timber.log.Timber.tag("appConfigDebug").d("local config needs update, updating in background")
                        updateLocalAppConfigWithRemote()
                        timber.log.Timber.tag("appConfigDebug").d("returning config")
                        Single.just(it)
                    } else {
                        timber.log.Timber.tag("appConfigDebug").d("returning config")
                        Single.just(it)
                    }
                }
    }
}
