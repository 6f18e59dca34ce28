package com.cylara.authentication.dataaccess.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result codes of the identity (IDM) service, as carried in {"result":{"code":...}}.
 */
public enum ResultCode {
    /**
     * Gson matches the codes as strings, e.g. "404" gives NOT_FOUND. UNKNOWN carries no code
     * string.
     */
    @SerializedName("200") SUCCESS(200),
    @SerializedName("400") BAD_REQUEST(400),
    @SerializedName("401") UNAUTHORIZED(401),
    @SerializedName("403") FORBIDDEN(403),
    @SerializedName("404") NOT_FOUND(404),
    @SerializedName("409") CONFLICT(409),
    @SerializedName("500") SERVER_ERROR(500),
    /**
     * -1 matches no IDM code. fromInt(-1) also returns UNKNOWN.
     */
    UNKNOWN(-1);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The constant for a code, UNKNOWN for any other. */
    public static ResultCode fromInt(int code) {
        // Linear scan over the constants; any code not listed, e.g. 418, gives UNKNOWN.
        for (ResultCode resultCode : values()) {
            if (resultCode.code == code) {
                return resultCode;
            }
        }
        return UNKNOWN;
    }
}
