/*
 * Opens a dialog to toggle a show's favorite state and handles the outcome. On success the dialog
 * closes, the tile's favorite id is updated, the action is sent to analytics, and a snackbar
 * offers undo. Undo restores the earlier id, calls the dialog's refresh callback and sends the
 * opposite action to analytics. On error the dialog closes and the error is logged. The dialog is
 * also dismissed on the first ON_PAUSE of the given lifecycle.
 */
package com.cylara.commonui.ui.favorites.helper;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.watchlist.callback.FavoriteCallback;
import com.cylara.commonui.watchlist.callback.RefreshCallback;
import com.cylara.commonui.watchlist.view.FavoriteDialogFragment;
import com.cylara.data.model.api.bff.SeriesItem;
import timber.log.Timber;

import java.lang.ref.WeakReference;

public class FavoritesActionBuilder {

    public static void showFavoriteDialog(FragmentManager manager, Lifecycle lifecycle, SeriesItem seriesItem, View view, String imagePlaceHolder) {

        // Missing input or a destroyed manager returns without showing anything; lifecycle is not
        // checked.
        if(seriesItem == null || seriesItem.getSeriesTile() == null || manager == null
                || manager.isDestroyed() || view == null) return;

        String show_id =  seriesItem.getSeriesTile().getV4ID();
        // The tile's image URL is what goes to the dialog as its second argument.
        String show_title = seriesItem.getSeriesTile().getImage().getImageUrl();
        String favoriteId = seriesItem.getSeriesTile().getFavoriteId();
        String favoriteTitle = seriesItem.getSeriesTile().getTitle();
        String favoriteBrand = seriesItem.getSeriesTile().getBrand();

        FavoriteDialogFragment dialog = FavoriteDialogFragment.newInstance(show_id, show_title, favoriteTitle, favoriteId, imagePlaceHolder);
        dialog.setFavoriteCallback(new FavoriteCallback() {
            @Override
            public void onSuccess(String newFavoriteId, RefreshCallback refreshCallback) {
                Timber.d("on favorite show toggled");
                // A null id from the dialog means the show was removed; any other value means it
                // was added.
                boolean isAdded = newFavoriteId != null;
                dialog.dismiss();
                // Writes to the shared SeriesItem so other holders of the same object see the new
                // favorite state.
                seriesItem.getSeriesTile().setFavoriteId(newFavoriteId);
                FavoritesAnalytics.trackFavoriteAction(favoriteTitle, "", isAdded?"Add":"Remove", favoriteBrand, view.getContext());
                FavoritesSnackbar.showFavoriteSnackbar(isAdded, view, new RefreshCallback() {
                    @Override
                    public void refresh() {
                        Timber.d("on favorite Undo clicked");
                        // restore the favorite id the show had before the toggle
                        seriesItem.getSeriesTile().setFavoriteId(favoriteId);
                        refreshCallback.refresh();
                        // The tracked action is the reverse of the original toggle.
                        FavoritesAnalytics.trackFavoriteAction(favoriteTitle, "", isAdded?"Remove":"Add", favoriteBrand, view.getContext());
                    }
                });
            }

            @Override
            public void onError() {
                dialog.dismiss();
                Timber.e("Error while trying to toggle show favoriting");
            }
        });
        dialog.show(manager);
        dismissOnPause(lifecycle, dialog);
    }

    private static void dismissOnPause(Lifecycle lifecycle, DialogFragment dialog) {
        // Held weakly so the lifecycle observer does not keep the dialog reachable.
        final WeakReference<DialogFragment> dialogRef = new WeakReference<>(dialog);
        lifecycle.addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    if(dialogRef.get() != null) {
                        dialogRef.get().dismiss();
                    }
                    // The observer removes itself on the first pause, so it dismisses at most
                    // once; without a pause it stays registered.
                    lifecycle.removeObserver(this);
                }
            }
        });
    }
}
