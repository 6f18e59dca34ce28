/*
 * Keeps the player config as one JSON string in SharedPreferences and reads it back parsed or raw;
 * a missing entry surfaces as an error on the Single.
 */
package app.playerconfig.store

import android.annotation.SuppressLint
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylara.android.player_config.model.PlayerConfig

import io.reactivex.Single

class LocalConfigRepoImpl(
    private val prefs: SharedPreferences,
    private val gson: Gson,
    env: String,
    key: String)

    : LocalConfigRepo {

    // One prefs entry per environment and config key
    private val prefsKey = env + key

    override fun getPlayerConfig(): Single<PlayerConfig> = Single.fromCallable {

            val json = prefs.getString(prefsKey, null)

            // With no entry, json is null and Gson returns null for it, which the next line turns
            // into an error; malformed JSON throws here and also errors the Single.
            val playerConfig = gson.fromJson(json, PlayerConfig::class.java)
            if (playerConfig == null) throw Throwable("player config in prefs is null")
            playerConfig
        }

    override fun getRawPlayerConfig(): Single<String> = Single.fromCallable {

            val json = prefs.getString(prefsKey, null)

            if (json == null) {
                throw Throwable("Player config in prefs is null")
            }

            json
        }

    @SuppressLint("ApplySharedPref")
    override fun storePlayerConfig(playerConfig: JsonObject)  {
        // Mutates the caller's object and replaces any existing timestamp with the current epoch
        // milliseconds.
        playerConfig.addProperty("timestamp", System.currentTimeMillis())

        val json = gson.toJson(playerConfig)
        // commit writes synchronously, so a read made right after storing sees the new entry.
        prefs.edit()
            .putString(prefsKey, json)
            .commit()
    }
}
