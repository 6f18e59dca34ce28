/*
 * Carries an authentication outcome, built one of two ways: from an authenticated flag plus an
 * MVPD, or from a clientless result alone. The fields the chosen constructor does not set keep
 * their defaults. So the clientless form reports isAuthenticated as false and a null MVPD, and the
 * first form returns a null clientless result. getAuthData returns the same MVPD as getMvpd.
 */
package com.cylara.cloudpathwrapper.auth;

import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;

public class AuthResult {
    private boolean authenticated;
    private AuthMVPD mvpd;
    private ClientlessAuthResult clientlessAuth;

    public AuthResult(boolean authenticated, AuthMVPD mvpd){
        this.authenticated = authenticated;
        this.mvpd = mvpd;
    }
    public AuthMVPD getMvpd(){
        return this.mvpd;
    }

    public AuthMVPD getAuthData(){
        return getMvpd();
    }

    public ClientlessAuthResult getClientlessAuth(){
        return this.clientlessAuth;
    }

    public boolean isAuthenticated(){
        return this.authenticated;
    }
    public AuthResult(ClientlessAuthResult clientlessAuth){
        this.clientlessAuth = clientlessAuth;
    }
}
