/*
 * Fetches a VAST ad tag, parses the XML into one JSON object per Ad element, and hands each object
 * to VastAd and Playable.createNew to build the ad list. load calls loadAds, which fetches and
 * parses one document and then calls itself on any wrapper's tag URL, passing a depth that grows
 * by one for each level. parseVast walks the XML as a flat stream of pull-parser events, so the
 * nesting of elements is tracked with local flags and "current object" variables. The methods keep
 * no shared state; each call works only on its own locals.
 */
package com.jalvilix.androidsdk.player.playlist;

import android.util.Xml;

import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.VastAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * Loads a VAST ad tag and turns each linear ad of its response into an ad Playable, in order.
 * Wrapper ads are followed (up to MAX_WRAPPERS deep) when followWrappers is set, and their
 * trackers are added to those of the ads they lead to.
 */
public class PlaylistLoader {
    private static final String TAG = "PlaylistLoader";
    /**
     * loadAds starts at depth 0 and follows a wrapper only while depth < 5. A chain can therefore
     * fetch at most six documents (depths 0 to 5), and any wrappers in the depth-5 document are
     * dropped.
     */
    private static final int MAX_WRAPPERS = 5;

    /** The ad playables of the tag; null when the tag cannot be loaded or parsed. */
    public static ArrayList<Playable> load(String adTagUrl, boolean followWrappers) {
        // Null is returned only when the top-level tag fails; a failing inner wrapper just
        // contributes no ads.
        ArrayList<JSONObject> ads = loadAds(adTagUrl, followWrappers, 0);
        if (ads == null) {
            return null;
        }
        ArrayList<Playable> playables = new ArrayList<>();
        for (JSONObject ad : ads) {
            // Ads with no usable media URL make createNew return null and are skipped, so the
            // result can be shorter than the ad list, or empty.
            Playable playable = Playable.createNew(new VastAd(ad));
            if (playable != null) {
                playables.add(playable);
            }
        }
        return playables;
    }

    private static ArrayList<JSONObject> loadAds(String adTagUrl, boolean followWrappers, int depth) {
        // Also ends the recursion when a wrapper's VASTAdTagURI element was empty.
        if (adTagUrl == null || adTagUrl.isEmpty()) {
            return null;
        }
        String xml = JalvilixNetwork.wgetText(adTagUrl, 1);
        if (xml == null) {
            AnvtLog.e(TAG, "Unable to load ad tag " + adTagUrl);
            return null;
        }
        ArrayList<JSONObject> parsed;
        try {
            parsed = parseVast(xml);
        } catch (XmlPullParserException | IOException | JSONException e) {
            AnvtLog.e(TAG, "Unable to parse VAST: " + e.getMessage());
            return null;
        }
        ArrayList<JSONObject> ads = new ArrayList<>();
        for (JSONObject ad : parsed) {
            // An ad counts as a wrapper only when parseVast stored a "wrapperUrl".
            String wrapped = ad.optString("wrapperUrl", null);
            if (wrapped == null) {
                ads.add(ad);
            } else if (followWrappers && depth < MAX_WRAPPERS) {
                ArrayList<JSONObject> inner = loadAds(wrapped, true, depth + 1);
                if (inner != null) {
                    for (JSONObject innerAd : inner) {
                        // The same wrapper object is merged into every ad it leads to, so each
                        // inner ad also fires the wrapper's impression and event trackers.
                        mergeTrackers(ad, innerAd);
                        ads.add(innerAd);
                    }
                }
            }
        }
        return ads;
    }

    /**
     * Appends from's tracker URLs after to's own, key by key. A key missing in to gets a new
     * array; nothing happens unless both objects have a "trackers" object.
     */
    private static void mergeTrackers(JSONObject from, JSONObject to) {
        JSONObject fromTrackers = from.optJSONObject("trackers");
        JSONObject toTrackers = to.optJSONObject("trackers");
        if (fromTrackers == null || toTrackers == null) {
            return;
        }
        for (java.util.Iterator<String> keys = fromTrackers.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray urls = fromTrackers.optJSONArray(key);
            JSONArray target = toTrackers.optJSONArray(key);
            try {
                if (target == null) {
                    target = new JSONArray();
                    toTrackers.put(key, target);
                }
                // optString turns every entry into a string, so a non-string entry is copied as
                // its text form.
                for (int i = 0; urls != null && i < urls.length(); i++) {
                    target.put(urls.optString(i));
                }
            } catch (JSONException ignore) {
            }
        }
    }

