/*
 * Callback for playback authorization with eight outcome methods: success, not authenticated with
 * a reason, a provider list to choose from, a clientless result, failure with an exception, a stop
 * request with a message, a validated program token, and an auth error.
 */
package playback.auth;

import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;

import java.util.List;

import app.cloudpath.error.CloudpathError2;

/**
 * Outcome of a playback authorization request made through the device manager.
 */
public interface AuthListener {

    void onPlaybackAuthorized();

    void onNotAuthenticated(String reason);

    void onAuthenticationRequested(List<AuthMVPD> mvpdList);

    void onClientlessAuthenticationRequest(ClientlessAuthResult clientlessAuthResult);

    void onPlaybackAuthorizationFailed(Exception e);

    void onPlaybackStopRequested(String message);

    void onNewProgramTokenValidated(AuthMediaItem authMediaItem);

    void onAuthError(CloudpathError2 authError);
}
