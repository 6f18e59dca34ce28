/*
 * Both tests work on the NBCAuthManager singleton. They replace its storage field with session
 * prefs on the Robolectric application, and the first test also replaces its session with one that
 * records calls.
 */
package com.cylara.authentication.managers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.user.prefs.UserSessionPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NBCAuthManagerTest {
    /** After a sign in, the account is linked with the stored email and IdM id, not the access token. */
    @Test
    public void requestUserIdLinksTheStoredIdmId() {
        NBCAuthManager manager = NBCAuthManager.getInstance();
        manager.storage = new UserSessionPrefs(RuntimeEnvironment.getApplication());
        manager.storage.setUserToken("token");
        manager.storage.setUserEmail("ann@example.com");
        manager.storage.setIdmId("idm-1");
        List<String> linked = new ArrayList<>();
        // Records each linkAccount call as "email idmId". Listener registration does nothing and
        // the user id is 0.
        manager.session = new AuthSession() {
            @Override public void addSessionListener(ReadyCallback callback) { }
            @Override public void linkAccount(String email, String idmId, LinkCompleteCallback callback) { linked.add(email + " " + idmId); }
            @Override public long getUserId() { return 0; }
        };
        manager.requestUserId(null, RuntimeEnvironment.getApplication());
        // A singleton list means linkAccount ran exactly once, with the stored email and IdM id
        // and not the token.
        assertEquals(Collections.singletonList("ann@example.com idm-1"), linked);
    }

    /** The profile fetch stores the email and the IdM id under their own keys; each getter reads its own. */
    @Test
    public void gettersReadTheStoredEmailAndIdmId() {
        NBCAuthManager manager = NBCAuthManager.getInstance();
        manager.storage = new UserSessionPrefs(RuntimeEnvironment.getApplication());
        // The email and the IdM id hold different values, so a getter that reads the other's key
        // fails its assertion.
        manager.storage.setUserEmail("ann@example.com");
        manager.storage.setIdmId("idm-1");
        assertEquals("ann@example.com", manager.getUserEmail(RuntimeEnvironment.getApplication()));
        assertEquals("idm-1", manager.getIdmId(RuntimeEnvironment.getApplication()));
    }
}