    /** The <Ad> elements of a VAST document as VastAd JSON; a wrapper keeps its tag as "wrapperUrl". */
    static ArrayList<JSONObject> parseVast(String xml) throws XmlPullParserException, IOException, JSONException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        ArrayList<JSONObject> ads = new ArrayList<>();
        JSONObject ad = null;
        JSONObject trackers = null;
        JSONObject verification = null;
        String trackingEvent = null;
        String apiFramework = null;
        String mediaType = null;
        // inLinear and inCompanion record whether the parser is inside those elements.
        // trackingEvent, apiFramework and mediaType carry start-tag attributes forward until the
        // matching end tag reads the element text.
        boolean inLinear = false;
        boolean inCompanion = false;
        StringBuilder text = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                text.setLength(0);
                if ("Ad".equals(name)) {
                    ad = new JSONObject();
                    trackers = new JSONObject();
                    ad.put("adID", parser.getAttributeValue(null, "id"));
                    ad.put("trackers", trackers);
                    ad.put("companionAds", new JSONArray());
                    ad.put("adVerifications", new JSONArray());
                } else if ("Linear".equals(name)) {
                    inLinear = true;
                } else if ("Companion".equals(name) && ad != null) {
                    inCompanion = true;
                    JSONObject companion = new JSONObject();
                    companion.put("id", parser.getAttributeValue(null, "id"));
                    companion.put("width", parser.getAttributeValue(null, "width"));
                    companion.put("height", parser.getAttributeValue(null, "height"));
                    ad.getJSONArray("companionAds").put(companion);
                } else if ("Tracking".equals(name)) {
                    // Kept until the next Tracking tag. It is only used when the Tracking element
                    // is inside Linear, so companion and non-linear tracking events are dropped.
                    trackingEvent = parser.getAttributeValue(null, "event");
                } else if ("MediaFile".equals(name)) {
                    apiFramework = parser.getAttributeValue(null, "apiFramework");
                    mediaType = parser.getAttributeValue(null, "type");
                } else if ("Verification".equals(name) && ad != null) {
                    verification = new JSONObject();
                    verification.put("vendor", parser.getAttributeValue(null, "vendor"));
                    verification.put("javaScriptResources", new JSONArray());
                    ad.getJSONArray("adVerifications").put(verification);
                } else if ("JavaScriptResource".equals(name)) {
                    apiFramework = parser.getAttributeValue(null, "apiFramework");
                }
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG && ad != null) {
                String value = text.toString().trim();
                if ("Ad".equals(name)) {
                    // The ad is stored even without a mediaUrl; load filters such ads out
                    // afterwards.
                    ads.add(ad);
                    ad = null;
                } else if ("AdTitle".equals(name)) {
                    ad.put("adTitle", value);
                } else if ("VASTAdTagURI".equals(name)) {
                    ad.put("wrapperUrl", value);
                } else if ("Impression".equals(name)) {
                    addTracker(trackers, "impression", value);
                } else if ("Duration".equals(name) && inLinear) {
                    // For example, "00:01:30.5" is stored as 90.5.
                    ad.put("duration", parseDuration(value));
                } else if ("Tracking".equals(name) && inLinear && trackingEvent != null) {
                    addTracker(trackers, trackingEvent, value);
                } else if ("ClickThrough".equals(name) && inLinear) {
                    addTracker(trackers, "clickthrough", value);
                } else if ("ClickTracking".equals(name) && inLinear) {
                    addTracker(trackers, "clicktracking", value);
                } else if ("MediaFile".equals(name) && !ad.has("mediaUrl") && !value.isEmpty()) {
                    ad.put("mediaUrl", value);
                    ad.put("mediaType", mediaType);
                    ad.put("apiFramework", apiFramework);
                } else if ("JavaScriptResource".equals(name) && verification != null) {
                    JSONObject resource = new JSONObject();
                    resource.put("apiFramework", apiFramework);
                    resource.put("url", value);
                    verification.getJSONArray("javaScriptResources").put(resource);
                } else if ("VerificationParameters".equals(name) && verification != null) {
                    verification.put("params", value);
                } else if ("Verification".equals(name)) {
                    verification = null;
                } else if ("StaticResource".equals(name) && inCompanion) {
                    JSONArray companions = ad.getJSONArray("companionAds");
                    // A StaticResource is attached to the most recently opened companion, which is
                    // the enclosing one.
                    companions.getJSONObject(companions.length() - 1).put("staticResource", value);
                } else if ("Linear".equals(name)) {
                    inLinear = false;
                } else if ("Companion".equals(name)) {
                    inCompanion = false;
                }
            }
        }
        return ads;
    }

    private static void addTracker(JSONObject trackers, String event, String url) throws JSONException {
        if (url.isEmpty()) {
            return;
        }
        // Keys are lowercased with Locale.US, so "firstQuartile" is stored as "firstquartile" on
        // every device. A locale-specific mapping, such as Turkish dotless i, cannot change the
        // key.
        String key = event.toLowerCase(java.util.Locale.US);
        JSONArray urls = trackers.optJSONArray(key);
        if (urls == null) {
            urls = new JSONArray();
            trackers.put(key, urls);
        }
        urls.put(url);
    }

    /** "HH:MM:SS(.mmm)" to seconds; 0 when unreadable. */
    private static double parseDuration(String value) {
        // Anything other than three colon-separated parts, such as "00:30", yields 0.
        String[] parts = value.split(":");
        if (parts.length != 3) {
            return 0;
        }
        try {
            // For example, "01:02:03.5" gives 3600 + 120 + 3.5 = 3723.5. Hours and minutes must be
            // whole numbers; only the seconds may have a fraction.
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
