/*
 * Wraps a SimpleExoPlayer behind PlayerController2 and publishes playback state, position,
 * buffered position and errors through RxJava BehaviorSubjects. A lazily created listener turns
 * ExoPlayer state codes into PlaybackState values. On READY or BUFFERING it also starts a 500 ms
 * poll that pushes duration and content position on the main thread. Callers attach an
 * ExoPlayerVideoView with setView, then call addEventListener, removeEventListener or
 * removeListener. These prepare a progressive, HLS or looping source and register the listener.
 * release stops the player and drops the view and context.
 */
package app.player.control

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView
import com.uicentric.uicvideoplayer.ui.VideoViewListener
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.cylara.logic.R
import player.model.PlaybackState
import player.model.PlayerAsset
import java.util.concurrent.TimeUnit

/**
 * The context parameter is nullable, but init dereferences it with !!, so passing null throws
 * NullPointerException during construction.
 */
class ExoPlayer(context: Context?) : PlayerController2 {
    val player: SimpleExoPlayer
    private var videoView: ExoPlayerVideoView? = null
    /**
     * BehaviorSubject replays its latest value, so a late subscriber to playerState at once gets
     * the current state, once one has been emitted.
     */
    private val playerStateSubject: BehaviorSubject<PlaybackState>
    private val contentDurationSubject: BehaviorSubject<Long>
    private val contentPositionSubject: BehaviorSubject<Long>
    private val playerErrorSubject: BehaviorSubject<ExoPlaybackException>
    private var context: Context? = context
    override val playerState: Observable<PlaybackState>
        get() = playerStateSubject

    override fun pause() {
        // pause and resume only flip playWhenReady. The player's state callback then reports
        // READY_TO_PLAY or PLAYING through eventListener.
        player.playWhenReady = false
    }

    override fun resume() {
        player.playWhenReady = true
    }

    override fun seekTo(contentPositionInMills: Long) {
        player.seekTo(contentPositionInMills)
    }

    /**
     * Emits on every 500 ms poll tick while ready or buffering, and emits 0 when the player goes
     * idle.
     */
    override val position: Observable<Long>
        get() = contentPositionSubject

    /**
     * Reads player.bufferedPosition each time the position subject emits.
     */
    override val bufferedPosition: Observable<Long>
        get() = contentPositionSubject.map { player.bufferedPosition }

    override val playbackErrors: Observable<ExoPlaybackException>
        get() = playerErrorSubject

    override fun release() {
        player.stop()
        // Stopping before releasing ends playback first. The later null context makes
        // addEventListener and removeListener return early, and makes removeEventListener throw
        // IllegalStateException from createHlsMediaSource.
        player.release()
        if (videoView != null) {
            // Detaches the released player from the view so the view no longer drives it.
            videoView!!.setPlayer(null)
        }
        videoView = null
        context = null
    }

    override fun addEventListener(asset: PlayerAsset) {
        if (context == null) {
            return
        }
        // Prepares a single-pass progressive source. Each call registers the same lazy listener
        // again.
        player.prepare(createExtractorMediaSource(context, asset))
        player.addListener(this@ExoPlayer.eventListener)
    }

    override fun removeEventListener(asset: PlayerAsset) {
        // There is no context check here, so a null context reaches createHlsMediaSource and
        // throws. The resume call starts HLS playback at once, unlike the other two prepare paths.
        player.prepare(createHlsMediaSource(context, asset))
        player.addListener(eventListener)
        resume()
    }

    override fun removeListener(asset: PlayerAsset) {
        if (context == null) {
            return
        }
        // LoopingMediaSource repeats the progressive clip, so playback runs on past the end of
        // each pass.
        player.prepare(createLoopingMediaSource(context, asset))
        player.addListener(eventListener)
    }

    override fun setView(playerView: VideoViewListener) {
        if (playerView !is ExoPlayerVideoView) {
            // Only ExoPlayerVideoView can render this player, so any other VideoViewListener is
            // rejected before the field changes.
            throw IllegalArgumentException("ExoPlayer implementation needs a VideoView instance")
        }
        videoView = playerView
        videoView?.setPlayer(this)
    }

    /**
     * Created on first use, so every prepare path registers this one instance.
     */
    private val eventListener: Player.EventListener by lazy {
        object : PlayerEventAdapter() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Worked cases: STATE_BUFFERING maps to BUFFERING whatever playWhenReady is;
                // STATE_READY with playWhenReady true maps to PLAYING; STATE_READY with false maps
                // to READY_TO_PLAY.
                val playbackStateValue = toPlaybackState(playbackState, playWhenReady)
                playerStateSubject.onNext(playbackStateValue)
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // Errors go to playbackErrors after the adapter's own handling.
                playerErrorSubject.onNext(error)
            }

