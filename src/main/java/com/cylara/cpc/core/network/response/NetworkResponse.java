package com.cylara.cpc.core.network.response;

/**
 * Base of the responses parsed from the player back end: the HTTP status they came with.
 */
public class NetworkResponse {

    /**
     * Transient, so serializing the response leaves the status out.
     */
    private transient int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
