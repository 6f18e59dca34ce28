/*
 * The factory puts the show id, title and favorite id in the arguments, and onCreateDialog reads
 * them back; a non-null favorite id makes the positive button remove the show instead of adding
 * it. That button runs toggle, which builds a favorites client on the shared request queue,
 * resolves the user from the session manager and sends the matching request. Either answer goes to
 * the callback set through setFavoriteCallback, if one is set when the answer arrives.
 */
package com.cylara.commonui.watchlist.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.watchlist.callback.FavoriteCallback;
import com.cylara.logic.network.FavoritesClient;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.services.SessionManager;

/**
 * Asks to add the show to the user's favorites (or, when it has a favorite id, to remove it) and
 * sends the change; the callback hears the new favorite id (null once removed) or the error.
 */
public class FavoriteDialogFragment extends DialogFragment {

    private FavoriteCallback favoriteCallback;

    /**
     * Keeps every value in the arguments bundle rather than in fields, so the values come back if
     * the system recreates the fragment; a null favoriteId marks a show that is not yet a
     * favorite.
     */
    public static FavoriteDialogFragment newInstance(String showId, String imageUrl, String title, String favoriteId, String imagePlaceHolder) {
        FavoriteDialogFragment fragment = new FavoriteDialogFragment();
        Bundle args = new Bundle();
        args.putString("show_id", showId);
        args.putString("image_url", imageUrl);
        args.putString("title", title);
        args.putString("favorite_id", favoriteId);
        args.putString("image_placeholder", imagePlaceHolder);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFavoriteCallback(FavoriteCallback favoriteCallback) {
        this.favoriteCallback = favoriteCallback;
    }

    /**
     * Always uses the same tag, so the shown dialog can be found in the manager under that name.
     */
    public void show(FragmentManager manager) {
        show(manager, "favorite_dialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final String showId = args.getString("show_id");
        final String favoriteId = args.getString("favorite_id");
        // Example: a favorite id of "f1" gives a "Remove from Favorites" button, while null gives
        // "Add to Favorites".
        final boolean isFavorite = favoriteId != null;
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setPositiveButton(isFavorite ? "Remove from Favorites" : "Add to Favorites", (dialog, which) -> toggle(showId, isFavorite))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void toggle(String showId, boolean isFavorite) {
        // A new client is built on each press, and requireContext needs the fragment to still be
        // attached at that moment.
        FavoritesClient client = new FavoritesClient(RequestQueueProvider.getInstance().getRequestQueue(requireContext()));
        String userId = SessionManager.getInstance().resolveUserId();
        if (isFavorite) {
            client.removeFavorite(showId, userId, new FavoritesClient.VoidCallback() {
                @Override
                public void onSuccess() {
                    if (favoriteCallback != null) {
                        // Removal reports a null favorite id so the caller can clear the one it
                        // holds, along with an action that does nothing.
                        favoriteCallback.onSuccess(null, () -> { });
                    }
                }

                @Override
                public void onError() {
                    if (favoriteCallback != null) {
                        favoriteCallback.onError();
                    }
                }
            });
        } else {
            client.addFavorite(showId, userId, new FavoritesClient.StringCallback() {
                @Override
                public void onSuccess(String newFavoriteId) {
                    if (favoriteCallback != null) {
                        favoriteCallback.onSuccess(newFavoriteId, () -> { });
                    }
                }

                @Override
                public void onError(String error) {
                    // The error text from the add request is not passed on; the callback only
                    // learns that the request failed.
                    if (favoriteCallback != null) {
                        favoriteCallback.onError();
                    }
                }
            });
        }
    }
}
