/*
 * Bridges the provider lookup that ResourceMetadataHandler starts after setting authCompleted. A
 * clientless result or the MVPD list makes it register the controller's receiver for local
 * "AuthenticationComplete" broadcasts. It then hands the data to the ResourceAuthHandler's
 * listener, either as a clientless error or as a loaded list. A single MVPD result changes
 * nothing.
 */
package playback.auth;

import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;

import java.util.List;

class AuthCompleteReceiver
implements AuthProvider.AuthenticationListener {
    final ResourceMetadataHandler metadataHandler;

    AuthCompleteReceiver(ResourceMetadataHandler resourceMetadataHandler) {
        this.metadataHandler = resourceMetadataHandler;
    }

    @Override
    public void onClientlessResult(ClientlessAuthResult clientlessAuthResult) {
        // The receiver is registered before the listener call, so it is already listening when the
        // listener reacts.
        LocalBroadcastManager.getInstance(this.metadataHandler.handler.controller.context).registerReceiver(this.metadataHandler.handler.controller.authBroadcastReceiver, new IntentFilter("AuthenticationComplete"));
        this.metadataHandler.handler.listener.onClientlessError(clientlessAuthResult);
    }

    @Override
    public void onMvpdList(List<AuthMVPD> list) {
        LocalBroadcastManager.getInstance(this.metadataHandler.handler.controller.context).registerReceiver(this.metadataHandler.handler.controller.authBroadcastReceiver, new IntentFilter("AuthenticationComplete"));
        this.metadataHandler.handler.listener.onMvpdsLoaded(list);
    }

    @Override
    public void onMvpdResult(AuthMVPD authMVPD) {
    }
}
