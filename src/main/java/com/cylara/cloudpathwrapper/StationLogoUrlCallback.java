/*
 * Final step of the station lookup chain. When the web link URL arrives, it fills the station held
 * by the logos step with that URL and the manager's current authorized and callSign values. It
 * then hands the station to the result callback, which is skipped when null.
 */
package com.cylara.cloudpathwrapper;

import com.cylara.logic.network.StationClient;

class StationLogoUrlCallback implements StationClient.WebLinkCallback {

    private final StationLogosCallback stationLogosCallback;

    StationLogoUrlCallback(StationLogosCallback stationLogosCallback) {
        this.stationLogosCallback = stationLogosCallback;
    }

    @Override
    public void onSuccess(String url) {
        stationLogosCallback.station.setWebUrl(url);
        stationLogosCallback.station.setAuthorized(stationLogosCallback.lookup.playbackDeviceManager.authorized);
        stationLogosCallback.station.setCallSign(stationLogosCallback.lookup.playbackDeviceManager.callSign);
        if (stationLogosCallback.lookup.resultCallback != null) {
            stationLogosCallback.lookup.resultCallback.onResult(stationLogosCallback.station);
        }
    }
}
