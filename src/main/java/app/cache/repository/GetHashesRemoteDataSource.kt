/*
 * Requests hashes for a batch of videos from the backend and turns the HTTP response into
 * VideoResponse objects. getHashes joins the video ids into a comma-separated form body and POSTs
 * it to the get_hashes endpoint, with the public key as the owner query parameter. It then
 * enqueues the call. The caller gets the outcome through onSuccess or onError on OkHttp's callback
 * thread, and ResponseMapper does the mapping together with the proxy server.
 */
package app.cache.repository

import android.text.TextUtils
import app.cache.model.VideoRequest
import app.cache.model.VideoResponse
import app.logging.Analytics2
import app.mapper.ResponseMapper
import com.cylara.logic.config.AppConfig
import com.danikula.videocache.HttpProxyCacheServer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class GetHashesRemoteDataSource(private val proxy: HttpProxyCacheServer) {


    fun getHashes(
        publicKey: String,
        videoRequests: List<VideoRequest>,
        onSuccess: (response: List<VideoResponse>) -> Unit,
        onError: (error: String) -> Unit,
    ) {
        val startTime = System.currentTimeMillis()
        val client = OkHttpClient()
        val idsString = getUrlFromIds(videoRequests)
        val url = "${AppConfig.getInstance().backendBaseUrl}/hashes/get_hashes.php/?owner=$publicKey"
        // The body has no media type; ids "a" and "b" give the text url=a,b.
        val body = RequestBody.create(
            null,
            "url=$idsString"
        )
        val request = Request.Builder()
            .method("POST", body)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The IOException detail is replaced by a fixed message.
                onError("There was an error on the request.")
            }

            override fun onResponse(call: Call, response: Response) {
                // Milliseconds from the start of getHashes until the response arrives, measured
                // before mapping.
                val processStartTiming = System.currentTimeMillis() - startTime
                Analytics2.instance.debug("SDK_METRICS", "Got network response in $processStartTiming")
                ResponseMapper.mapResponse(
                    response,
                    videoRequests,
                    proxy,
                    success = { onSuccess(it as ArrayList<VideoResponse>) },
                    error = { onError(it) }
                )
            }
        })
    }

    /** Returns the string that will be used on the get hashes call. */
    private fun getUrlFromIds(requests: List<VideoRequest>): String {
        val urlIds = requests.map { it.videoId }
        return TextUtils.join(",", urlIds)
    }
}
