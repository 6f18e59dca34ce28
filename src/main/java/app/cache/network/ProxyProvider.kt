package app.cache.network

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import java.io.File

/**
 * One caching proxy per process, caching into the "video-cache" folder that
 * GardatixManager.clearCache empties.
 */
object ProxyProvider {
    /**
     * Built on first use inside the lock, so concurrent callers share one server.
     */
    private var proxy: HttpProxyCacheServer? = null

    @JvmStatic
    @Synchronized
    fun getProxy(context: Context): HttpProxyCacheServer {
        // The application context is used so the process-wide proxy holds no activity.
        return proxy ?: HttpProxyCacheServer.Builder(context.applicationContext)
            .cacheDirectory(File(context.externalCacheDir, "video-cache"))
            .build()
            .also { proxy = it }
    }
}
