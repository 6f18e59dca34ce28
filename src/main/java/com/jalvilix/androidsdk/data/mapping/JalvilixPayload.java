/*
 * Builds the JSON body of a content request: a root object holding "api", "user" and "content"
 * sections plus "sdkver" and "version", with an "ads" section added at serialization. Each section
 * is an inner JSONObject subclass that keeps its raw values in arrays or SparseArrays keyed by
 * enum ordinal, and writes them into itself only when the payload's toString runs. toString does
 * more than serialize: it re-reads plugin settings from the JalvilixConfig singleton, builds a new
 * ad section, makes a fresh nonce, timestamp and MD5 token, fills the user and content sections,
 * and only then serializes. copy calls toString first, so the copy constructor parses a fully
 * populated snapshot.
 */
package com.jalvilix.androidsdk.data.mapping;

import android.content.Context;
import android.util.SparseArray;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.RandomString;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject that holds all the information pieces that need to be bundled together
 * to make an Jalvilix Content Request
 */
public class JalvilixPayload extends JSONObject {

    /**
     * The root object holds references to these sections under "api", "user" and "content", so
     * values they write later show up when the root is serialized.
     */
    private TokenSection apiSection;
    private UserSection userSection;
    private ContentSection contentSection;

    /**
     * Created with argument 30 in the public constructor; copies share the same generator.
     */
    private RandomString nonce;
    /**
     * Holds Integer.MIN_VALUE until a server offset is set. Because it is added to a timestamp in
     * seconds, the offset must also be in seconds.
     */
    private int timeOffset;

    private static String TAG = "JalvilixJSON";

    /**
     * Sent as "device" in the user section; the constructor may replace it with "androidtv" or
     * "androidtab".
     */
    private String platform = "android";

    /**
     * Holds FreeWheel and DFP ad parameters by enum ordinal. toString builds a new one on each
     * call. A block is emitted only after a put has set its flag.
     */
    private class AdSection extends JSONObject {
        boolean hasFreewheel = false;
        boolean hasDfp = false;
        SparseArray<String> freewheelParams;
        SparseArray<String> dfpParams;
        JSONObject customData;

        private AdSection() {
            super();

            // Seeds every FreeWheel key with "" only when the plugin is active and server_url is
            // set. Otherwise freewheelParams stays null, so putFwParam may be called only under
            // this same condition, which toString checks.
            if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.freewheel) &&
                    !JalvilixConfig.getInstance().freewheel.getParam(JalvilixConfig.FWParam.server_url.toString()).isEmpty()) {
                freewheelParams = new SparseArray<>();
                for (JalvilixConfig.FWParam key : JalvilixConfig.FWParam.values())
                    putFwParam(key, "");
            }

