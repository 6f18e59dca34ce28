package com.cylara.authentication.dataaccess.model;

import org.json.JSONObject;

/**
 * Answer of the email registration: the result code and, on success, the new profile's email
 * and IDM id.
 */
public class SignUpResponse {
    private final int code;
    private final String email;
    private final String idmID;

    public SignUpResponse(JSONObject json) {
        JSONObject result = json.optJSONObject("result");
        // -1 when "result" is missing or has no code. isSuccess is true only for 200.
        this.code = result != null ? result.optInt("code", -1) : -1;
        JSONObject profile = json.optJSONObject("profile");
        // Email and id come from "profile" when present, else from the top level. For example,
        // {"result":{"code":200},"email":"x"} still yields email "x".
        JSONObject source = profile != null ? profile : json;
        this.email = source.optString("email", null);
        this.idmID = source.optString("idmID", null);
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getIdmID() {
        return idmID;
    }
}
