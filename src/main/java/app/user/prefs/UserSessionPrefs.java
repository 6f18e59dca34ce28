/*
 * Stores user session values (token, email, an id, registration date, a smart-lock flag) in a
 * private SharedPreferences file, writing with apply(). Getters return null for an unset key,
 * except getRegDate, which returns "None".
 */
package app.user.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserSessionPrefs {

private static final String PREF_FILE_NAME = "dev_setting_pref";
private static final String PREF_TOKEN = "NBC_USER_TOKEN_ID_V2";
private static final String PREF_LOGIN_EMAIL = "NBC_USER_EMAIL_V2";
private static final String PREF_IDM_ID = "NBC_USER_IDM_ID_V2";
private static final String PREF_REG_DATE = "NBC_USER_REG_DATE";

private SharedPreferences prefs;


public UserSessionPrefs(@NonNull Context context) {
	prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
}


public String getUserToken() {

	return getPref(PREF_TOKEN);
}

public void setUserToken(String value) {

	// Null removes the token instead of storing it, so getUserToken then returns null.
	if (value != null) putString(PREF_TOKEN, value);
	else prefs.edit().remove(PREF_TOKEN).apply();
}

public String getUserEmail() {

	return getPref(PREF_LOGIN_EMAIL);
}

public String getIdmId() {
	return getPref(PREF_IDM_ID);
}

public void setIdmId(String idmId) {
	if (idmId != null)
		putString(PREF_IDM_ID, idmId);
	else
		prefs.edit().remove(PREF_IDM_ID).apply();
}


public String getPref(String pref) {

	return prefs.getString(pref, null);
}

public void setRegDate(String value) {

	// Null or empty dates are ignored and any stored date is kept.
	if(!TextUtils.isEmpty(value))
		putString(PREF_REG_DATE, value);
}

public void setUserEmail(String value) {

	// Unlike the token and id setters there is no null branch; a null goes straight to putString,
	// which SharedPreferences treats as removing the key.
	putString(PREF_LOGIN_EMAIL, value);
}

private void putString(@NonNull String key, @Nullable String value) {

	SharedPreferences.Editor edit = prefs.edit();
	edit.putString(key, value);
	// apply() updates the in-memory values at once and writes to disk in the background.
	edit.apply();
}

public String getRegDate() {
	return prefs.getString(PREF_REG_DATE, "None");
}

public void setSmartLock(Boolean smartLock) {
	prefs.edit().putBoolean("smart_lock", smartLock).apply();
}
}
