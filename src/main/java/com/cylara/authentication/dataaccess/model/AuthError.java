/*
 * Builds an authentication error from either a Volley failure or a JSON error body. The Volley
 * path takes the HTTP status code and, when the body parses as JSON, the reason from its error
 * key; with no network response it falls back to the error's class name. The JSON path reads
 * result.code, message and description. Both paths set the code through setCode, which keeps
 * resultCode derived from it.
 */
package com.cylara.authentication.dataaccess.model;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthError {

    public static final int CODE_ERROR_403 = 403;

    private int code;
    private String userEmail;
    private String reason;
    private String message;
    private ResultCode resultCode;
    private String description;
    private JSONObject data;

    public AuthError(VolleyError error) {

        if (error != null) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                setCode(networkResponse.statusCode);

                if (error.networkResponse.data != null) {
                    // The body bytes are decoded with the platform default charset.
                    String jsonString = new String(error.networkResponse.data);

                    try {
                        final JSONObject json = new JSONObject(jsonString);
                        // data is kept even when the error key is missing, because it is assigned
                        // before getString throws.
                        data = json;
                        reason = json.getString("error");
                    } catch (JSONException e) {
                        Log.e("AuthError", "JSON parse error. Unexpected json : '" + jsonString + "'");
                    }
                }
            } else if (!error.toString().equals("")){
                parseErrorMessage(error);
            }
        }
    }

    public AuthError(JSONObject errorObject) {

        try {
            final JSONObject resultError = errorObject.getJSONObject("result");

            // A missing result object or code aborts parsing, leaving code at 0 and resultCode
            // null.
            final int code = resultError.getInt("code");
            setCode(code);

            if (resultError.has("message")) {
                message = resultError.getString("message");
            }

            if (resultError.has("description")) {
                description = resultError.getString("description");
                reason = description;
            }
        } catch (JSONException e) {
            Log.d(AuthError.class.getSimpleName(), "ERROR parsing JSON");
        }
    }

    private void parseErrorMessage(@NonNull VolleyError error) {
        setReason(error.getClass().toString().replaceFirst("class ",""));
    }

    private void setCode(int code) {
        this.code = code;

        resultCode = ResultCode.fromInt(this.code);
    }

    public int getCode() {
        return code;
    }

    public JSONObject getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
