/*
 * Parses a station JSON object into a station entitlement, taking the callsign from homeChannel
 * instead of geoChannel. Otherwise fromJson matches the geo variant. It builds and returns a new
 * CloudPathGeoStationEntitlement, not an instance of this class, so the result also carries the
 * timezone flag and DMA code and prints in the geo format. Missing keys default to "" or false; a
 * JSONException is logged and the partly filled object is returned.
 */
package app.auth.cloudpath;

import android.text.TextUtils;
import android.util.Log;


import org.json.JSONException;
import org.json.JSONObject;

public class CloudPathHomeStationEntitlement extends CloudPathStationEntitlement {

    /**
     * Returns a new object and leaves the receiver unchanged; CloudPathUserEntitlement2.parse
     * calls it only when the station type is exactly "home-station".
     */
    public CloudPathStationEntitlement fromJson(String json) {
        CloudPathGeoStationEntitlement stationEntitlement = new CloudPathGeoStationEntitlement();
        try {
            JSONObject  stationJSON = new JSONObject(json);

            // The callsign defaults to the channel field
            String channel = "";
            if (stationJSON.has("channel")) {
                channel = stationJSON.getString("channel");
            }
            // East/west channel names get a hyphen before their last four characters
            if (!TextUtils.isEmpty(channel) && (channel.contains("east") || channel.contains("west"))) {
                StringBuilder tempCallsign = new StringBuilder(channel);
                // "xyzwest" becomes "xyz-west"; because the name contains one of the two words, it
                // is at least four characters long and the index is valid.
                channel = tempCallsign.insert(channel.length() - 4, "-").toString();
            }

            // A homeChannel value, when present and not "null", takes precedence over the channel
            String homeChannel = "";
            if (stationJSON.has("homeChannel")) {
                homeChannel = stationJSON.getString("homeChannel");
            }
            // {"channel":"abc","homeChannel":"null"} gives "abc"; {"homeChannel":"def"} gives
            // "def" whatever channel holds.
            String callsign = TextUtils.isEmpty(homeChannel) || homeChannel.equals("null") ? channel : homeChannel;
            stationEntitlement.setCallsign(callsign);
            String logoUrl = stationJSON.has("logoUrl") ? stationJSON.getString("logoUrl") : "";
            stationEntitlement.setLogoUrl(logoUrl);
            String website = stationJSON.has("website") ? stationJSON.getString("website") : "";
            stationEntitlement.setWebsite(website);
            stationEntitlement.setToken(stationJSON.has("token") ? stationJSON.getString("token") : "");
            // TVERights
            boolean hasTVERights = stationJSON.has("tveRights") && stationJSON.getBoolean("tveRights");
            stationEntitlement.setTveRights(hasTVERights);
            // MVPDRights
            boolean hasMVPDRights = stationJSON.has("mvpdRights") && stationJSON.getBoolean("mvpdRights");
            stationEntitlement.setMvpdRights(hasMVPDRights);
            // StreamingRights
            boolean hasStreamingRights = stationJSON.has("streamingRights") && stationJSON.getBoolean("streamingRights");
            stationEntitlement.setStreamingRights(hasStreamingRights);
            boolean isTimezoneChannel = stationJSON.has("timezoneChannel") && stationJSON.getBoolean("timezoneChannel");
            stationEntitlement.setTimezoneChannel(isTimezoneChannel);
            String dmaCode = "";
            if (stationJSON.has("dma_code")) {
                dmaCode = stationJSON.getString("dma_code");
            } else if (stationJSON.has("dma")) {
                dmaCode = stationJSON.getString("dma");
            }
            // setTimezoneChannel and setDmaCode are defined on the geo type, not on this class, so
            // these calls compile only because the local variable has that type.
            stationEntitlement.setDmaCode(dmaCode);
        } catch (JSONException ex) {
            Log.e("AuthModule", String.valueOf(ex));
        }
        return stationEntitlement;
    }

    @Override
    public String toString() {
        // Describes an instance of this class, but fromJson returns a geo instance, so printing a
        // parsed entitlement uses the geo format instead.
        return "CloudPathHomeStationEntitlement{" +
                "callsign='" + getCallsign() + '\'' +
                ", logoUrl='" + getLogoUrl() + '\'' +
                ", website='" + getWebsite() + '\'' +
                ", hasTVERights=" + getTveRights() +
                ", hasMVPDRights=" + getMvpdRights() +
                ", hasStreamingRights=" + getStreamingRights() +
                '}';
    }
}
