/*
 * Loads the MVPD provider list, preferring a personalized list from the backend entitlements
 * endpoint and falling back to a DpmiRequest list. init must run first, because it stores the
 * configuration every fetch needs and then preloads the cache. getMvpdData runs the blocking
 * fetches on the io scheduler under a lock, caches one MvpdData and delivers results on the main
 * thread. Malformed fallback responses are published to malformedDpmiResponse.
 */
package playback.mvpd

import com.google.gson.Gson
import com.cylara.logic.config.AppConfig
import com.cylara.playback_auth.model.AuthMVPD
import com.cylara.playback_auth.model.DpmiResponse
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import playback.auth.DpmiRequest
import playback.auth.mvpd.MvpdApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MvpdManager {
    private var config: MvpdManagerConfig? = null

    /**
     * Replays the latest malformed fallback response text to new subscribers; it is fed by
     * fetchFallbackMvpdList.
     */
    val malformedDpmiResponse = BehaviorSubject.create<String>()

    /**
     * The single cached result. It is volatile because forceRefresh clears it outside the lock, on
     * io threads.
     */
    @Volatile private var mvpdData: MvpdData? = null

    /**
     * Built on first use, so the backend base URL is read from AppConfig at that point.
     */
    private val mvpdApi by lazy { createDefaultMvpdApi() }

    private fun createDefaultMvpdApi(): MvpdApi {
        val clientBuilder = OkHttpClient.Builder()
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        clientBuilder.addInterceptor(logInterceptor)
        val okHttpClient = clientBuilder.build()

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(AppConfig.getInstance().backendBaseUrl + "/mvpd/")
        retrofitBuilder.client(okHttpClient)
        val gson = Gson()
        val converter = GsonConverterFactory.create(gson)
        retrofitBuilder.addConverterFactory(converter)
        return retrofitBuilder.build().create(MvpdApi::class.java)
    }

    /**
     * Blocking fallback fetch. A null provider list becomes empty, so callers always receive a
     * list.
     */
    private fun fetchFallbackMvpdList(): List<AuthMVPD> {
        val dpimRequest = DpmiRequest(null, config?.dpimUrl, null)
        val response: DpmiResponse = dpimRequest.get()
        response.malformedResponse?.let { malformedDpmiResponse.onNext(it) }
        return response.providers.orEmpty()
    }

    private fun fetchPersonalizedMvpdList(): MvpdData {
        val zip = config!!.serviceZip

        // An empty list, a null body or any thrown error all fall back to the fallback list,
        // labelled FALLBACK.
        return try {
            mvpdApi.getEntitlements("nbcentertainment", "iOS2", zip)
                .execute()
                .body()
                ?.mvpdWhitelist
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.let { MvpdData(MvpdSource.PERSONALIZED, it) }
                ?: MvpdData(MvpdSource.FALLBACK, fetchFallbackMvpdList())
        } catch (ignored: Throwable) {
            MvpdData(MvpdSource.FALLBACK, fetchFallbackMvpdList())
        }
    }

    /**
     * Without init this throws, and the error reaches the Single's subscriber. A null source
     * follows the configuration flag. An explicit source is fetched as asked, though a
     * PERSONALIZED request can still return FALLBACK data.
     */
    private fun fetchMvpdData(source: MvpdSource?): MvpdData {
        val config = this.config ?: throw IllegalStateException("Not Initialised!")

        return when (source) {
            null -> if (config.isPersonalisedProvidersEnabled) {
                fetchPersonalizedMvpdList()
            } else {
                MvpdData(MvpdSource.FALLBACK, fetchFallbackMvpdList())
            }

            MvpdSource.PERSONALIZED -> fetchPersonalizedMvpdList()
            MvpdSource.FALLBACK -> MvpdData(MvpdSource.FALLBACK, fetchFallbackMvpdList())
        }
    }

    @JvmOverloads
    fun getMvpdData(forceRefresh: Boolean = false, source: MvpdSource? = null): Single<MvpdData> {
        return Single.fromCallable {
            if (forceRefresh) mvpdData = null

            synchronized(this) {
                val currentData = mvpdData

                when {
                    // Only requests with no source, or with the cached source, read or fill the
                    // cache. Example: if personalized fetching fell back, the cache holds
                    // FALLBACK, so each later PERSONALIZED request misses it and fetches again.
                    source == null || source == currentData?.source -> {
                        currentData ?: fetchMvpdData(source).also { mvpdData = it }
                    }

                    // A different source is fetched on demand without replacing the cached data
                    else -> {
                        fetchMvpdData(source)
                    }
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stores the configuration before preloading, since fetchMvpdData needs it; preload errors are
     * only logged.
     */
    fun init(config: MvpdManagerConfig) {
        this.config = config
        getMvpdData().subscribe(
            { /* Preloading */ },
            { timber.log.Timber.e(it) }
        )
    }

    /**
     * Shared instance, created when first read through the holder object.
     */
    companion object {
        val instance by lazy { SingletonHolder.instance }
    }

    private object SingletonHolder {
        val instance = MvpdManager()
    }
}
