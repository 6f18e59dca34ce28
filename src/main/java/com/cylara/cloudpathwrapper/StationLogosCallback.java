/*
 * Middle step of the station lookup. It attaches the fetched logos to the station and starts the
 * web link fetch, passing itself along so the final step can reach the station and the lookup's
 * fields.
 */
package com.cylara.cloudpathwrapper;

import com.android.volley.VolleyError;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.StationLogo;
import com.cylara.logic.network.StationClient;

import java.util.List;

class StationLogosCallback implements StationClient.StationLogosCallback {

    final StationLookupCallback lookup;
    final Station station;

    StationLogosCallback(StationLookupCallback lookup, Station station) {
        this.lookup = lookup;
        this.station = station;
    }

    @Override
    public void onSuccess(List<StationLogo> logos) {
        station.setLogos(logos);
        lookup.stationClient.fetchWebLink(lookup.webLinkKey, new StationLogoUrlCallback(this));
    }

    @Override
    public void onError(VolleyError error) {
        // On a logo failure the station is still delivered, but without logos, web URL, authorized
        // flag or call sign.
        lookup.resultCallback.onResult(station);
    }
}
