/*
 * Settings object built only through its Builder. The private constructor copies every builder
 * field once, so later builder calls do not change a config already built, and one builder can
 * build several configs. Nothing is checked on build: string fields left unset stay null and both
 * flags false. Polling defaults to a 5-second interval and a 600-second bound, so with both unset
 * the limit allows up to 120 polls.
 */
package auth.config;

import com.cylara.authentication.managers.AuthSession;

/**
 * Settings of the identity (IDM) sign-in: service URLs, OAuth realm and client, polling of the
 * device-code sign-in and the analytics session it links accounts to.
 */
public class AuthConfig {
    private final String apiBaseUrl;
    private final String authBaseUrl;
    private final String realm;
    private final String idmVersion;
    private final String clientId;
    private final String clientSecret;
    private final String bouncerUrl;
    private final String facebookAppId;
    /**
     * Held by reference, so changes made to the session object show through this config.
     */
    private final AuthSession session;
    /**
     * Seconds between two polls of the device-code sign-in; 5 when the builder setter is never
     * called.
     */
    private final int pollIntervalSeconds;
    /**
     * Upper bound in seconds for polling; the default 600 is ten minutes.
     */
    private final int pollTimeoutSeconds;
    private final boolean deviceValidation;
    private final boolean expiry;

    private AuthConfig(Builder b) {
        apiBaseUrl = b.apiBaseUrl;
        authBaseUrl = b.authBaseUrl;
        realm = b.realm;
        idmVersion = b.idmVersion;
        clientId = b.clientId;
        clientSecret = b.clientSecret;
        bouncerUrl = b.bouncerUrl;
        facebookAppId = b.facebookAppId;
        session = b.session;
        pollIntervalSeconds = b.pollIntervalSeconds;
        pollTimeoutSeconds = b.pollTimeoutSeconds;
        deviceValidation = b.deviceValidation;
        expiry = b.expiry;
    }

    public String getApiBaseUrl() { return apiBaseUrl; }
    public String getAuthBaseUrl() { return authBaseUrl; }
    public String getRealm() { return realm; }
    public String getIdmVersion() { return idmVersion; }
    public String getClientId() { return clientId; }
    public String getClientSecret() { return clientSecret; }
    public String getBouncerUrl() { return bouncerUrl; }
    public String getFacebookAppId() { return facebookAppId; }
    public AuthSession getSession() { return session; }
    public int getPollIntervalSeconds() { return pollIntervalSeconds; }
    public int getPollTimeoutSeconds() { return pollTimeoutSeconds; }
    /** True when the signed-in profile is checked through the device validation endpoint. */
    public boolean usesDeviceValidation() { return deviceValidation; }
    /** True when tokens expire (and Facebook sign-in is then not offered). */
    public boolean usesExpiry() { return expiry; }

    public static class Builder {
        private String apiBaseUrl;
        private String authBaseUrl;
        private String realm;
        private String idmVersion;
        private String clientId;
        private String clientSecret;
        private String bouncerUrl;
        private String facebookAppId;
        private AuthSession session;
        /**
         * Defaults apply only when the setter is never called. The setters take any int, so
         * pollIntervalSeconds(0) stores 0 as given.
         */
        private int pollIntervalSeconds = 5;
        private int pollTimeoutSeconds = 600;
        private boolean deviceValidation;
        private boolean expiry;

        /**
         * Each setter returns this so calls chain; calling one twice keeps the last value.
         */
        public Builder apiBaseUrl(String v) { apiBaseUrl = v; return this; }
        public Builder authBaseUrl(String v) { authBaseUrl = v; return this; }
        public Builder realm(String v) { realm = v; return this; }
        public Builder idmVersion(String v) { idmVersion = v; return this; }
        public Builder clientId(String v) { clientId = v; return this; }
        public Builder clientSecret(String v) { clientSecret = v; return this; }
        public Builder bouncerUrl(String v) { bouncerUrl = v; return this; }
        public Builder facebookAppId(String v) { facebookAppId = v; return this; }
        public Builder session(AuthSession v) { session = v; return this; }
        public Builder pollIntervalSeconds(int v) { pollIntervalSeconds = v; return this; }
        public Builder pollTimeoutSeconds(int v) { pollTimeoutSeconds = v; return this; }
        public Builder deviceValidation(boolean v) { deviceValidation = v; return this; }
        public Builder expiry(boolean v) { expiry = v; return this; }

        /**
         * No field is required: a missing client id or URL shows up only where the built config is
         * read.
         */
        public AuthConfig build() {
            return new AuthConfig(this);
        }
    }
}
