/*
 * Declares a factory that creates PlayerController2 instances on demand.
 */
package app.player.control

interface PlayerProvider {
  fun createController(): PlayerController2
}
