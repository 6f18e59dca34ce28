/*
 * Adds or removes the current show from the user's favorites through a FavoritesClient and reports
 * back through a FavoriteCallback. toggleWatchlist picks the direction from the show's watchlist
 * flag, starts the request, and calls the listener's render without waiting for the result. On
 * success the callback also receives toggleCallback, which re-sends the matching request without
 * notifying again. A missing show or client reports an error at once.
 */
package com.cylara.commonui.watchlist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.watchlist.callback.FavoriteCallback;
import com.cylara.commonui.watchlist.callback.RefreshCallback;
import com.cylara.commonui.watchlist.view.WatchlistListener;
import com.cylara.logic.network.FavoritesClient;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.model.Show;

public class WatchlistViewModel extends BaseDataViewModel {
  private FavoritesClient favoritesManager;
  public Show show;
  private FavoriteCallback callback;
  private WatchlistListener listener;

  public WatchlistViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Re-sends the request that matches the show's current flag, passing false so that its success
   * does not reach the FavoriteCallback a second time.
   */
  private RefreshCallback toggleCallback = new RefreshCallback() {
    @Override
    public void refresh() {
      if (isOnWatchlist()) {
        addToWatchlist(false);
      } else {
        removeFromWatchlist(false);
      }
    }
  };

  private void notifyError() {
    if (callback == null) return;
    callback.onError();
  }

  private void validateShow() {
    if (show == null) {
    }
  }

  public void refreshListener() {
    // setListener must have been called, or this throws NullPointerException.
    listener.render();
  }

  public boolean isOnWatchlist() {
    if (show == null) return false;
    return show.isResourceOnWatchlist();
  }

  public void toggleWatchlist() {
    if (isOnWatchlist()) {
      //Delete
      removeFromWatchlist(true);
    } else {
      //Insert
      addToWatchlist(true);
    }
    //Validate Submission
    validateShow();
    //Call Back Refresh
    refreshListener();
  }

  public boolean hasShow() {
    return show != null;
  }

  private void removeFromWatchlist(boolean notifyOnSuccess) {
    if (show != null && favoritesManager != null) {
      // Uses the favorite id that addToWatchlist stores on the show after a successful add.
      favoritesManager.removeFavorite(show.getFavoriteId(), SessionManager.getInstance().resolveUserId(), new FavoritesClient.VoidCallback() {
        @Override
        public void onSuccess() {
          if (notifyOnSuccess) {
            notifySuccess(null);
          }
        }

        @Override
        public void onError() {
          notifyError();
        }
      });
    } else {
      notifyError();
    }
  }

  public void setListener(WatchlistListener listener) {
    this.listener = listener;
  }

  private void notifySuccess(String favoriteId) {
    if (callback == null) return;
    callback.onSuccess(favoriteId, toggleCallback);
  }

  public void setShow(Show entity, String pageLabel) {
    this.show = entity;
  }

  public void setFavoritesManager(FavoritesClient favoritesManager) {
    this.favoritesManager = favoritesManager;
  }

  public void setCallback(FavoriteCallback callback) {
    this.callback = callback;
  }

  private void addToWatchlist(boolean notifyOnSuccess) {
    if (show != null && favoritesManager != null) {
      favoritesManager.addFavorite(show.getId(), SessionManager.getInstance().resolveUserId(), new FavoritesClient.StringCallback() {
        @Override
        public void onSuccess(String favoriteId) {
          // Stored on the show so a later remove can name this favorite.
          show.setFavoriteId(favoriteId);
          if (notifyOnSuccess) {
            notifySuccess(favoriteId);
          }
        }

        @Override
        public void onError(String error) {
          notifyError();
        }
      });
    } else {
      notifyError();
    }
  }
}
