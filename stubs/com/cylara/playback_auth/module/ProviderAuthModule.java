// Stand-in for the playback-auth SDK's TV-provider (MVPD) auth module, the one the player config
// names "BaseAuthModule" (an outside sign-in service, which no registry serves). No one is ever
// signed in or authorized here: status checks answer "not authenticated", resource authorizations
// fail, and a sign-in start answers with a provider list to pick from (empty: the app's provider
// screen loads its own list from the provider back end).
package com.cylara.playback_auth.module;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.subjects.BehaviorSubject;
import playback.auth.AuthProvider;

public class ProviderAuthModule implements AuthModule, AuthProvider {
    private static final String NOT_AUTHENTICATED = "not authenticated";
    private final BehaviorSubject<String> malformedResponses = BehaviorSubject.create();

    @Override
    public AuthModuleConfig getConfig() {
        return new AuthModuleConfig("");
    }

    @Override
    public void init(Context context, InitListener listener) {
        listener.onReady();
    }

    /** Only asked for once signed in, which never happens here. */
    @Override
    public void serviceZip(ServiceZipListener listener) {
    }

    @Override
    public void setSelectedProvider(String mvpdId, AuthStatusListener authStatusListener, ProviderSelectionListener listener) {
        authStatusListener.onNotAuthenticated(NOT_AUTHENTICATED);
    }

    /** Only asked for once signed in, which never happens here. */
    @Override
    public void authorizeForserviceZip(AuthorizeListener listener) {
    }

    @Override
    public void authorizeResource(String mediaId, ResourceAuthListener listener) {
        listener.onFailure(mediaId, NOT_AUTHENTICATED);
    }

    @Override
    public void checkAuthenticationStatus(AuthStatusListener listener) {
        listener.onNotAuthenticated(NOT_AUTHENTICATED);
    }

    @Override
    public void checkAdobeAuthStatus(AuthStatusListener listener) {
        listener.onNotAuthenticated(NOT_AUTHENTICATED);
    }

    @Override
    public void logout(LogoutListener listener) {
        listener.onLoggedOut();
    }

    @Override
    public void preFlightCheck() {
    }

    @Override
    public BehaviorSubject<String> getMalformedAdobeResponse() {
        return malformedResponses;
    }

    @Override
    public void completeAuthentication(AuthStatusListener listener) {
        listener.onNotAuthenticated(NOT_AUTHENTICATED);
    }

    @Override
    public HashMap getDPIMErrorMapping() {
        return new HashMap();
    }

    @Override
    public void getAuthentication(AuthenticationListener listener) {
        listener.onMvpdList(new ArrayList<>());
    }

    @Override
    public void loginCanceled(LoginCanceledListener listener) {
        listener.onCanceled();
    }
}
