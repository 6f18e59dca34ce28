/*
 * Gson model for the entitlements reply; mvpdWhitelist is null when absent.
 */
package playback.auth.mvpd

import com.google.gson.annotations.SerializedName
import com.cylara.playback_auth.model.AuthMVPD

data class MvpdResponse(@SerializedName("mvpdWhitelist") val mvpdWhitelist: List<AuthMVPD>?)