            private fun toPlaybackState(state: Int, playWhenReady: Boolean): PlaybackState {
                return when (state) {
                    // Each READY or BUFFERING callback starts its own poll, so buffering then
                    // ready leaves two polls ticking. Each runs until a tick finds the player
                    // ENDED or IDLE. takeUntil still passes on that last tick, so one final
                    // duration and position are pushed.
                    Player.STATE_READY, Player.STATE_BUFFERING -> {
                        // Schedule updates of content duration and position
                        Flowable
                                .interval(500L, TimeUnit.MILLISECONDS).onBackpressureDrop()
                                .map { it }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .takeUntil(Predicate<Long> { player.playbackState == Player.STATE_ENDED || player.playbackState == Player.STATE_IDLE })
                                .subscribe(Consumer<Long> {
                                    // player.duration is C.TIME_UNSET while the length is unknown,
                                    // so this value can be that constant before the source is
                                    // parsed.
                                    contentDurationSubject.onNext(player.duration)
                                    contentPositionSubject.onNext(player.contentPosition)
                                })
                        // BUFFERING is tested first so that buffering is never reported as
                        // PLAYING, even when playWhenReady is true.
                        when {
                            state == Player.STATE_BUFFERING -> PlaybackState.BUFFERING
                            playWhenReady -> PlaybackState.PLAYING
                            else -> PlaybackState.READY_TO_PLAY
                        }
                    }
                    Player.STATE_ENDED -> {
                        // ENDED keeps the last polled duration and position, whereas IDLE resets
                        // them.
                        PlaybackState.ENDED
                    }
                    else -> {
                        // IDLE and any unlisted state code reset duration and position to 0 before
                        // reporting IDLE.
                        contentDurationSubject.onNext(0)
                        contentPositionSubject.onNext(0)
                        PlaybackState.IDLE
                    }
                }
            }
        }
    }

    private companion object {
        fun createHlsMediaSource(context: Context?, assets: PlayerAsset): HlsMediaSource {
            if (context == null) {
                throw IllegalStateException("context should not be null")
            }
            val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
            // An HTTP factory with default timeouts, no transfer listener and cross-protocol
            // redirects allowed, so an http-to-https redirect is followed.
            val bandwidthMeter = DefaultHttpDataSourceFactory(userAgent,
                    null,
                    DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                    DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                    true)
            // Wrapping in DefaultDataSourceFactory lets non-HTTP URIs such as local files resolve,
            // with network URIs handled by the HTTP factory above.
            val dataSourceFactory = DefaultDataSourceFactory(context, null, bandwidthMeter)
            return HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(assets.videoUrl))
        }

        fun createLoopingMediaSource(context: Context?, asset: PlayerAsset): LoopingMediaSource {
            if (context == null) {
                throw IllegalStateException("context should not be null")
            }
            // The user agent comes from the app_name string resource, as in the other two
            // factories.
            val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
            val dataSourceFactory = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, userAgent))
            val extractorMediaSource = dataSourceFactory
                    .createMediaSource(Uri.parse(asset.videoUrl))
            return LoopingMediaSource(extractorMediaSource)
        }

        fun createExtractorMediaSource(context: Context?, asset: PlayerAsset): ProgressiveMediaSource {
            if (context == null) {
                throw IllegalStateException("context should not be null")
            }
            val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
            val extractorMediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, userAgent))
            val mediaSource = extractorMediaSource.createMediaSource(Uri.parse(asset.videoUrl))
            return mediaSource
        }
    }

    init {
        // A default track selector, so tracks are chosen by the library's default rules.
        val bandwidthMeter = DefaultTrackSelector()
        val renderersFactory = DefaultRenderersFactory(context!!)
        player = SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(bandwidthMeter)
                .build()
        // The player starts muted, and nothing here raises the volume.
        this.player.volume = 0f
        // The subjects start empty, so subscribers receive nothing until the first state callback
        // or poll tick.
        playerStateSubject = BehaviorSubject.create()
        contentDurationSubject = BehaviorSubject.create()
        contentPositionSubject = BehaviorSubject.create()
        playerErrorSubject = BehaviorSubject.create()
    }
}
