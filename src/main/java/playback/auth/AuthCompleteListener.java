/*
 * Relays authentication-provider results for the flow reached through this.callback.callback. On a
 * clientless result or an MVPD list, it first registers the controller's broadcast receiver for
 * local "AuthenticationComplete" broadcasts, then forwards the result to that flow's listener. A
 * single MVPD result is not acted on.
 */
package playback.auth;

import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;

import java.util.List;

class AuthCompleteListener
implements AuthProvider.AuthenticationListener {
    final AuthorizeCallback callback;

    AuthCompleteListener(AuthorizeCallback authorizeCallback) {
        this.callback = authorizeCallback;
    }

    @Override
    public void onClientlessResult(ClientlessAuthResult clientlessAuthResult) {
        // Registration happens before forwarding, so the receiver is already in place while the
        // listener handles the result.
        LocalBroadcastManager.getInstance(this.callback.callback.controller.context).registerReceiver(this.callback.callback.controller.authBroadcastReceiver, new IntentFilter("AuthenticationComplete"));
        this.callback.callback.listener.onClientlessError(clientlessAuthResult);
    }

    @Override
    public void onMvpdList(List<AuthMVPD> list) {
        LocalBroadcastManager.getInstance(this.callback.callback.controller.context).registerReceiver(this.callback.callback.controller.authBroadcastReceiver, new IntentFilter("AuthenticationComplete"));
        this.callback.callback.listener.onMvpdsLoaded(list);
    }

    @Override
    public void onMvpdResult(AuthMVPD authMVPD) {
    }
}
