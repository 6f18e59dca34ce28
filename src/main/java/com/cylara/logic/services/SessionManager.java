/*
 * Process-wide singleton that tracks the current user id and exposes the watch and favorites
 * clients of a lazily created BaseRequestClient. init stores the context and resolves an id: the
 * auth manager's numeric user id when someone is signed in, otherwise a device UUID from
 * IntArrays, with fallbackId set. isSessionReady needs a context, a favorites client and a
 * non-fallback id. runWhenReady notifies each entry in listeners once and then clears the list.
 */
package com.cylara.logic.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.network.BaseRequestClient;
import com.cylara.logic.network.FavoritesClient;
import com.cylara.logic.network.UserWatchRequest;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.IntArrays;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    private static SessionManager instance;

    private Context context;

    private String userId;

    /**
     * Built on first use with the current context, which is null before init runs.
     */
    private BaseRequestClient requestManager;

    private List<SessionListener> listeners = new ArrayList<>();

    /**
     * True while the id is the device UUID rather than a signed-in user's id; isSessionReady then
     * reports false.
     */
    private boolean fallbackId = false;

    public interface SessionListener {
        void onSessionCleared();
    }

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    private BaseRequestClient getRequestManager() {
        if (requestManager == null)
            requestManager = new BaseRequestClient(context);

        return requestManager;
    }


    /**
     * Each listener fires once and the list is then emptied, so a listener has to be added again
     * to hear the next call.
     */
    private void notifyListeners() {
        for (SessionListener listener : listeners) {
            listener.onSessionCleared();
        }
        listeners.clear();
    }

    public SessionManager init(Context context) {
        this.context = context;

        // The field is null on the first init, so this takes the uncached path and stores the
        // result here.
        userId = resolveUserId();

        return this;
    }

    @NonNull
    public String resolveUserId() {
        // Once an id is cached, it is re-read from the auth manager every call and replaced when
        // it differs, ignoring case, or by the fallback id when no user is signed in.
        if (userId != null) {
            long currentNbcUserId = NBCAuthManager.getInstance().getUserId();
            // -1 means no signed-in user, so the cached id becomes the device UUID.
            if (currentNbcUserId == -1) {
                userId = IntArrays.getOrCreateUuid(context);
                fallbackId = true;
                return userId;
            }
            String currentUserId = String.valueOf(currentNbcUserId);
            // e.g. a cached "123" with auth id 456 switches to "456". After a fallback UUID, any
            // signed-in id replaces it because the strings differ.
            if (!userId.equalsIgnoreCase(currentUserId)) {
                userId = currentUserId;
                fallbackId = false;
            }

            return userId;
        }

        // This path returns the id without storing it in the field; only init and setUserId cache
        // it.
        String userId;
        long nbcUserId = NBCAuthManager.getInstance().getUserId();

        if (nbcUserId != -1) {
            userId = Long.toString(nbcUserId);
            fallbackId = false;
        } else {
            userId = IntArrays.getOrCreateUuid(context);
            fallbackId = true;
        }

        return userId;
    }

    /**
     * @return UserWatchRequest to handle post/patch requests for user watch data
     */
    @Nullable
    public UserWatchRequest getWatchRequest() {
        return getRequestManager().getWatchesClient();
    }


    /**
     * @return FavoritesClient of the request manager, may be null
     */
    @Nullable
    public FavoritesClient getCatalogService() {
        return getRequestManager().getFavoritesClient();
    }

    public boolean isSessionReady() {
        return context != null && getCatalogService() != null && !fallbackId;
    }

    /**
     * Manually set userId
     *
     * @param userId id to be applied
     */
    public void setUserId(String userId) {
        // The value counts as a real id even if empty. The next resolveUserId still replaces it
        // with the device UUID when no user is signed in, or with the signed-in user's id when
        // that differs.
        this.userId = userId;
        this.fallbackId = false;
    }


    /**
     * The callback runs at once, before the listeners are notified and cleared.
     */
    public void runWhenReady(BaseRequestClient.WatchCallback callback) {
        if (callback != null)
            callback.onSuccess();

        notifyListeners();
    }

    /**
     * Static and stored in AppPreferences, so it works before init.
     */
    public static void setPrivacyConsent(Boolean accepted) {
        AppPreferences.setHasUserDataTransferred(accepted);
    }

}
