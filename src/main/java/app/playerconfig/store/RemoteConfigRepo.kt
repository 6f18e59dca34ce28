/*
 * Contract for fetching the player config JSON from the server.
 */
package app.playerconfig.store

import com.google.gson.JsonObject

import io.reactivex.Single

interface RemoteConfigRepo {
    fun fetchConfig(): Single<JsonObject>
}
