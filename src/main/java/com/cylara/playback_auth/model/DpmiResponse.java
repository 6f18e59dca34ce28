package com.cylara.playback_auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The provider list served by the DPMI (MVPD list) endpoint. When the body could not be read as
 * such a list, providers is null and malformedResponse holds the body as received.
 */
public class DpmiResponse {
    /**
     * Filled from the JSON key "mvpdWhitelist"; stays null when that key is absent.
     */
    @SerializedName("mvpdWhitelist")
    private List<AuthMVPD> providers;

    /**
     * Marked transient so Gson neither fills nor writes it; only malformed() sets it.
     */
    private transient String malformedResponse;

    public DpmiResponse() {
    }

    /**
     * Builds a response with providers left null and the received body kept for the caller.
     */
    public static DpmiResponse malformed(String body) {
        DpmiResponse response = new DpmiResponse();
        response.malformedResponse = body;
        return response;
    }

    public List<AuthMVPD> getProviders() {
        return providers;
    }

    public String getMalformedResponse() {
        return malformedResponse;
    }
}
