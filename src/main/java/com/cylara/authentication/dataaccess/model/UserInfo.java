/*
 * Holds a user's ID, email, credit count, episode IDs and SmartLock flag, built either from a raw
 * JSONObject or from a Gson-mapped IdmProfile. The JSON constructor reads "episodeCount" as the
 * credit text, then "mail" and "_id", then appends the entries of "episodeArray" through Gson.
 * Fields are package-private, so the Parcelable wrapper in this package reads and writes them
 * directly.
 */
package com.cylara.authentication.dataaccess.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylara.authentication.dataaccess.model.idm.IdmProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    String idmID;
    String email;
    String creditsAvailable;
    /**
     * Starts empty so parseJSONArray can append without a null check.
     */
    ArrayList<String> episodeList = new ArrayList<>();
    boolean isFromSmartLock;

    public UserInfo(){}

    /**
     * Turns the array back into JSON text and has Gson parse it as List<String>; entries are
     * appended, so repeated calls accumulate.
     */
    private void parseJSONArray(JSONArray json){
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>(){}.getType();
        List<String> list = gson.fromJson(String.valueOf(json), listType);
        for(String s : list){
            episodeList.add(s);
        }
    }

    public String getCreditFromJsonObject(JSONObject json) throws JSONException {
        // A missing or null "episodeCount" gives "0"; a value of 3 comes back as "3".
        return json.has("episodeCount") && !json.isNull("episodeCount") ? json.getString("episodeCount") : "0";
    }

    public String getCreditsAvailable() {
        return creditsAvailable;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<String> getEpisodeArray() {
        return episodeList;
    }

    public String getIdmID() {
        return idmID;
    }

    public boolean isFromSmartLock() {
        return isFromSmartLock;
    }

    public void setCreditsAvailable(String creditsAvailable) {
        this.creditsAvailable = creditsAvailable;
    }

    public void setFromSmartLock(boolean fromSmartLock) {
        isFromSmartLock = fromSmartLock;
    }

    /**
     * A JSONException stops parsing at the failing key and is only logged, so later fields stay
     * unset; a missing "mail" leaves email and idmID null while creditsAvailable is already
     * filled.
     */
    public UserInfo(JSONObject json){
        try {
            creditsAvailable = getCreditFromJsonObject(json);
            email = json.getString("mail");
            idmID = json.getString("_id");
            if(json.has("episodeArray")) {
                parseJSONArray(json.getJSONArray("episodeArray"));
            }
        } catch (JSONException e) {
            Log.d(UserInfo.class.getSimpleName(), "ERROR parsing JSON "+json);
        }
    }

    /**
     * The episode list stays empty and isFromSmartLock false; the int count becomes text, so 5
     * gives "5".
     */
    public UserInfo(IdmProfile profile) {
        this.email = profile.getMail();
        this.idmID = profile.getId();
        this.creditsAvailable = String.valueOf(profile.getEpisodeCount());
    }
}
