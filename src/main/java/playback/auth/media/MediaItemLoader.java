/*
 * Runs one metadata fetch as an AsyncTask. doInBackground builds the request from the stored
 * fields rather than its params and turns the body into an AuthMediaItem. onPostExecute then hands
 * that item to the listener on the main thread. A null URL, a failed request and an empty body all
 * yield the same placeholder item keyed by the channel id, so the listener gets an item in each of
 * those cases.
 */
package playback.auth.media;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;

import app.auth.cloudpath.CloudPathProgramMetadata2;
import app.auth.http.AuthHttpClient;
import com.cylara.android.player_config.model.VOD;
import com.cylara.playback_auth.model.AuthMediaItem;

/**
 * Loads the metadata of a channel's on-demand item from the module's VOD URL (a format with the
 * channel id) and hands an AuthMediaItem to the listener; when nothing could be read the item is
 * marked as missing its metadata.
 */
public class MediaItemLoader extends AsyncTask<String, Void, AuthMediaItem> {

    /**
     * Both methods have default bodies, so a listener overrides only one; overriding onMediaItem
     * skips onMediaItemLoaded unless the override calls it.
     */
    public interface MediaItemListener {
        /** Called with the loaded item; by default hands it to onMediaItemLoaded. */
        default void onMediaItem(AuthMediaItem item) throws Exception {
            onMediaItemLoaded(item);
        }

        default void onMediaItemLoaded(AuthMediaItem item) throws Exception {
        }
    }

    private final String channelId;
    private final String contentType;
    private final String appKey;
    private final String clientId;
    /**
     * Format string with one slot that String.format fills with the channel id; a format ending in
     * %s with id abc gives a URL ending in abc.
     */
    private final String vodUrl;
    private final MediaItemListener listener;

    public MediaItemLoader(Context context, String channelId, String contentType, VOD vod, String appKey,
                           String clientId, String vodUrl, MediaItemListener listener) {
        this.channelId = channelId;
        this.contentType = contentType;
        this.appKey = appKey;
        this.clientId = clientId;
        this.vodUrl = vodUrl;
        this.listener = listener;
    }

    @Override
    protected AuthMediaItem doInBackground(String... params) {
        String body = null;
        if (vodUrl != null) {
            HashMap<String, String> headers = new HashMap<>();
            // Headers are added only when set, so a null key or id sends the request without that
            // header rather than with an empty value.
            if (appKey != null) headers.put("app-key", appKey);
            if (clientId != null) headers.put("client-id", clientId);
            // A null result from requestBody falls into the same branch below as an empty body.
            body = new AuthHttpClient().requestBody(AuthHttpClient.HttpMethod.GET, String.format(vodUrl, channelId), headers, null);
        }
        AuthMediaItem item;
        if (body == null || body.isEmpty()) {
            // Keyed by the channel id because no event id was read; the missing flag and error let
            // the listener tell this item from a loaded one.
            item = new AuthMediaItem(channelId, null, null, null, null, null, false, contentType);
            item.setMetadataMissing(true);
            item.setError("No metadata for " + channelId);
        } else {
            CloudPathProgramMetadata2 metadata = new CloudPathProgramMetadata2().fromJson(body);
            // The event id from the metadata becomes the item's id, so a loaded item can carry a
            // different id from the channel id it was requested with.
            item = new AuthMediaItem(metadata.getEventId(), metadata.getTitle(), metadata.getTvRating(), null,
                    metadata.getSsaiAdId(), "auth", false, contentType);
            item.setGenres(metadata.getGenres());
            item.setEpisodeTitle(metadata.getEpisodeTitle());
        }
        return item;
    }

    @Override
    protected void onPostExecute(AuthMediaItem item) {
        try {
            // Runs on the main thread; any exception from the listener is logged and swallowed
            // here rather than propagating out of onPostExecute.
            listener.onMediaItem(item);
        } catch (Exception e) {
            android.util.Log.e("AuthModule", String.valueOf(e));
        }
    }
}