            if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) &&
                    !JalvilixConfig.getInstance().dfp.getParam(JalvilixConfig.DFPParam.server_url.toString()).isEmpty()) {
                dfpParams = new SparseArray<>();
                for (JalvilixConfig.DFPParam key : JalvilixConfig.DFPParam.values())
                    putDfpParam(key, "");
            }
        }

        /**
         * Returns null for a key that was never seeded.
         */
        private String getDfpParam(JalvilixConfig.DFPParam key) {
            return dfpParams.get(key.ordinal());
        }

        private String getFwParam(JalvilixConfig.FWParam key) {
            return freewheelParams.get(key.ordinal());
        }

        /**
         * Setting the flag here is what makes populateJson emit the "freewheel" block, including
         * the empty seeds written by the constructor.
         */
        private void putFwParam(JalvilixConfig.FWParam key, String value) {
            hasFreewheel = true;
            freewheelParams.put(key.ordinal(), value);
        }

        private void putDfpParam(JalvilixConfig.DFPParam key, String value) {
            hasDfp = true;
            dfpParams.put(key.ordinal(), value);
        }

        /**
         * Keys are the lowercased enum names, for example server_url becomes "server_url". A
         * JSONException is only printed, so a block that fails part way is left out of "ads".
         */
        private void populateJson() {
            try {
                if (hasFreewheel) {
                    JSONObject fwJson = new JSONObject();
                    for (JalvilixConfig.FWParam key : JalvilixConfig.FWParam.values())
                        fwJson.put(key.toString().toLowerCase(Locale.US), getFwParam(key));
                    // Custom data is nested under "custom" and exists only for FreeWheel.
                    if (customData != null)
                        fwJson.put("custom", customData);
                    put("freewheel", fwJson);
                }
                if (hasDfp) {
                    JSONObject dfpJson = new JSONObject();
                    for (JalvilixConfig.DFPParam key : JalvilixConfig.DFPParam.values())
                        dfpJson.put(key.toString().toLowerCase(Locale.US), getDfpParam(key));
                    // Configured DFP key-values are written after the standard params, so a custom
                    // key equal to a lowercased param name replaces that param's value.
                    HashMap<String, String> dfpCustomData = JalvilixConfig.getInstance().dfp.getDFPKeyValues();
                    for (String key : dfpCustomData.keySet())
                        dfpJson.put(key, dfpCustomData.get(key));
                    put("dfp", dfpJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps one string per ContentParam, indexed by ordinal. All start as "", and "" is never
     * written to JSON.
     */
    private class ContentSection extends JSONObject {

        private String values[];

        public ContentSection() {
            values = new String[ContentParam.values().length];
            for (int i = 0; i < values.length; i++) {
                values[i] = "";
            }
        }

        /**
         * BOUNDARY splits the ids into two groups, and setting one id first clears its whole
         * group, so each group holds at most one value. Example: mcp_channel_id has ordinal 2,
         * which is below 3, so indices 0 to 2 are cleared before index 2 is set. mcp_event_id has
         * ordinal 4, so indices 3 to 5 are cleared instead.
         */
        public void setValue(ContentParam key, String value){

            int boundaryIndex = ContentParam.BOUNDARY.ordinal();


            if (key.ordinal() < boundaryIndex) {

                for (int i = 0; i < boundaryIndex; i++) {
                    values[i] = "";
                }
            } else {
                for (int j = boundaryIndex; j < ContentParam.values().length; j++) {
                    values[j] = "";
                }
            }

            values[key.ordinal()] = value;
        }

        /**
         * Writes only non-empty values and never writes BOUNDARY. It only adds keys, so a key
         * written by an earlier call stays in this object even after setValue has cleared it.
         * Returns false if a put throws.
         */
        private boolean populate() {
            try {
                for (int i = 0; i < ContentParam.values().length; i++) {
                    if (i != ContentParam.BOUNDARY.ordinal()) {
                        String key = ContentParam.values()[i].toString();
                        if (values[i] != null && !values[i].isEmpty())
                            put(key, values[i]);
                    }
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * The "api" block. fillToken writes its signing fields, and setApiParam can add arbitrary
     * string entries.
     */
    private class TokenSection extends JSONObject {

        private MessageDigest digest;
        private String token;
        private long timestamp;
        private String nonce;

        public TokenSection()
        {
            super();
            try {
                // A single digest instance is reused by every fillToken call.
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }


        public void putString(String key, String value) {
            try {
                put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Signum 1 makes BigInteger treat the bytes as unsigned. The width of two hex digits per
         * byte zero-pads leading zero bytes. A 16-byte MD5 gives "%032X", which is 32 uppercase
         * digits.
         */
        private String toHex(byte[] bytes) {
            BigInteger bi = new BigInteger(1, bytes);
            return String.format("%0" + (bytes.length << 1) + "X", bi);
        }

        /**
         * Each call draws a new nonce and timestamp, so every serialization produces a different
         * token.
         */
        public boolean fillToken() {

            nonce = JalvilixPayload.this.nonce.nextString();
            // The timestamp is in Unix seconds.
            timestamp = System.currentTimeMillis()/1000;

            if(JalvilixPayload.this.isTimeSynced())
            {
                // The offset applies only once setServerTimeOffset has replaced the sentinel.
                // Example: 1000 plus an offset of -5 gives 995.
                timestamp += JalvilixPayload.this.timeOffset;
            }

            // The hash input is anvack, nonce, timestamp and secKey joined by "|" in that order.
            // Any change to the order or the separators changes the token.
            String concat = JalvilixConfig.getInstance().anvack+"|"+ nonce +"|"+timestamp + "|" + JalvilixConfig.getInstance().secKey;
            byte[] md5Bytes = concat.getBytes();
            digest.update(md5Bytes);

            // digest() also resets the shared instance, so the next call starts from an empty
            // state.
            token = toHex(digest.digest());

            try {
                // When "anvstk2" was already supplied through setApiParam, the generated fields
                // are not written, though the nonce and token are still computed. Fields written
                // by earlier calls remain in the object.
                if (!this.has("anvstk2")) {
                    put("anvrid", nonce);
                    // toHex yields uppercase, so it is lowercased here.
                    put("anvstk", token.toLowerCase(Locale.US));
                    put("anvts", timestamp);
                } else {
                    AnvtLog.d(TAG, "Token Present. Not filling anvstk.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    /**
     * The order matters: ordinals index ContentSection.values, and BOUNDARY divides the two
     * mutually exclusive groups. A new id must be placed on the correct side of BOUNDARY.
     */
    protected enum ContentParam {
        mcp_video_id,
        mpx_guid,
        mcp_channel_id,
        BOUNDARY,
        mcp_event_id,
        mcp_upid
    }

    /**
     * Names are lowercased into keys of the "adobepass" block, for example SHORT_TOKEN becomes
     * "short_token".
     */
    public enum AdobeParam {
        MVPD,
        SHORT_TOKEN,
        RESOURCE,
        MAXRATING,
        ERR_MSG
    }

    /**
     * The "user" block: user info from config, device, and per-plugin parameter maps keyed by enum
     * ordinal.
     */
    private class UserSection extends JSONObject {
        private SparseArray<String> adobePassParams;
        private SparseArray<String> openPixelParams;
        private SparseArray<String> nielsenParams;
        private SparseArray<String> comscoreParams;

        public UserSection() {
            super();

            adobePassParams = new SparseArray<>();
            openPixelParams = new SparseArray<>();
            nielsenParams = new SparseArray<>();
            comscoreParams = new SparseArray<>();


            // Seeding every key with "" makes each block list all its keys even when unset.
            // URL-encoding "" leaves it "".
            for (AdobeParam key : AdobeParam.values())
                putAdobePassParam(key, "");

            for (JalvilixConfig.OpenPixelParam key : JalvilixConfig.OpenPixelParam.values())
                putOpenPixelParam(key, "");

            for (JalvilixConfig.NielsenOCRParam key : JalvilixConfig.NielsenOCRParam.values())
                putNielsenParam(key, "");

            for (JalvilixConfig.ComscoreVCEParam key : JalvilixConfig.ComscoreVCEParam.values())
                putComscoreParam(key, "");
        }

        private String getAdobePassParam(AdobeParam key) {
            return adobePassParams.get(key.ordinal());
        }

        private String getOpenPixelParam(JalvilixConfig.OpenPixelParam key) {
            return openPixelParams.get(key.ordinal());
        }

        private String getNielsenParam(JalvilixConfig.NielsenOCRParam key) {
            return nielsenParams.get(key.ordinal());
        }

        private String getComscoreParam(JalvilixConfig.ComscoreVCEParam key) {
            return comscoreParams.get(key.ordinal());
        }

        protected void putAdobePassParam(AdobeParam key, String value) {
            adobePassParams.put(key.ordinal(), value);
        }

        /**
         * Values are URL-encoded before they are stored, so "a b&c" becomes "a+b%26c". Adobe
         * values are stored unencoded. If encoding throws, the raw value is kept.
         */
        protected void putOpenPixelParam(JalvilixConfig.OpenPixelParam key, String value) {

            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            openPixelParams.put(key.ordinal(), value);
        }

        protected void putNielsenParam(JalvilixConfig.NielsenOCRParam key, String value) {

            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            nielsenParams.put(key.ordinal(), value);
        }

        protected void putComscoreParam(JalvilixConfig.ComscoreVCEParam key, String value) {

            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            comscoreParams.put(key.ordinal(), value);
        }

        /**
         * The adobepass block is always added. The openpixel, nielsen, comscore and googleDCM
         * blocks are added only when their plugin is active. googleDCM values come straight from
         * config rather than from a stored map.
         */
        private boolean populateJson() {
            try {
                for (JalvilixConfig.UserInfo param : JalvilixConfig.UserInfo.values()) {
                    String info = JalvilixConfig.getInstance().userInfo.getUserInfo(param);
                    // Each UserInfo entry is written under the key its getPostObjectKey returns.
                    put(param.getPostObjectKey(), info);
                }
                put("device", platform);
                put("device_id", JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.deviceId));

                JSONObject adobePassJson = new JSONObject();
                for (AdobeParam key : AdobeParam.values())
                    adobePassJson.put(key.toString().toLowerCase(Locale.US), getAdobePassParam(key));

                JSONObject openPixelJson = new JSONObject();
                for (JalvilixConfig.OpenPixelParam key : JalvilixConfig.OpenPixelParam.values())
                    openPixelJson.put(key.toString().toLowerCase(Locale.US), getOpenPixelParam(key));

                JSONObject nielsenJson = new JSONObject();
                for (JalvilixConfig.NielsenOCRParam key : JalvilixConfig.NielsenOCRParam.values()) {
                    nielsenJson.put(key.toString().toLowerCase(Locale.US), getNielsenParam(key));
                }

                JSONObject comscoreJson = new JSONObject();
                for (JalvilixConfig.ComscoreVCEParam key : JalvilixConfig.ComscoreVCEParam.values()) {
                    comscoreJson.put(key.toString().toLowerCase(Locale.US), getComscoreParam(key));
                }

                put("adobepass", adobePassJson);
                if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.openpixel))
                    put("openpixel", openPixelJson);

                if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.nielsenocr))
                    put("nielsen", nielsenJson);

                if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.comscorevce))
                    put("comscore", comscoreJson);

                if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.googledcm)) {
                    JSONObject googleDcmJson = new JSONObject();

                    for (JalvilixConfig.GoogleDCMParam key : JalvilixConfig.GoogleDCMParam.values()) {
                        googleDcmJson.put(key.toString().toLowerCase(Locale.US), JalvilixConfig.getInstance().googleDCM.getParam(key.toString()));
                    }
                    put("googleDCM", googleDcmJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }
    /**
     * Parses other's serialized text, then replaces the parsed "api", "user" and "content" with
     * new section objects so the copy can still be changed. API entries, Adobe params and content
     * values are carried over. Open Pixel, Nielsen and comScore params are refilled from config on
     * the copy's next toString. Calling other.toString here also regenerates other's token.
     */
    private JalvilixPayload(JalvilixPayload other) throws JSONException {
        super(other.toString());
        this.timeOffset = other.timeOffset;
        this.nonce = other.nonce;
        this.platform = other.platform;
        apiSection = new TokenSection();
        userSection = new UserSection();
        contentSection = new ContentSection();
        for (Iterator<String> keys = other.apiSection.keys(); keys.hasNext(); ) {
            String key = keys.next();
            apiSection.put(key, other.apiSection.get(key));
        }
        userSection.adobePassParams = other.userSection.adobePassParams.clone();
        contentSection.values = other.contentSection.values.clone();
        this.put("api", apiSection);
        this.put("user", userSection);
        this.put("content", contentSection);
    }

    /**
     * Delegates to copy, so it returns null if copying fails.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Calling this has side effects. It re-reads config, builds a new ad section, and regenerates
     * the nonce and token on every call, so even logging a payload changes its token.
     */
    @Override
    public String toString() {
        AdSection adSection = new AdSection();
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.freewheel) && !JalvilixConfig.getInstance().freewheel.getParam(JalvilixConfig.FWParam.server_url.toString()).isEmpty()){
            for (JalvilixConfig.FWParam key : JalvilixConfig.FWParam.values()) {
                // A config value equal to the bracketed key name, such as "[server_url]", counts
                // as unset, and that key keeps the "" seed.
                String param = "[" + key.toString() + "]";
                String value = JalvilixConfig.getInstance().freewheel.getParam(key.toString());
                if (!value.equals(param))
                    adSection.putFwParam(key, value);
            }
            if (JalvilixConfig.getInstance().freewheel.getFWCustomData() != null)
                adSection.customData = JalvilixConfig.getInstance().freewheel.getFWCustomData();
        }
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) && !JalvilixConfig.getInstance().dfp.getParam(JalvilixConfig.DFPParam.server_url.toString()).isEmpty()) {
            for (JalvilixConfig.DFPParam key : JalvilixConfig.DFPParam.values()) {
                adSection.putDfpParam(key, JalvilixConfig.getInstance().dfp.getParam(key.toString()));
            }
        }

        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.openpixel)) {
            for (JalvilixConfig.OpenPixelParam key : JalvilixConfig.OpenPixelParam.values()) {
                userSection.putOpenPixelParam(key, JalvilixConfig.getInstance().openPixel.getParam(key.toString()));
            }
        }

        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.nielsenocr)) {
            for (JalvilixConfig.NielsenOCRParam key : JalvilixConfig.NielsenOCRParam.values()) {
                userSection.putNielsenParam(key, JalvilixConfig.getInstance().nielsenOCR.getParam(key.toString()));
            }
        }

        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.comscorevce)) {
            for (JalvilixConfig.ComscoreVCEParam key : JalvilixConfig.ComscoreVCEParam.values())
                userSection.putComscoreParam(key, JalvilixConfig.getInstance().comscoreVCE.getParam(key.toString()));
        }

        // With Adobe Pass active and MVPD authorization enabled, the configured resource_id is
        // stored as RESOURCE.
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass)) {

            if (JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd)){
                this.setAdobeParam(AdobeParam.RESOURCE, JalvilixConfig.getInstance().adobepass.getParam(JalvilixConfig.AdobeParam.resource_id.toString()));
            }

            if (JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd)){
                this.setAdobeParam(AdobeParam.RESOURCE, JalvilixConfig.getInstance().adobepass.getParam(JalvilixConfig.AdobeParam.resource_id.toString()));
            }
        }

        // The ad section is put into the root before serialization. The token, user and content
        // sections are filled next, so the referenced sections hold their values when
        // super.toString walks them.
        adSection.populateJson();
        try {
            this.put("ads", adSection);
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Error putting adJSON into JalvilixPost");
            e.printStackTrace();
        }
        apiSection.fillToken();
        userSection.populateJson();
        contentSection.populate();

        return super.toString();
    }

    /**
     * toString runs first so every section is populated before the copy constructor parses it. Any
     * exception yields null.
     */
    public JalvilixPayload copy(){
        this.toString();
        try {
            JalvilixPayload copy = new JalvilixPayload(this);

            return copy;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Integer.MIN_VALUE is the unsynced sentinel, so passing that value to setServerTimeOffset
     * marks the payload unsynced.
     */
    public boolean isTimeSynced()
    {
        return timeOffset != Integer.MIN_VALUE;
    }

    public void setServerTimeOffset(int time)
    {
        timeOffset = time;
    }

    /**
     * RESOURCE is read live from config, not from the stored user-section value.
     */
    protected String getAdobePassValue(AdobeParam key) {
        if(key == AdobeParam.RESOURCE)
            return JalvilixConfig.getInstance().adobepass.getParam(JalvilixConfig.AdobeParam.resource_id.toString());
        return userSection.getAdobePassParam(key);
    }

    public JalvilixPayload(Context context){
        super();

        apiSection = new TokenSection();
        userSection = new UserSection();
        contentSection = new ContentSection();
        // No offset is applied to timestamps until setServerTimeOffset is called.
        timeOffset = Integer.MIN_VALUE;

        // The TV check runs first, so a device that reports both TV and tablet is labelled
        // "androidtv".
        if (UtilityFunctions.isTV(context))
            platform = "androidtv";
        else if (UtilityFunctions.isTablet(context))
            platform = "androidtab";

        nonce= new RandomString(30);

        // The sections are attached by reference here and filled in later by toString.
        try {
            this.put("api", apiSection);
            this.put("user", userSection);
            this.put("content", contentSection);
            this.put("sdkver", JalvilixSDK.getSDKVersion());
            this.put("version", "3.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void setAdobeParam(AdobeParam key, String value) {
        userSection.putAdobePassParam(key, value);
    }

    /**
     * Setting a content id clears the other ids on the same side of BOUNDARY.
     */
    protected void setContentParam(ContentParam key, String value){
        contentSection.setValue(key,value);
    }

    /**
     * Writes straight into the "api" block. Supplying "anvstk2" stops fillToken from adding
     * anvrid, anvstk and anvts.
     */
    protected void setApiParam(String key, String value)
    {
        apiSection.putString(key, value);
    }
}
