/*
 * Factory for the player config store's dependencies, plus a holder for the repos and provider
 * registered with it. The HTTP pieces chain in order. provideHttpClient gives a builder, and
 * addLoggingInterceptor adds body logging. addHeadersInterceptor adds the Accept header and builds
 * the client. provideConfigApi then wraps that client with the Gson converter and the RxJava 2
 * call adapter into a ConfigApi. The registered objects stay null until their register call.
 */
package app.playerconfig.store

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.cylara.android.player_config.model.PlayerConfigEnvironment
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the pieces of the player config store (like app.config.store.NetworkModule does for the
 * app config) and keeps the repos and provider it was handed.
 */
class Gradient {
    /**
     * Each holder is set only through its register method; a later register replaces the earlier
     * object.
     */
    var localConfigRepo: LocalConfigRepo? = null
        private set
    var remoteConfigRepo: RemoteConfigRepo? = null
        private set
    var configProvider: ConfigProvider? = null
        private set

    fun provideSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("player_config", Context.MODE_PRIVATE)

    fun provideConfigGson(): Gson = Gson()

    /**
     * The environment's folder name under the player config base URL, e.g. "prod".
     */
    fun provideEnvironmentName(environment: PlayerConfigEnvironment, resources: Resources): String =
        environment.pathName

    fun registerLocalRepo(repo: LocalConfigRepo) {
        localConfigRepo = repo
    }

    fun registerRemoteRepo(repo: RemoteConfigRepo) {
        remoteConfigRepo = repo
    }

    fun registerConfigProvider(provider: ConfigProvider) {
        configProvider = provider
    }

    fun provideHttpClient(): OkHttpClient.Builder = OkHttpClient.Builder()

    /**
     * Logs the full request and response bodies of each call made with the client.
     */
    fun addLoggingInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))

    /**
     * Asks for JSON on every config request and builds the client.
     */
    fun addHeadersInterceptor(builder: OkHttpClient.Builder): OkHttpClient =
        builder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
        }.build()

    fun provideConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * Retrofit requires a base URL with a path to end in a slash, or build throws.
     */
    fun provideConfigApi(client: OkHttpClient, converterFactory: GsonConverterFactory, baseUrl: String): ConfigApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ConfigApi::class.java)
}
