/*
 * Holds a JalvilixVpaidView and hands each VastAd to it for loading; reset does nothing.
 */
package com.jalvilix.androidsdk.player;

import com.jalvilix.androidsdk.util.VastAd;

public class VpaidAdController extends BasePlayer2 {
    private JalvilixVpaidView vpaidView;

    public VpaidAdController(JalvilixVpaidView vpaidView){
        this.vpaidView = vpaidView;

    }

    @Override
    protected void reset() {

    }

    public void loadAd(VastAd vastAd) {
        vpaidView.loadAd(vastAd);
    }
}
