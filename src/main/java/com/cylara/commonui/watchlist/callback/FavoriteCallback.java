/*
 * Receives watchlist change outcomes; success carries a favorite id and a refresh hook.
 */
package com.cylara.commonui.watchlist.callback;

public interface FavoriteCallback {
  void onSuccess(String favoriteId, RefreshCallback callback);

  void onError();
}
