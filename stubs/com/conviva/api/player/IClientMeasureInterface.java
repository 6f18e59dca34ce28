// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: player figures the SDK may ask for.
package com.conviva.api.player;

public interface IClientMeasureInterface {
    long getPHT();

    int getBufferLength();

    double getSignalStrength();

    int getFrameRate();

    /** Not every SDK build asks for it. */
    default void getCDNServerIP() {
    }
}
