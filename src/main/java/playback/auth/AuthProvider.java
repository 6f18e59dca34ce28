/*
 * Declares a callback-based contract for provider authentication and authorization, where most
 * operations return void and report their outcome through one of the nested listener interfaces
 * passed in per call. The exceptions are preFlightCheck, which takes and returns nothing, and two
 * getters that return a RxJava subject and a map.
 */
package playback.auth;

import android.content.Context;

import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;

import app.playback.auth.data.model.AuthorizationState;

import java.util.HashMap;
import java.util.List;

public interface AuthProvider {

    void init(Context context, InitListener listener);

    void serviceZip(ServiceZipListener listener);

    /**
     * Takes two separate listeners, one for authentication status and one for the provider
     * selection itself.
     */
    void setSelectedProvider(String mvpdId, AuthStatusListener authStatusListener, ProviderSelectionListener listener);

    void authorizeForserviceZip(AuthorizeListener listener);

    void authorizeResource(String mediaId, ResourceAuthListener listener);

    void checkAuthenticationStatus(AuthStatusListener listener);

    void checkAdobeAuthStatus(AuthStatusListener listener);

    void logout(LogoutListener listener);

    void preFlightCheck();

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so observers that
     * subscribe late still receive the most recent string.
     */
    io.reactivex.subjects.BehaviorSubject<String> getMalformedAdobeResponse();

    void completeAuthentication(AuthStatusListener listener);

    /**
     * Raw HashMap, so key and value types are unchecked and callers must cast entries.
     */
    HashMap getDPIMErrorMapping();

    void getAuthentication(AuthenticationListener listener);

    void loginCanceled(LoginCanceledListener listener);

    interface InitListener {
        void onReady();
        void onInitFailed();
        void onResult(AuthorizationState authResult);
    }

    interface ServiceZipListener {
        void onZipReceived(String serviceZip);
    }

    interface AuthorizeListener {
        void onAuthorized(String token);
    }

    interface ProviderSelectionListener {
        void onProviderSelected(AuthMVPD mvpd, String mvpdId);
    }

    interface AuthStatusListener {
        void onAuthenticated(AuthMVPD mvpd);
        void onNotAuthenticated(String errMsg);
    }

    interface ResourceAuthListener {
        /**
         * Only onSuccess declares Exception, so code invoking it must catch or propagate checked
         * exceptions.
         */
        void onSuccess(String resourceId, String authzToken) throws Exception;

        void onFailure(String resourceId, String reason);
    }

    interface LogoutListener {
        void onLoggedOut();
    }

    interface AuthenticationListener {
        void onMvpdList(List<AuthMVPD> mvpds);

        void onMvpdResult(AuthMVPD mvpd);

        void onClientlessResult(ClientlessAuthResult result);
    }

    interface LoginCanceledListener {
        void onCanceled();
    }
}
