/*
 * Stores a mock Adobe error code and description in a private SharedPreferences file and reads
 * them back as a MockAdobeError; a null context makes both methods do nothing.
 */
package playback.auth.util

import android.annotation.SuppressLint
import android.content.Context
import com.cylara.playback_auth.model.MockAdobeError

object MockAdobeErrorStore {
    @SuppressLint("ApplySharedPref")
    @JvmStatic
    fun setMockError(context: Context?, errorCode: String, errorDescription: String) {
        if (context != null) {
            val sessionToken = context.getSharedPreferences("playback-auth-mock-error", Context.MODE_PRIVATE)
            // Each value is written with its own blocking commit, so both are on disk when the
            // method returns.
            sessionToken.edit().putString("adobeMockErrorCode", errorCode).commit()
            sessionToken.edit().putString("adobeMockErrorDescription", errorDescription).commit()
        }
    }

    @JvmStatic
    fun getMockError(context: Context?): MockAdobeError? {
        if (context != null) {
            val sharedPreferences = context
                    .getSharedPreferences("playback-auth-mock-error", Context.MODE_PRIVATE)
            val mockErrorCode = sharedPreferences.getString("adobeMockErrorCode", null)
            val mockErrorDescription = sharedPreferences.getString("adobeMockErrorDescription", null)
            // An error is returned when either value is non-empty, and the missing one becomes
            // empty. If both are unset or empty, the method returns null.
            if ((mockErrorCode != null && !mockErrorCode.isEmpty()) || (mockErrorDescription != null && !mockErrorDescription.isEmpty())) {
                return MockAdobeError(mockErrorCode ?: "", mockErrorDescription ?: "")
            }
        }
        return null
    }
}
