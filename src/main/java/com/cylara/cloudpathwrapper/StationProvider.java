package com.cylara.cloudpathwrapper;

import com.cylara.logic.model.Station;

/**
 * Station lookups offered to screens by the auth manager.
 */
public interface StationProvider {

    interface StationCallback {
        void onStation(Station station);
    }

    /**
     * The station arrives through the callback rather than as a return value.
     */
    void fetchStation(String stationId, StationCallback callback);

    void fetchDefaultStation(StationCallback callback);
}
