/*
 * Turns an HTTP hashes response into VideoResponse objects for a list of VideoRequest entries,
 * then resolves fallback videos before reporting. mapResponse seeds one response per request, and
 * parseHashes reads the body into a url-to-hash map. Each response whose id appears in that map
 * gets a proxied video URL, a thumbnail URL, its hash and its qualities through setResponseFields.
 * processFallbacks then asks ResourceFallback for a substitute video for each response whose
 * resolution passes is23VideoResolution, counting finished responses in a shared AtomicInteger.
 * The same mutated list reaches success only once that count equals the list size, while parse
 * problems go to error instead.
 */
package app.mapper

import app.cache.model.VideoRequest
import app.cache.model.VideoResponse
import app.logging.Analytics2
import app.utils.ImageQuality
import app.utils.ResourceFallback
import app.utils.VideoQuality
import app.utils.VideoUtils
import com.danikula.videocache.HttpProxyCacheServer
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ResponseMapper {
    companion object {
        /**
         * Class name as produced by Class.toString, used as the debug tag.
         */
        private val tag = ResponseMapper::class.java.toString()

        /**
         * Accepts only an object with a hashes array whose elements each have both url and hash
         * keys; key presence alone passes, whatever the value types.
         */
        private fun hashesResponseIsValid(response: JSONObject): Boolean {
            if(!response.has("hashes")) return false
            val hashes = response.optJSONArray("hashes") ?: return false
            for(i in 0 until hashes.length()) {
                val hash = hashes.optJSONObject(i)
                if(!hash.has("url") || !hash.has("hash")) return false
            }
            return true
        }

        /**
         * Builds one response per request, in the same order, with the hash left empty until a
         * match is found; the !! operators throw if a request's quality or imageQuality is null.
         */
        private fun initializeResponses(gardatixRequests: List<VideoRequest>) : List<VideoResponse> {
            val mappedVideos = gardatixRequests.map {
                VideoResponse(
                    id = it.videoId,
                    hash = "",
                    title = it.title,
                    subtitle = it.subtitle,
                    videoUrl = it.videoUrl,
                    quality = it.quality!!,
                    imageQuality = it.imageQuality!!
                )
            }
            return mappedVideos
        }

        /**
         * Responses are updated in place, so onCompletion receives the original list carrying any
         * fallback values.
         */
        fun processFallbacks(
            gardatixResponses: List<VideoResponse>,
            proxyCache: HttpProxyCacheServer,
            onCompletion: (List<VideoResponse>) -> Unit
        ) {
            // Completion fires once every response either needs no fallback or has received its fallback.
            val fallbackInvocations = AtomicInteger()
            val totalFallbacks = gardatixResponses.size
            gardatixResponses.forEach {
                // Responses whose resolution fails the check count as finished at once, with no
                // fallback request.
                if (!ResourceFallback.is23VideoResolution(it.resolution)) {
                    val count = fallbackInvocations.incrementAndGet()
                    // Counting and checking are one atomic step, so only the call that reaches
                    // the final count completes; with an empty list completion never
                    // fires.
                    if (count == totalFallbacks) onCompletion(gardatixResponses)
                    return@forEach
                }
                // The callback overwrites URL, thumbnail and qualities with the fallback's values,
                // and its counted invocation may be the one that completes; it.hash is still empty
                // for responses that found no map entry.
                ResourceFallback.loadVideoWithFallback(it.hash, it.resolution) { videoUrl, videoQuality ->
                    Analytics2.instance.debug("RESPONSE_MAPPER", "Got fallback for ${it.id}")
                    val invocation = fallbackInvocations.incrementAndGet()

                    val imageQuality = ResourceFallback.getThumbnailFallback(it.imageResolution)
                    val previewImage = VideoUtils.buildImageUrl(it.hash, imageQuality)
                    // The fallback URL goes through the proxy cache just like the primary one.
                    val proxiedVideoUrl = proxyCache.getProxyUrl(videoUrl)

                    setResponseFields(it, proxiedVideoUrl, previewImage, it.hash, videoQuality, imageQuality)

                    if (invocation == totalFallbacks) onCompletion(gardatixResponses)
                }
            }
        }

        /**
         * When parseHashes reports an error, the call returns early and success is never invoked;
         * a JSONException is turned into a fixed error message.
         */
        fun mapResponse(
            response: Response,
            gardatixRequests: List<VideoRequest>,
            proxyCache: HttpProxyCacheServer,
            success: (List<VideoResponse>) -> Unit,
            error: (String) -> Unit
        ) {
            try {
                val startTime = System.currentTimeMillis()
                val gardatixResponses = initializeResponses(gardatixRequests)

                val hashesMap = parseHashes(response, error) ?: return

                gardatixResponses.forEach {
                    // The map is keyed by each entry's url value, so a response matches when its
                    // id equals that value; unmatched responses keep an empty hash.
                    val hash = hashesMap[it.id]
                    if(hash != null) {
                        val rootUrl = VideoUtils.buildVideoUrl(hash, it.resolution)
                        Analytics2.instance.debug(tag, "VIDEO URL: $rootUrl VIDEO ID: ${it.id}")
                        val videoUrl = proxyCache.getProxyUrl(rootUrl)
                        val previewImage = VideoUtils.buildImageUrl(
                            hash,
                            it.imageResolution
                        )

                        setResponseFields(
                            response = it,
                            videoUrl = videoUrl,
                            thumbnailUrl = previewImage,
                            hash = hash,
                            videoQuality = it.resolution,
                            imageQuality = it.imageResolution
                        )
                    }
                }
                Analytics2.instance.debug(tag, "Finished processing response")

                // The elapsed time covers only seeding and primary mapping, because fallbacks run
                // afterwards.
                Analytics2.instance.debug("PREVIEW_SDK_METRICS", "Finished parsing in ${System.currentTimeMillis() - startTime}")
                processFallbacks(gardatixResponses, proxyCache) {
                    success(it)
                }

            } catch (ex: JSONException) {
                error("There was an error parsing the response.")
            }
        }

        private fun parseHashes(response: Response, onError: (String) -> Unit): Map<String, String>? {
            // string() consumes the OkHttp body, so it cannot be read a second time.
            val responseBody = response.body()?.string()
            if (responseBody.isNullOrBlank()) {
                onError("The response was empty.")
                return null
            }
            // A malformed body makes the JSONObject constructor throw JSONException, which
            // mapResponse catches.
            val jsonObject = JSONObject(responseBody)
            if (!hashesResponseIsValid(jsonObject)) {
                onError("GetHashes response was invalid.")
                return null
            }

            val hashes = jsonObject.optJSONArray("hashes")

            // Validation already guarantees the array exists, so this catches a present but empty
            // list.
            if (hashes != null && hashes.length() == 0) {
                onError("Hash response was empty. Pleas check your ids and public key.")
                return null
            }

            // Only the first element of each url and hash array is used; entries with a blank url
            // or hash are skipped, and a repeated url keeps the later hash. For example,
            // {"hashes":[{"url":["v1"],"hash":["h1"]}]} gives {v1 → h1}.
            return hashes?.run {
                val hashesMap = LinkedHashMap<String, String>()
                for (index in 0 until length()) {
                    val entry = optJSONObject(index)
                    val url = entry.optJSONArray("url").optString(0, "")
                    val hash = entry.optJSONArray("hash").optString(0, "")
                    if (!url.isNullOrBlank() && !hash.isNullOrBlank()) {
                        hashesMap[url] = hash
                    }
                }
                hashesMap
            } ?: LinkedHashMap()
        }

        private fun setResponseFields(
            response: VideoResponse,
            videoUrl: String,
            thumbnailUrl: String,
            hash: String,
            videoQuality: VideoQuality,
            imageQuality: ImageQuality,
        ) {
            // Mutates the shared response object, so the list later passed to success sees these
            // values.
            response.hash = hash
            response.previewUrl = videoUrl
            response.setThumbnailUrl(thumbnailUrl)
            response.resolution = videoQuality
            response.imageResolution = imageQuality
        }
    }
}
