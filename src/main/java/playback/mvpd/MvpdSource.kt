/*
 * Where an MvpdData list came from, or which origin is requested.
 */
package playback.mvpd

enum class MvpdSource {
    PERSONALIZED, FALLBACK
}
