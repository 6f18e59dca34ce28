/*
 * First step of a three-request station lookup: fetch the station, then its logos, then its web
 * link. Each later callback holds a reference to the one before it. The request parameters and the
 * result callback are package-visible fields so the later steps can read them.
 */
package com.cylara.cloudpathwrapper;

import com.android.volley.VolleyError;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.StationType;
import com.cylara.logic.network.StationClient;

class StationLookupCallback implements StationClient.StationCallback {

    final PlaybackDeviceManager playbackDeviceManager;
    final String dmaCode;
    final StationType stationType;
    final StationClient stationClient;
    final String stationId;
    final String webLinkKey;
    final PlaybackDeviceManager.StationResultCallback resultCallback;

    StationLookupCallback(PlaybackDeviceManager playbackDeviceManager, String dmaCode, StationType stationType,
                          StationClient stationClient, String stationId, String webLinkKey, PlaybackDeviceManager.StationResultCallback resultCallback) {
        this.playbackDeviceManager = playbackDeviceManager;
        this.dmaCode = dmaCode;
        this.stationType = stationType;
        this.stationClient = stationClient;
        this.stationId = stationId;
        this.webLinkKey = webLinkKey;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(Station station) {
        // The DMA code and type come from the request, not from the response, and are set before
        // the logos request starts.
        station.setDmaCode(dmaCode);
        station.setStationType(stationType);
        // Logos are looked up by the requested stationId rather than by any id on the returned
        // station.
        stationClient.fetchStationLogos(stationId, new StationLogosCallback(this, station));
    }

    @Override
    public void onError(VolleyError error) {
        // A failed station lookup reports null, so result callbacks must accept a null station.
        // Failures in later steps deliver a partly filled station instead.
        resultCallback.onResult(null);
    }

}
