/*
 * Hook a favorite-callback receiver invokes to re-send the matching watchlist request.
 */
package com.cylara.commonui.watchlist.callback;

public interface RefreshCallback {

  void refresh();
}
