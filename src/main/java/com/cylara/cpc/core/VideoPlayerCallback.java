package com.cylara.cpc.core;

import com.cylara.cpc.core.model.CpcMVPD;

import java.util.ArrayList;

/**
 * Events of one playVideo request, reported to the caller.
 */
public interface VideoPlayerCallback {

    void onNewProgram();

    void onNotAuthenticated(String message);

    void onAuthenticationRequested(ArrayList<CpcMVPD> mvpds);

    void onPlayerInitializationSuccess();

    void onPlayerInitializationFailed(Exception e);

    void onVideoStop();
}
