/*
 * Settings MvpdManager needs: the fallback URL, the personalization switch and the service ZIP.
 */
package playback.mvpd

data class MvpdManagerConfig(
    val dpimUrl: String,
    val isPersonalisedProvidersEnabled: Boolean,
    val serviceZip: String
)
