package com.cylara.cpc.player.adsModel;

/**
 * One Open Measurement verification of an ad: the vendor, its script and its parameters.
 */
public class OMVerification {

    private String vendorKey;
    private String javaScriptResourceUrl;
    private String verificationParam;

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    /**
     * OMController parses this as a URL when a session opens; a value that is not a URL fails that
     * session.
     */
    public String getJavaScriptResourceUrl() {
        return javaScriptResourceUrl;
    }

    public void setJavaScriptResourceUrl(String javaScriptResourceUrl) {
        this.javaScriptResourceUrl = javaScriptResourceUrl;
    }

    public void setVerificationParam(String verificationParam) {
        this.verificationParam = verificationParam;
    }
}
