/*
 * Builds the absolute URLs that AuthManager sends requests to, reading base URLs and the realm
 * from the shared AuthConfig at call time. OAuth and session paths hang off the auth base URL and
 * the API v3 profile paths off the API base URL; the bouncer URL is taken whole from config.
 */
package auth.manager;

import auth.config.AuthConfig;

class AuthEndpoints {
    private AuthConfig config;

    AuthEndpoints(AuthConfig config) {
        this.config = config;
    }

    /**
     * The token is concatenated raw into the query string, so any URL-special characters in it are
     * sent unencoded.
     */
    String sessionLogoutUrl(String sessionToken) {
        return config.getAuthBaseUrl() + "/json/realms/root/sessions/?_action=logout&tokenId=" + sessionToken;
    }

    String tokenRevokeUrl() {
        return config.getAuthBaseUrl() + "/oauth2/" + config.getRealm() + "/token/revoke";
    }

    String baseUrl() {
        return config.getApiBaseUrl();
    }

    String emailSessionUrl() {
        return config.getApiBaseUrl() + "/api/v3/profile/email/session";
    }

    String tokenInfoUrl() {
        return config.getAuthBaseUrl() + "/oauth2/park/tokeninfo";
    }
    String accessTokenUrl() {
        return config.getAuthBaseUrl() + "/oauth2/" + config.getRealm() + "/access_token";
    }
    String profileUrl() { return config.getApiBaseUrl() + "/api/v3/profile"; }
    String emailRegisterUrl() { return config.getApiBaseUrl() + "/api/v3/profile/email/register"; }
    String facebookValidateUrl() { return config.getApiBaseUrl() + "/endpoint/facebook/validate"; }
    String deviceValidateUrl() { return config.getApiBaseUrl() + "/endpoint/device/validate/"; }
    /**
     * clientId is appended without encoding; the scope and response_type values are pre-encoded
     * with %20.
     */
    String deviceCodeUrl(String clientId) { return config.getAuthBaseUrl()
            + "/oauth2/" + config.getRealm() + "/device/code?response_type=token%20token&scope=email%20profile&client_id=" + clientId + "&nonce=1234"; }
    String bouncerUrl() { return config.getBouncerUrl(); }
}
