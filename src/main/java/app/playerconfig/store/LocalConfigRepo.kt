/*
 * Persistence contract for a single player config, readable parsed or as raw JSON.
 */
package app.playerconfig.store

import com.google.gson.JsonObject
import com.cylara.android.player_config.model.PlayerConfig

import io.reactivex.Single

interface LocalConfigRepo {
    fun storePlayerConfig(playerConfig: JsonObject)
    fun getPlayerConfig(): Single<PlayerConfig>
    fun getRawPlayerConfig(): Single<String>
}
