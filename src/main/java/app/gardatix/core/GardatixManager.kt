/*
 * Sends batches of video requests, with the public key, through a repository that the constructor
 * builds from a cache source and a proxy-backed remote source. getGardatixResponses validates the
 * batch and allows only one repository call at a time, using a flag that both repository callbacks
 * clear. It posts the result or error to the listener on the main thread. clearCache separately
 * deletes everything under the video-cache folder in the external cache directory.
 */
package app.gardatix.core

import android.content.Context
import android.os.Handler
import app.logging.LogLevel
import app.gardatix.core.logging.LoggerInstance
import app.cache.model.VideoRequest
import app.cache.model.VideoResponse
import app.cache.network.ProxyProvider
import app.cache.repository.GetHashesCacheDataSource
import app.cache.repository.GetHashesDataRepository
import app.cache.repository.GetHashesRemoteDataSource
import app.utils.VideoUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Covers the unchecked cast of the repository response to ArrayList<VideoResponse> in the success
 * callback.
 */
@Suppress("UNCHECKED_CAST")
class GardatixManager @JvmOverloads constructor(
        private val context: Context,
        private val publicKey: String,
        logLevel: LogLevel = LogLevel.None) {

  private val requestHandler: GetHashesDataRepository
  /**
   * Set just before a repository call and reset in both its success and error callbacks; while it
   * is true, new calls get an error and are not queued.
   */
  private var requestInProgress = false
  private val requestQueue: MutableList<VideoRequest> = CopyOnWriteArrayList()

  private val callbacks: MutableList<GardatixListener?> = CopyOnWriteArrayList()
  private val requestMode = RequestMode.GetHashes

  /**
   * getGardatixResponses sends rejected calls here directly on the caller's thread and posts
   * repository results to the main thread.
   */
  interface GardatixListener {

    fun onSuccess(responses: ArrayList<VideoResponse>)

    fun onError(error: String)
  }

  init {
    LoggerInstance.get().setLogLevel(logLevel)

    if (context is GardatixListener) {
      val listener: GardatixListener = context
    }

    val cache = GetHashesCacheDataSource()
    val proxyProvider = ProxyProvider.getProxy(context)
    val remoteDataSource = GetHashesRemoteDataSource(proxyProvider)
    requestHandler = GetHashesDataRepository(cache, remoteDataSource)

  }


  /**
   * Clears all the cached segments from the disk
   */
  fun clearCache(context: Context) {
    // Only the folder's contents are removed, because cleanDirectory deletes the children and
    // keeps the folder itself.
    val cacheDir = File(context.externalCacheDir, "video-cache")
    cleanDirectory(cacheDir)
  }

  private fun cleanDirectory(directory: File) {
    if (!directory.exists()) {
      return
    }
    directory.listFiles()?.forEach { file: File ->
      delete(file)
    }
  }

  private fun delete(file: File) {
    // Anything that is not an existing regular file, such as a directory, is emptied first so that
    // deleteOrThrow can remove it; a missing path passes through, since both helpers skip it.
    if (!file.isFile || !file.exists()) {
      cleanDirectory(file)
    }
    deleteOrThrow(file)
  }

  /**
   * Deletes a single file or an already emptied directory.
   *
   * Unlike File.delete(), an exception is thrown when an existing file cannot be deleted.
   *
   * @param file file or directory to delete
   * @throws IOException if the file exists and cannot be deleted
   */
  private fun deleteOrThrow(file: File) {
    if (file.exists() && !file.delete()) {
      throw IOException("File ${file.canonicalPath} can not be deleted")
    }
  }

  fun getGardatixResponses(videos: ArrayList<VideoRequest>, measurement: Measurement?, listener: GardatixListener) {
    // An empty batch is rejected at once, before timing or validation start.
    if (videos.size == 0) {
      listener.onError("You requested gardatix ocntents for an empty request.Please call the method with some items.")
      return
    }

    val start = System.currentTimeMillis()


    var requests: MutableList<VideoRequest> = CopyOnWriteArrayList(videos)

    // Results are delivered on the main thread
    val looper = context.mainLooper
    val mainHandler = Handler(looper)


    // Validation runs before the in-progress check, so missing qualities are reported even for a
    // call that is then rejected.
    checkValidRequests(requests, measurement)

    // This rejection is not posted to mainHandler, so it reaches the listener on the calling
    // thread.
    if (requestInProgress) {
      LoggerInstance.get().warningLogger(TAG, "A request to Gardatix was being processed while you requested a new one.")
      return listener.onError("A request to Gardatix was scheduled. Please wait until the previous one is done.")
    }
    requestInProgress = true
    requestHandler.getHashes(publicKey, requests, { response ->
      LoggerInstance.get().metricsLogger("GARDATIX_METRICS", "Got ${videos.size} responses in ${System.currentTimeMillis() - start}")
      // The flag is reset on the callback's own thread right after posting, so the listener may
      // run before or after the reset.
      mainHandler.post { listener.onSuccess(response as ArrayList<VideoResponse>) }
      requestInProgress = false
    }, { error ->
      LoggerInstance.get().metricsLogger("GARDATIX_METRICS", "Error getting Gardatix requests. Total time: ${System.currentTimeMillis() - start}")
      mainHandler.post { listener.onError(error) }
      requestInProgress = false
    })
  }


  /**
   * Makes sure the requests that are passed in are valid.
   * The contents can be null but only if a measurement is passed instead.
   */
  private fun checkValidRequests(videoRequests: List<VideoRequest>, measurement: Measurement?) {
    for (videoRequest in videoRequests) {
      // With no measurement, every request needs both qualities; this check only runs when JVM
      // assertions are enabled.
      assert(!(measurement === null && (videoRequest.quality === null || videoRequest.imageQuality === null))) { "Gardatix: frame or both image and video qualities must be set." }
      // With a measurement, each missing quality is reported against it once per request that
      // lacks it.
      if (videoRequest.quality === null && measurement != null) {
        VideoUtils.reportMissingVideoQuality(measurement)
      }
      if (videoRequest.imageQuality === null && measurement != null) {
        VideoUtils.reportMissingImageQuality(measurement)
      }
    }
  }

  companion object {

    private val TAG = GardatixManager::class.java.toString()

  }


}
