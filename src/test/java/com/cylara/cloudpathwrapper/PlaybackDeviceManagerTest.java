/*
 * Tests PlaybackDeviceManager with a PlaybackAuthController subclass whose authorize answers the
 * listener directly with a scripted callback. Each case runs authorizePlayback and records which
 * caller method was reached as a short string. It then checks that the manager reports the
 * resource neither authorized nor accessible. One test feeds a success and then an exception
 * through a queue of answers, so a single manager sees a grant followed by a refusal.
 */
package com.cylara.cloudpathwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylara.android.player_config.model.PlayerConfigEnvironment;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;
import playback.auth.AuthListener;
import playback.auth.PlaybackAuthController;

/**
 * Playback authorization through the device manager: the controller below answers as the provider
 * and entitlement back ends do for an unentitled item (not authorized), and the manager must pass
 * that refusal to the caller and keep the item locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackDeviceManagerTest {
    /**
     * The resource passed to authorizePlayback and queried by the lock checks afterwards.
     */
    private static final String RESOURCE = "cylara-one";

    /** A controller whose authorization answers with the given outcome. */
    private static PlaybackAuthController answering(Consumer<PlaybackAuthController.AuthListener> answer) {
        // Only authorize is replaced, and the answer runs inside it on the calling thread.
        return new PlaybackAuthController("app-key", "client", "lib", "1", PlayerConfigEnvironment.Prod) {
            @Override
            public void authorize(String channelId, String contentType, String brandName, HashMap metaData, AuthListener listener) {
                answer.accept(listener);
            }
        };
    }

    private static PlaybackDeviceManager manager(PlaybackAuthController controller) {
        return new PlaybackDeviceManager(RuntimeEnvironment.getApplication(), controller);
    }

    /** Records what reaches the caller. */
    private static final class Caller implements AuthListener {
        final List<String> heard = new ArrayList<>();

        @Override public void onPlaybackAuthorized() { heard.add("authorized"); }
        @Override public void onNotAuthenticated(String reason) { heard.add("notAuthenticated:" + reason); }
        @Override public void onAuthenticationRequested(List<AuthMVPD> mvpdList) { heard.add("signInRequested:" + mvpdList.size()); }
        @Override public void onClientlessAuthenticationRequest(ClientlessAuthResult result) { heard.add("clientless"); }
        @Override public void onPlaybackAuthorizationFailed(Exception e) { heard.add("failed:" + e.getMessage()); }
        @Override public void onPlaybackStopRequested(String message) { heard.add("stop:" + message); }
        @Override public void onNewProgramTokenValidated(AuthMediaItem item) { heard.add("program"); }
        @Override public void onAuthError(CloudpathError2 error) { heard.add("authError:" + error.getDescription()); }
    }

    /**
     * Covers all three views the manager offers: the overall flag, the per-resource flag and
     * accessibility.
     */
    private static void assertLocked(PlaybackDeviceManager manager) {
        assertFalse(manager.isAuthorized());
        assertFalse(manager.isAuthorized(RESOURCE));
        assertFalse(manager.isAccessible(RESOURCE));
    }

    @Test
    public void unentitledItemIsRefusedAndTheCallerIsTold() {
        // A provider's refusal of the resource, built as the controller builds it (AuthZCallback.onFailure).
        CloudpathError2 notAuthorized = new CloudpathError2(null, "User not authorized", "AuthZCallback|1", "403", "", "",
                AuthEvents.AuthSource.Unknown);
        // The caller must hear the error's description, authError:User not authorized, and nothing
        // else.
        PlaybackDeviceManager refused = manager(answering(l -> l.onAuthError(notAuthorized)));
        Caller caller = new Caller();
        refused.authorizePlayback("guid-1", "Live", RESOURCE, new HashMap(), caller);
        assertEquals(Collections.singletonList("authError:User not authorized"), caller.heard);
        assertLocked(refused);

        // The signed-out answer must reach onNotAuthenticated with its reason and grant nothing;
        // this case passes null metadata, unlike the first.
        PlaybackDeviceManager signedOut = manager(answering(l -> l.onNotAuthenticated("No provider signed in")));
        Caller second = new Caller();
        signedOut.authorizePlayback("guid-1", "Live", RESOURCE, null, second);
        assertEquals(Collections.singletonList("notAuthenticated:No provider signed in"), second.heard);
        assertLocked(signedOut);

        // An empty provider list still counts as a sign-in request and is forwarded with its size,
        // 0.
        PlaybackDeviceManager pickProvider = manager(answering(l -> l.onMvpdsLoaded(Collections.<AuthMVPD>emptyList())));
        Caller third = new Caller();
        pickProvider.authorizePlayback("guid-1", "Live", RESOURCE, null, third);
        assertEquals(Collections.singletonList("signInRequested:0"), third.heard);
        assertLocked(pickProvider);
    }

    @Test
    public void aRefusalRevokesAnEarlierGrant() {
        // Answers are taken from the front of this list, one per authorize call, so the first call
        // succeeds and the second throws.
        List<Consumer<PlaybackAuthController.AuthListener>> answers = new ArrayList<>();
        answers.add(PlaybackAuthController.AuthListener::onSuccess);
        answers.add(l -> l.onException(new IllegalStateException("entitlement expired")));
        // remove(0) consumes each answer; a third authorize call would hit an empty list.
        PlaybackDeviceManager manager = manager(answering(l -> answers.remove(0).accept(l)));

        Caller caller = new Caller();
        manager.authorizePlayback("guid-1", "Live", RESOURCE, null, caller);
        assertTrue(manager.isAuthorized(RESOURCE));
        assertTrue(manager.isAccessible(RESOURCE));

        // Same resource a second time: the refusal has to clear the grant made by the first call,
        // not only report the failure.
        manager.authorizePlayback("guid-1", "Live", RESOURCE, null, caller);
        // The exception's message is forwarded as the argument of onPlaybackAuthorizationFailed.
        assertEquals(List.of("authorized", "failed:entitlement expired"), caller.heard);
        assertLocked(manager);
    }
}
