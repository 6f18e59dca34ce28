/*
 * Shows a long snackbar saying a show was added to or removed from favorites, with an UNDO action
 * that calls the given refresh callback. Dismissal is only logged.
 */
package com.cylara.commonui.ui.favorites.helper;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.watchlist.callback.RefreshCallback;
import timber.log.Timber;

public class FavoritesSnackbar {
    public static void showFavoriteSnackbar(boolean isAdded, View view, RefreshCallback refreshCallback) {
        // Without a view there is nothing to anchor the snackbar to, so nothing is shown.
        if(view == null) return;

        int messageResource = isAdded ? StringIds.favorite_show_added : StringIds.favorite_show_removed;
        Snackbar snackbar = Snackbar.make(view, view.getResources().getString(messageResource), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(view.getResources().getColor(ColorResources.colorSelected));
        snackbar.setAction("UNDO", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From FavoritesActionBuilder, this callback restores the previous favorite id and
                // triggers the refresh.
                refreshCallback.refresh();
            }
        }).show();
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                Timber.d("favorite on snackbar dismissed");
            }
        });
    }
}
