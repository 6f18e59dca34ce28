/*
 * Controls playback on a Cast receiver through the session that ChromecastData holds, so the app
 * can drive a remote device through the same player interface it uses for local playback. init
 * captures the session, context, event id and start offset, builds a main-thread Handler, and
 * registers an OTTCastCustomChannel for the OTT namespace. play then builds a MediaInfo whose
 * custom data comes from the media item, the channel and CloudpathShared values, and loads it
 * through RemoteMediaClient. pause, resume, mute and unMute change their local flags only when a
 * remote client exists, while position, duration and volume are read back from the session.
 * Callers need init, setChannel and setMediaItem (and setServiceZip for authenticated items)
 * before play, and status changes go out as CloudpathShared broadcasts.
 */
package com.cylara.cpc.player.ottchromecast;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.PrefetchCallback;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.jalvilix.VideoPlayer;
import com.cylara.cpc.player.helper.PlayerTrack;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import logging.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class OTTCastPlayer implements CPCPlayer, com.cylara.cpc.core.module.Module {
    public static final int DEFAULT_FONT_SIZE = 14;
    public static final String CHROMECAST = "ChromeCast";
    private static final String TAG = "OTTCastPlayer";
    private boolean isPaused;
    private boolean isMuted;
    private boolean isPlayerInitialized;
    private boolean isPlaying;
    private Channel channel;
    private boolean isClosedCaptionEnabled;
    private String channelId;
    private boolean isReleased;
    private int resumeFromSec;
    private Context context;
    private boolean isSeeking;
    /**
     * Holds "Live", "ExternalVOD" or a content id, and both isLive and getContentId branch on it.
     */
    private String eventID;
    private Handler mainHandler;
    private com.cylara.cpc.core.config.Module module;
    /**
     * Kept on the 0 to 10 scale that setVolume accepts, and overwritten by every getVolume call
     * with the level read from the session.
     */
    private int currentVolume = 0;
    private OTTCastCustomChannel ottCastCustomChannel;
    /**
     * Holds the last format actually applied, so it stays null if setClosedCaptionFormat ran
     * before a remote client existed.
     */
    private ClosedCaptionsFormat format = null;
    private CastSession mCastSession;
    private CPMediaItem mediaItem;
    private String serviceZip;

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public OTTCastCustomChannel getOttCastCustomChannel() {
        return ottCastCustomChannel;
    }

    public void setOttCastCustomChannel(OTTCastCustomChannel ottCastCustomChannel) {
        this.ottCastCustomChannel = ottCastCustomChannel;
    }

    public int getResumeFromSec() {
        return resumeFromSec;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public CastSession getmCastSession() {
        return mCastSession;
    }

    public void setmCastSession(CastSession mCastSession) {
        this.mCastSession = mCastSession;
    }

    /**
     * Needs eventID to be set by init or setEventID first, because the call is made on the field
     * itself.
     */
    private boolean isLive() {
        return eventID.equals("Live");
    }

    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup videoPlayerContainer) {
        isReleased = false;
        isPlayerInitialized = true;
        return this;
    }

    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup videoPlayerContainer, boolean loadInFloatingWindow) {
        // The floating-window flag has no effect on a remote device, so this delegates to the
        // two-argument overload.
        return createPlayer(context, videoPlayerContainer);
    }

    @Override
    public void setClosedCaptionFormat(ClosedCaptionsFormat ccFormat) {
        // The style is sent only when a remote client exists; otherwise the call is ignored and
        // format keeps its previous value.
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            if (ccFormat != null) {
                format = ccFormat;
                TextTrackStyle textTrackStyle = TextTrackStyle.fromSystemSettings(context);
                textTrackStyle.setBackgroundColor(Color.parseColor(ccFormat.getARGBBackgroundColor()));
                textTrackStyle.setForegroundColor(Color.parseColor(ccFormat.getARGBFontColor()));
                // The size becomes a scale relative to DEFAULT_FONT_SIZE, for example 21 / 14
                // gives a font scale of 1.5 and 14 gives 1.0.
                float fontSizeRatio = (float) ccFormat.fontSize / DEFAULT_FONT_SIZE;
                textTrackStyle.setFontScale(fontSizeRatio);
                if (ccFormat.fontStyle != null) {
                    textTrackStyle.setFontFamily(ccFormat.fontFamily);
                }
                mCastSession.getRemoteMediaClient().setTextTrackStyle(textTrackStyle);
            }
        }
    }

    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public ClosedCaptionsFormat getClosedCaptionFormat() {
        return format;
    }

    @Override
    public com.cylara.cpc.core.config.Module getConfig() {
        return module;
    }

    @Override
    public long getCurrentTime() {
        RemoteMediaClient remoteMediaClient;
        // Live streams and an uninitialised receiver channel both report 0, because
        // isCastSessionReady also requires ottCastCustomChannel.
        if (isCastSessionReady() && !isLive()) {
            remoteMediaClient = mCastSession.getRemoteMediaClient();
            // The Cast SDK reports this position in milliseconds, estimated from the last status
            // update.
            return remoteMediaClient.getApproximateStreamPosition();
        } else {
            return 0;
        }
    }

    @Override
    public int getVODDuration() {
        RemoteMediaClient remoteMediaClient;
        if (isCastSessionReady() && !isLive()) {
            remoteMediaClient = mCastSession.getRemoteMediaClient();
            // The millisecond duration from the SDK is narrowed to int, and 0 is returned for live
            // content.
            return (int) remoteMediaClient.getStreamDuration();
        } else {
            return 0;
        }
    }

    @Override
    public int getVolume() {
        // The value is rounded, so a session volume of 0.66 becomes 6.6 and then 7.
        if (mCastSession != null) {
            // The session volume is a double from 0.0 to 1.0; it is scaled to the same 0 to 10
            // range used by setVolume.
            currentVolume = (int) Math.round(mCastSession.getVolume() * 10);
        } else {
            currentVolume = 0;
        }
        return currentVolume;
    }

    @Override
    public CPCPlayer init(Context context, String eventID, String channelId, int resumeFromSec, VideoPlayer.OnVideoPlayerInitialisedCallback onVideoPlayerInitialisedCallback) {
        // The session is read first, because initChromecastReceiver registers its callbacks on it.
        mCastSession = ChromecastData.getInstance().getCastSession();
        this.context = context;
        this.eventID = eventID;
        this.resumeFromSec = resumeFromSec;
        // stop posts its work to this Handler, so stop must not be called before init.
        mainHandler = new Handler(this.context.getMainLooper());
        initChromecastReceiver();
        // The callback fires synchronously, before any media has been loaded; loading happens
        // later in play.
        onVideoPlayerInitialisedCallback.initialised();
        return this;
    }

    @Override
    public void initChromecastReceiver() {
        Logger.log("ChromecastDebug initChromecastReceiver");
        // A fresh channel replaces any earlier one on each call, and it carries the current
        // eventID.
        ottCastCustomChannel = new OTTCastCustomChannel(context);
        ottCastCustomChannel.setEventId(eventID);
        try {
            mCastSession.setMessageReceivedCallbacks(ChromecastData.getNamespaceOTT(), ottCastCustomChannel);
        } catch (IOException e) {
            Log.e(TAG, "Exception while creating channel", e);
        }
        // The ready broadcast is sent even when registration threw and was only logged.
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady, null);
    }

    @Override
    public void initWithConfig(com.cylara.cpc.core.config.Module module) {
        this.module = module;
    }

    @Override
    public boolean isAdPlaying() {
        if (ottCastCustomChannel == null) {
            return false;
        } else {
            // Ad state comes solely from messages the custom channel receives from the receiver.
            return ottCastCustomChannel.isAdPlaying();
        }
    }

    @Override
    public boolean isClosedCaptioningEnabled() {
        return isClosedCaptionEnabled;
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public boolean isPlayerInitialized() {
        return isPlayerInitialized;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public boolean isSeeking() {
        return isSeeking;
    }

    @Override
    public void mute() {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            try {
                mCastSession.getRemoteMediaClient().setStreamMute(true);
                // Both the stream and the device are muted. isMuted is still set to true if either
                // call threw, because the exception is only logged.
                mCastSession.setMute(true);
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
            isMuted = true;
        }
    }

    @Override
    public void pause() {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            // The flags change only when a remote client exists, so a pause without a session
            // leaves isPlaying unchanged.
            mCastSession.getRemoteMediaClient().pause();
            isPaused = true;
            isPlaying = false;
        }
    }

    @Override
    public void pause(boolean updateLastPlayBackPosition) {
        // Position tracking is left to the receiver, so the flag is ignored.
        pause();
    }

    @Override
    public void play() {
        // The flags are set before loading starts and whether or not the load succeeds.
        isPaused = false;
        isPlaying = true;
        // Reuses the channel from init if one exists, so the namespace listener is in place before
        // the receiver starts sending messages for the new load.
        setCustomMessageCallbacks();
        // The lambda runs once, on the first status update after the callback is registered, and
        // it starts playback on the remote client.
        buildAndLoadMediaInformation(() ->
                mCastSession.getRemoteMediaClient().play()
        );
        // Reapplies the mute state stored locally, which setMuted may have preset, to the newly
        // loaded stream.
        if (isMuted) {
            mute();
        } else {
            unMute();
        }
    }

    @Override
    public void releaseCPC() {
        // Only the flags change; the session, the custom channel and the remote playback are left
        // as they are.
        isReleased = true;
        isPlayerInitialized = false;
    }

    @Override
    public void resume() {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            // Only remote playback resumes; no media is reloaded.
            mCastSession.getRemoteMediaClient().play();
            isPaused = false;
            isPlaying = true;
        }
    }

    @Override
    public void seek(float second) {
        // Seeks are dropped silently while an ad plays or before the receiver channel exists.
        if (!isCastSessionReady() || isAdPlaying()) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        isSeeking = true;
        // The cast applies to second before the multiplication, so 12.7 becomes 12 and then 12000
        // ms. isSeeking is cleared in the result callback whatever the outcome.
        remoteMediaClient.seek((int) second * 1000L).setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
            @Override
            public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                isSeeking = false;
            }
        });
    }

    @Override
    public void seekToLive() {
        // Re-registers a new custom channel and rebroadcasts the ready status; the loaded media
        // itself is not reloaded here.
        initChromecastReceiver();
    }

    @Override
    public void setChannel(Channel channel) {
        this.channel = channel;
        // Both fields stay in step, and buildAndLoadMediaInformation later reads channelId and the
        // channel's VOD account.
        this.channelId = channel.id;
    }

    @Override
    public void setClosedCaptioningEnabled(boolean isCCEnabled) {
        String lang;
        // The caption language falls back to "en" when no channel is set or it has no Chromecast
        // caption type.
        if (channel != null && !TextUtils.isEmpty(channel.getChromecastCaptionType())) {
            lang = channel.getChromecastCaptionType();
        } else {
            lang = "en";
        }

        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && ottCastCustomChannel != null) {
            // With captions enabled and the language "es", this produces
            // {"name":"closedCaptioningOn","args":[{"trackId":"Track 1", "language":"es"}]}.
            String message = String.format("{\"name\":\"%1s\",\"args\":[{\"trackId\":\"Track 1\", \"language\":\"%2s\"}]}", isCCEnabled ? "closedCaptioningOn" : "closedCaptioningOff", lang);
            ottCastCustomChannel.sendMessage(mCastSession, message);
            // The flag is updated only when the message was actually sent, so it reflects what the
            // receiver was told.
            isClosedCaptionEnabled = isCCEnabled;
        }
    }

    private boolean isCastSessionReady() {
        // Requires the custom channel as well as the remote client, so it is false until init or
        // play has created the channel.
        return mCastSession != null &&
                mCastSession.getRemoteMediaClient() != null &&
                ottCastCustomChannel != null;
    }

    @Override
    public void stop() {
        Runnable initRunnable = new Runnable() {
            @Override
            public void run() {
                if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
                    // The stop and the stopped and unknown broadcasts all run on the main thread.
                    // They are skipped entirely when no remote client exists at that moment.
                    mCastSession.getRemoteMediaClient().stop();
                    isPlaying = false;
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped, null);
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown, null);
                }
            }
        };
        mainHandler.post(initRunnable);
    }

    @Override
    public void unMute() {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            try {
                mCastSession.getRemoteMediaClient().setStreamMute(false);
                // Both the stream and the device are unmuted, and isMuted becomes false even if
                // either call threw.
                mCastSession.setMute(false);
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
            isMuted = false;
        }
    }

    @Override
    public void setVolume(int volumeLevel) {
        // Levels outside 0 to 10 are ignored without any error, and so are calls made without a
        // remote client.
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && volumeLevel >= 0 && volumeLevel <= 10) {
            currentVolume = volumeLevel;
            Log.d(TAG, "Setting volume to " + volumeLevel);
            try {
                // The level is mapped back to the SDK's 0.0 to 1.0 range, for example 7 becomes
                // 0.7, and is applied to both the stream and the device.
                mCastSession.getRemoteMediaClient().setStreamVolume(volumeLevel / 10.0);
                mCastSession.setVolume(volumeLevel / 10.0);
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    private void setCustomMessageCallbacks() {
        // A channel created here has no event id set, unlike the one built in
        // initChromecastReceiver.
        if (ottCastCustomChannel == null) {
            ottCastCustomChannel = new OTTCastCustomChannel(context);
        }
        try {
            mCastSession.setMessageReceivedCallbacks(ChromecastData.getNamespaceOTT(), ottCastCustomChannel);
        } catch (IOException e) {
            Log.e(TAG, "Exception while creating channel", e);
        }
    }

    private void buildAndLoadMediaInformation(final VideoPlayer.OnVideoPlayerInitialisedCallback onVideoPlayerInitialisedCallback) {
        try {
            int streamType = 0;
            // Only the exact value "Live" gives a live stream type, and every other eventID is
            // loaded as buffered content.
            if (eventID.equals("Live")) {
                streamType = MediaInfo.STREAM_TYPE_LIVE;
            } else {
                streamType = MediaInfo.STREAM_TYPE_BUFFERED;
            }
            Log.e(TAG, "STREAM TYPE: " + streamType);
            JSONObject customData = new JSONObject();
            // mediaItem and channel, including its VOD entry, must be set before play reaches this
            // point.
            customData.put("externalAdvertiserId", mediaItem.getExternalAdvertiseId());
            customData.put("deviceId", CloudpathShared.getDevice(context));
            customData.put("mpx", new JSONObject().put("accountId", TextUtils.isEmpty(channel.getVod().getMpxAccountId()) ? "" : channel.getVod().getMpxAccountId()));
            customData.put("appName", TextUtils.isEmpty(CloudpathShared.appName) ? "" : CloudpathShared.appName);
            customData.put("adobeMvpdId", TextUtils.isEmpty(CloudpathShared.mvpdId) ? "" : CloudpathShared.mvpdId);
            customData.put("channelId", channelId);
            // The service zip is sent only when the entitlement is exactly "auth"; otherwise
            // serviceZip is an empty string and auth is false.
            customData.put("auth", mediaItem.getEntitlement().equals("auth"));
            customData.put("serviceZip", mediaItem.getEntitlement().equals("auth") ? serviceZip : "");
            customData.put("callsign", TextUtils.isEmpty(CloudpathShared.callsign) ? "" : CloudpathShared.callsign);
            customData.put("appVersion", TextUtils.isEmpty(CloudpathShared.getAppVersion(context)) ? "" : CloudpathShared.getAppVersion(context));
            customData.put("mParticleId", TextUtils.isEmpty(CloudpathShared.mParticleId) ? "" : CloudpathShared.mParticleId);
            customData.put("appSessionId", TextUtils.isEmpty(CloudpathShared.appSessionId) ? "" : CloudpathShared.appSessionId);
            customData.put("videoInitialized", !TextUtils.isEmpty(mediaItem.getVideoInitiate()) ? mediaItem.getVideoInitiate() : "");

            MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            // The content id comes from getContentId, which for ExternalVOD also updates the
            // shared FreeWheel asset id before the load.
            MediaInfo mediaInfo = new MediaInfo
                    .Builder(getContentId())
                    .setContentType("application/x-mpegurl")
                    .setStreamType(streamType)
                    .setMetadata(movieMetadata)
                    .setCustomData(customData)
                    .build();
            if (mediaInfo != null) {
                final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                if (remoteMediaClient == null) {
                    return;
                }

                // The callback is registered before load so that the first status update
                // afterwards is not missed. It removes itself after the first call, which makes
                // the caller's callback one-shot.
                remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        onVideoPlayerInitialisedCallback.initialised();
                        remoteMediaClient.unregisterCallback(this);
                    }
                });

                // Autoplay is on, and the start time is in milliseconds, so a resumeFromSec of 90
                // gives 90000.
                PendingResult<RemoteMediaClient.MediaChannelResult> status = remoteMediaClient.load(
                        new MediaLoadRequestData.Builder()
                                .setMediaInfo(mediaInfo)
                                .setAutoplay(Boolean.TRUE)
                                .setCurrentTime(resumeFromSec*1000).build());

                status.addStatusListener(new PendingResult.StatusListener() {
                    @Override
                    public void onComplete(@NonNull Status status) {
                        // The ChromeCastReady broadcast is sent only on success, while the status
                        // is logged either way.
                        if (status.isSuccess()) {
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusChromeCastReady, null);
                        }
                        Logger.tag("ChromecastDebug").log("remoteMediaClient status update: %s", status.toString());
                    }
                });
            }
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * "Live" uses the channel id as the content id. "ExternalVOD" uses the external URL, and
     * before returning it sets the FreeWheel asset id on the shared JalvilixConfig. Any other
     * eventID is itself used as the content id.
     */
    private String getContentId() {
        switch (eventID) {
            case "Live":
                return getChannelId();
            case "ExternalVOD":
                JalvilixConfig.getInstance().freewheel
                        .setFWParam(JalvilixConfig.FWParam.video_asset_id, mediaItem.getVideoObejct().getExternalAdId());
                return mediaItem.getExternalURL();
            default:
                return eventID;
        }
    }

    @Override
    public void setMediaItem(CPMediaItem mediaItem) {
        // Must be set before play, because buildAndLoadMediaInformation and getContentId read it
        // without a null check.
        this.mediaItem = mediaItem;
    }

    @Override
    public void setMuted(boolean isMuted) {
        // Changes only the local flag; play then applies it to the session as a mute or an unmute.
        this.isMuted = isMuted;
    }

    @Override
    public void setServiceZip(String serviceZip) {

        // Used only when the media item's entitlement is "auth".
        this.serviceZip = serviceZip;
    }

    @Override
    public void adFriendlyObstructions(List<View> obstructions) {}

    @Override
    public void changeTrack(PlayerTrack track) {}

    @Override
    public void enterFullScreen(boolean isFullScreen) {}

    @Override
    public void exitFullScreen() {}

    @Override
    public String getAnvatosVerion() {
        // Both version getters return the CHROMECAST constant.
        return CHROMECAST;
    }

    @Override
    public List<PlayerTrack> getAudioTracks() {
        // None of the three track getters lists tracks for a remote device; each returns null, so
        // callers must handle null.
        return null;
    }

    @Override
    public List<PlayerTrack> getCcTracks() {
        return null;
    }

    @Override
    public Channel getChannelById(String id) {
        // No lookup is done, so this always returns null.
        return null;
    }

    @Override
    public String getVersion() {
        return CHROMECAST;
    }

    @Override
    public List<PlayerTrack> getVideoTracks() {
        return null;
    }

    @Override
    public void globalConfig(GlobalConfig config) {}

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void openTrackSelectionDialog() {}

    /**
     * Prefetching is not supported for casting, so this does nothing and never invokes the
     * callback.
     */
    @Override
    public void preFetchAsset(String eventId, String mode, com.cylara.cpc.core.config.Module module, CPMediaItem item, HashMap map,
            PrefetchCallback callback) {}

    @Override
    public void setGeoZip(Object geoZip) {}

    @Override
    public void setMvpdId(String mvpdId) {}

    @Override
    public void setRating(String rating) {}

    @Override
    public void setRestricted(boolean restricted) {}

    @Override
    public void updateBrightlineFrame(int width, int height) {}
}
