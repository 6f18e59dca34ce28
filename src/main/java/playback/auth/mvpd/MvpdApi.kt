/*
 * Retrofit interface that gets localized MVPD entitlements, filtered by brand, platform and zip
 * query parameters.
 */
package playback.auth.mvpd

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MvpdApi {
    @GET("localized-mvpd/entitlements/")
    fun getEntitlements(@Query("brand") brand: String,
                        @Query("platform") platform: String,
                        @Query("zip") zip: String): Call<MvpdResponse>
}
