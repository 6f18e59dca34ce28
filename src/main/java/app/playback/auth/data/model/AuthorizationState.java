package app.playback.auth.data.model;

/**
 * What an auth module reports about the viewer's provider sign-in after it starts.
 */
public enum AuthorizationState {
    /**
     * Unknown is a separate answer from NotAuthenticated.
     */
    Authenticated, NotAuthenticated, Unknown
}
