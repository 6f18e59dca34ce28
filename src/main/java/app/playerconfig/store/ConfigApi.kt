/*
 * Retrofit endpoint that fetches one config JSON object, chosen by environment and key.
 */
package app.playerconfig.store

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApi {

    @GET("{env}/{key}.json")
    fun fetchConfig(
        @Path("env") env: String,
        @Path("key") key: String): Single<JsonObject>
}
