/*
 * Contract that exposes the player config either parsed or as raw JSON text.
 */
package app.playerconfig.store

import com.cylara.android.player_config.model.PlayerConfig

import io.reactivex.Single

interface ConfigProvider {
    val playerConfig: Single<PlayerConfig>
    val rawPlayerConfig: Single<String>
}
