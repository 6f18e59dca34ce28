/*
 * Reports playback lifecycle to a real-time analytics service by queuing event kinds and letting a
 * background thread send them every ten seconds as one comma-separated act parameter in a GET URL.
 * VIDEO_LOAD_STARTED must come first: it creates the ReportState every other handler writes into,
 * restarts the worker and queues START_TRY. Later data, internal and video events fill the state
 * and queue further kinds, while failures and VIDEO_ENDED call stop, which ends the worker loop
 * after one last flush. The queue is shared with the worker thread and guarded by its own monitor,
 * and values are read from the state only when a flush builds the report.
 */
package com.jalvilix.androidsdk.data.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeAnalyticsManager extends DataListenerAdapter {
	private static String TAG = "k";
	private final String serviceUrl = "https://rt.analytics.jalvilix.net/?";
	/**
	 * Sleep between flushes, so the first report goes out about ten seconds after a load starts.
	 */
	private final int intervalMs = 10000;

	private boolean running;
	private volatile Thread worker;
	private WeakReference<Context> contextRef;
	private ReportSender sender;
	/**
	 * Holds only event kinds; their values come from state at flush time, so a field set just
	 * after enqueue still appears in the report.
	 */
	private final LinkedList<ReportEvent> eventQueue;
	private ReportState state;
	private AtomicBoolean playing;
	/**
	 * True from load start until the first VIDEO_STARTED; while set, end and error events count as
	 * start failures and ad starts are not queued.
	 */
	private AtomicBoolean startPending;
	/**
	 * Wall-clock time of the last pause, or -1 while not paused.
	 */
	private AtomicLong pausedAt;
	/**
	 * Full URL of the last report whose send returned null; retried at the start of the next
	 * flush.
	 */
	private String resendBuffer;

	//enumerate all types of events in analytics report
	private enum ReportEvent {
		START_TRY,
		START_FAIL,
		START_OK,
		VIDEO_LOADED,
		REBUFFER,
		PLAYING,
		HOTSPOT,
		PLAY_FAIL,
		AD,
		WARNING,
		META_FAIL,
		PROGRAM_CHANGED
	}

	public RealTimeAnalyticsManager(Context context) {
		contextRef = new WeakReference<>(context);
		sender = new ReportSender();
		eventQueue = new LinkedList<>();
		playing = new AtomicBoolean(false);
		startPending = new AtomicBoolean(true);
		pausedAt=new AtomicLong(-1);
		AnvtLog.d(TAG, "RealTime Analytics Manager is initialized.");
	}

	private synchronized void flushEvents() {

		// While an earlier report is still undelivered, nothing new is drained, so queued events
		// wait until that retry succeeds.
		if (resendBuffer != null) {
			//resent previous sending which did not go through
			if (sendReport(resendBuffer) == null) {
				return; //send failed again. keep buffer and try again later.
			} else {
				resendBuffer = null; //successfully sent. clear resend buffer
			}
		}

		// With any of the three ids missing or empty nothing is sent, and the queued events are
		// kept for a later cycle.
		if (!state.hasRequiredIds()) {
			AnvtLog.d(TAG,"RealTime Analytics: Data is not valid!");
			return;
		}

		try{
			// Skips the cycle once a pause has lasted longer than the configured timeout_value in
			// milliseconds; a value that does not parse as a long disables this check.
			if(pausedAt.get()!=-1 && System.currentTimeMillis()-pausedAt.get()>Long.parseLong(JalvilixConfig.getInstance().jalvilixRT.getParam(JalvilixConfig.JalvilixRTParam.timeout_value.toString()))){
				AnvtLog.d(TAG,"RealTime Analytics: excessive waiting in pause state.");
				return;
			}
		}catch (NumberFormatException ex){

		}

		AnvtLog.d(TAG,"RealTime Analytics: New Send Cycle");

		// Each cycle during playback reports the current bitrate, and for VOD content outside ads
		// also the hotspot progress map.
		if (playing.get()) {
			enqueue(ReportEvent.PLAYING);
			if (state.isVod && !state.isAd) {
				enqueue(ReportEvent.HOTSPOT);
			}
		}

		synchronized (eventQueue) {
			if (eventQueue.peek() == null)
				return;
		}

		// For example, START_TRY then START_OK with startTimeMs 2500 yield
		// start-try,start-ok:2500.
		StringBuilder body = new StringBuilder("");
		synchronized (eventQueue) {
			while (eventQueue.peek() != null) {
				ReportEvent ev = eventQueue.pop();
				if (body.length() != 0) {
					body.append(",");
				}

				if (ev == ReportEvent.START_TRY) {
					body.append("start-try");

				} else if (ev == ReportEvent.START_OK) {
					body.append("start-ok:");
					body.append(state.startTimeMs);

				} else if (ev == ReportEvent.START_FAIL) {
					body.append("start-fail:");
					body.append(state.startError);

				} else if (ev == ReportEvent.VIDEO_LOADED) {
					body.append("video-loaded:");
					body.append(state.loadingDelayMs);

				} else if (ev == ReportEvent.REBUFFER) {
					body.append("rebuffer");

				} else if (ev == ReportEvent.PLAYING) {
					body.append("playing:");
					body.append(state.bitrate);

				} else if (ev == ReportEvent.AD) {
					body.append("ad");
					if (state.adId != null && !state.adId.isEmpty()) {
						body.append(":~");	//indicates there is AdId
						body.append(state.adId);
					}

				} else if (ev == ReportEvent.META_FAIL) {
					body.append("meta-fail");

				} else if (ev == ReportEvent.PLAY_FAIL) {
					body.append("play-fail");

				} else if (ev == ReportEvent.HOTSPOT) {
					body.append("hs:");
					body.append(state.encodeHotspots());
					body.append("~");
					body.append(state.durationMs / 1000);	//content length in seconds

				} else if (ev == ReportEvent.PROGRAM_CHANGED) {
					body.append("program-changed:");
					body.append(state.programType);
					body.append("~");
					body.append(state.programId);
				}
			}
		}

		//do not send blank reports
		if (!body.toString().equals("")) {
			String url = buildUrl(body.toString());
			//send report
			if (sendReport(url) == null) {
				AnvtLog.d(TAG, "RealTime Analtyics report didn't go through. Put to resent buffer");
				resendBuffer = url;
			}
		}
	}

	private void startWorker() {
		// enqueue drops events while running is false, so it must be set before START_TRY is
		// queued.
		running = true;

		synchronized (eventQueue) {
			// Clearing discards any events left from the previous video.
			eventQueue.clear();
		}

        // Each start spawns a new thread; the old one exits only after its own sleep, once
        // running is false or a newer thread has replaced it.
        Runnable task = new Runnable() {
			@Override
			public void run() {
				while (running && Thread.currentThread() == worker) {
					try {
						Thread.sleep(intervalMs);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// After stop, the sleeping thread still flushes once before the loop sees
					// running false, so the events queued before stop go out; a thread replaced by
					// a newer worker skips that flush.
					if (Thread.currentThread() == worker) {
						flushEvents();
					}
				}
				AnvtLog.d(TAG, "RealTime Analytics Manager is closed.");
			}
		};
		Thread th = new Thread(task);
		th.setName("RealTimeAnalyticsManager");
		worker = th;
		th.start();
	}

	private class ReportState {
		private long startTimeMs;
		private long loadingDelayMs;
		private String startError;
		private String bitrate;
		private String adId;
		private String uploadId;
		private String ownerId;
		private String mcpId;
		private String dmaId;
		private String sessionId;
		private String deviceType;
		private boolean isVod;
		private boolean isAd;
		private int maxProgress;
		private long durationMs;

		private String programType;
		private String programId;

		private ReportState() {
			if(UtilityFunctions.isTablet(contextRef.get()))
				deviceType="tablet";
			else
				deviceType="mobile";
			// startTimeMs first holds the creation time; VIDEO_STARTED later turns it into the
			// delay until playback started.
			startTimeMs = System.currentTimeMillis();
		}

		private boolean hasRequiredIds() {
			// Reads the ids through the outer state field, which is the same object when called as
			// state.hasRequiredIds().
			return (state.mcpId != null && !state.mcpId.isEmpty()) && (state.ownerId != null && !state.ownerId.isEmpty()) && (state.uploadId != null && !state.uploadId.isEmpty());
		}

		private String encodeHotspots() {
			// 13 bytes give 104 bits, enough for percentages 0 to 100 with one bit each.
			byte[] bitMap = new byte[13];
			for (int i = 0; i < maxProgress; i++) {
				// Sets the first maxProgress bits, most significant first; maxProgress 10 gives
				// bytes 0xFF, 0xC0 and zeros after.
				int bitMask = (1 << (7 - (i % 8)));
				bitMap[i / 8] |= bitMask;
			}

			try {
				// Base64.DEFAULT appends a line break, which URL encoding turns into %0A.
				return URLEncoder.encode(Base64.encodeToString(bitMap, Base64.DEFAULT), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return "";
		}
	}

	@Override
	public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String url, Bundle data) {
		if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_STARTED) {
			state = new ReportState();
			startPending.set(true);
			startWorker();
			enqueue(ReportEvent.START_TRY);

		} else if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
			// Without videoJson the event is ignored and the ids stay unset, so hasRequiredIds
			// blocks every report.
			if (data.getString("videoJson") == null) return false;
			playing.set(false);
			// Dropping the buffer keeps a report from the previous video from being retried.
			resendBuffer = null;

			JSONObject json;
			state.dmaId = "1";	//this is the default value if not found in returned json object
			try {
				json = new JSONObject(data.getString("videoJson"));
				// mcp_id and owner_id fall back to the configured values; upload_id has no
				// fallback, and optString gives an empty string when it is absent, which
				// hasRequiredIds rejects.
				state.mcpId = json.optString("mcp_id", JalvilixConfig.getInstance().jalvilixRT.getParam(JalvilixConfig.JalvilixRTParam.mcp_id.toString()));
				state.ownerId = json.optString("owner_id", JalvilixConfig.getInstance().jalvilixRT.getParam(JalvilixConfig.JalvilixRTParam.owner_id.toString()));

				try{
					// Any missing level returns null from optJSONObject and the next call throws,
					// which is caught and keeps the default.
					state.dmaId = json.optJSONObject("user").optJSONObject("geo").optJSONObject("dma").optString("dma_id");
				}catch (NullPointerException nx){
					//DMA does not exist
				}
				state.uploadId = json.optString("upload_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			state.bitrate = "" + UtilityFunctions.getInitialBitrate(contextRef.get());
			state.sessionId = UtilityFunctions.getUUID(contextRef.get()).toString();

		} else if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_FAILURE) {
			// Only the two listed codes set startError; other codes leave it as it was.
			int errorCode = data.getInt("errorCode");
			if (errorCode == JalvilixGlobals.VideoLoadFailureType.NETWORK_FAILURE.getValue()) {
				state.startError = "a";

			} else if (errorCode == JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue()) {
				state.startError = "b";
			}
			enqueue(ReportEvent.START_FAIL);
			// The worker's final flush after stop still sends this START_FAIL.
			stop();

		} else if (dataEvent == JalvilixGlobals.DataEvent.AUTHZ_ERROR) {
			//AdobePass authz failure
			if (data.getInt("authZErrorID") == JalvilixGlobals.AuthZError.ADB_AUTHN_ERROR.ordinal()) {
				state.startError = "d";
			} else {
				state.startError = "e";
			}
			enqueue(ReportEvent.START_FAIL);
			stop();

		} else if (dataEvent == JalvilixGlobals.DataEvent.ADOBEPASS_ERROR) {
			enqueue(ReportEvent.META_FAIL);
		}

		return false;
	}


	@Override
	public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data) {
		if (event == DataEvents.InternalEvent.EVENT_NEW_EVENT) {
			// Each new program is reported as type~id.
			state.programType = data.getString("type");
			state.programId = data.getString("id");
			enqueue(ReportEvent.PROGRAM_CHANGED);
		}
		return super.onInternalEvent(event, data);
	}

	@Override
	public boolean onVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle data) {
		if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PREPARED) {
			state.loadingDelayMs = data.getLong("loadingDelay");
			enqueue(ReportEvent.VIDEO_LOADED);

		} else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
			//VIDEO_STARTED event is considered only once
			if (playing.get()) {
				return false;
			}

			playing.set(true);
			startPending.set(false);
			pausedAt.set(-1);
			state.isVod = data.getBoolean("curIsVod");

			// Turns the creation time into an elapsed delay: created at 1000 and started at 3500
			// gives 2500 ms.
			state.startTimeMs = System.currentTimeMillis() - state.startTimeMs;

			enqueue(ReportEvent.START_OK);
			// An ad playing at start is reported here with whatever adId is already set, since
			// STREAMINFO_AD_STARTED does not queue while start is pending.
			if (data.getBoolean("curIsAd")) {
				enqueue(ReportEvent.AD);
			}

		} else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_BITRATE_CHANGED) {
			// Falls back to 1024 when the bundle has no bitrate.
			state.bitrate = String.valueOf(data.getInt("bitrate", 1024));

		} else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
			state.adId = data.getString("adid");
			//if start is pending do not enqueue event
			if (!startPending.get()) {
				enqueue(ReportEvent.AD);
			}

		} else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
			state.adId = null;

		} else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
			// Ending before any VIDEO_STARTED counts as a failed start.
			if (startPending.get()) {
				enqueue(ReportEvent.START_FAIL);
			} else {
				playing.set(false);
			}
			stop();

		} else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {
			if (startPending.get()) {
				enqueue(ReportEvent.START_FAIL);
			} else {
				enqueue(ReportEvent.PLAY_FAIL);
				playing.set(false);
			}
			// Set after the enqueue but still reported, because values are read when the flush
			// builds the report; it only shows in start-fail entries.
			state.startError = "c";
			stop();

		} else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_STARTED) {
			enqueue(ReportEvent.REBUFFER);

		} else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
			state.isAd = data.getBoolean("curIsAd");
			if (!state.isAd) {
				long pos = data.getLong("position");
				state.durationMs = data.getLong("duration");
				if (pos > 0 && state.durationMs > 0) {
					// Progress is the highest percentage reached and never decreases; position
					// 45000 of duration 180000 gives 25.
					state.maxProgress = Math.max(state.maxProgress, (int) (pos * 100 / state.durationMs));
				}
			}
		} else if(videoEvent== JalvilixGlobals.VideoEvent.VIDEO_PAUSED){
			pausedAt.set(System.currentTimeMillis());
		} else if(videoEvent== JalvilixGlobals.VideoEvent.VIDEO_RESUMED){
			pausedAt.set(-1);
		}

		return super.onVideoEvent(videoEvent, data);
	}

	private String buildUrl(String act) {
		String url;

		url = JalvilixConfig.getInstance().jalvilixRT.getParam(JalvilixConfig.JalvilixRTParam.service_url.toString());

		// A configured service_url overrides the built-in serviceUrl.
		if (url == null || url.isEmpty()) {
			url = serviceUrl;
		}

		try {
			// act is appended as built; only the hotspot map and the SDK version are URL-encoded.
			url += "act=" + act + "&";
			url += "dma=" + state.dmaId + "&";
			url += "dev=" + state.deviceType+ "&";
			url += "aid=" + state.mcpId + "~" + state.ownerId + "~" + state.uploadId+ "&";
			url += "sid=" + state.sessionId + "&";
			url += "pln=" + URLEncoder.encode(JalvilixSDK.getSDKVersionLong(), "UTF-8") + "&";
			url += "ts=" + System.currentTimeMillis();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	private class ReportSender {
		private String send(String url) {

			// Callers treat a null result as a failed send.
			String result=JalvilixNetwork.wgetText(url,3,5000,5000);
			AnvtLog.d(TAG,"RealTime Analytics sent report: "+url+ " with response: "+result);
			return result;
		}
	}

	@Override
	public void stop() {
		running = false;
	}

	private String sendReport(String url) {
		return sender.send(url);
	}

	private void enqueue(ReportEvent event) {
		// Events arriving while the worker is not running, such as those after stop or before the
		// first load start, are dropped.
		if (!running) {
			return;
		}
		synchronized (eventQueue) {
			eventQueue.offer(event);
		}
	}

}
