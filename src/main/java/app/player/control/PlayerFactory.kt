package app.player.control

import android.content.Context

/**
 * Default PlayerProvider that builds an ExoPlayer controller bound to the given Context.
 */
class PlayerFactory(private val context: Context) : PlayerProvider {
  override fun createController(): PlayerController2 = ExoPlayer(context)
}
