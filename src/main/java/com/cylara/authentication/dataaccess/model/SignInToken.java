package com.cylara.authentication.dataaccess.model;

import org.json.JSONObject;

/**
 * The session token of a successful identity sign-in ({"tokenId": ...}).
 */
public class SignInToken {
    private final String tokenId;

    public SignInToken(JSONObject json) {
        // Null when "tokenId" is absent.
        this.tokenId = json.optString("tokenId", null);
    }

    public String getTokenId() {
        return tokenId;
    }
}
