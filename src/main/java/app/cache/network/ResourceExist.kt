/*
 * Checks asynchronously whether a url answers a HEAD request with success. The companion function
 * logs the url, builds a new OkHttp client and a HEAD request with no body, and enqueues the call.
 * The nested callback then reports true for a 2xx status and false for any other status, and
 * passes network IOExceptions to the error lambda.
 */
package app.cache.network

import app.logging.Analytics2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class ResourceExist {

    companion object {

        fun resourceExist(
            url: String,
            response: (isOk: Boolean) -> Unit,
            error: (Throwable) -> Unit
        ) {
            Analytics2.instance.info("sdk", "Checking if resource exists for url: $url")
            val client = OkHttpClient()
            val request = Request.Builder()
                .method("HEAD", null)
                .url(url)
                .build()
            // Returns at once; both lambdas run later on OkHttp's background thread.
            client.newCall(request).enqueue(ResourceExistCallback(response, error))
        }

        class ResourceExistCallback(
            private val onResult: (isOk: Boolean) -> Unit,
            private val onError: (Throwable) -> Unit
        ) : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onError.invoke(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    onResult.invoke(true)
                } else
                    onResult.invoke(false)
            }
        }
    }

}
