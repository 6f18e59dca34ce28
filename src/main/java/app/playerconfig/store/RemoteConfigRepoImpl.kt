/*
 * Binds an environment name and key, fixed at construction, to every ConfigApi request.
 */
package app.playerconfig.store

import com.google.gson.JsonObject

import io.reactivex.Single

class RemoteConfigRepoImpl(
    private val configApi: ConfigApi,
    private val env: String,
    private val key: String)
    : RemoteConfigRepo {

    override fun fetchConfig(): Single<JsonObject> {
        return configApi.fetchConfig(env, key)
    }
}
