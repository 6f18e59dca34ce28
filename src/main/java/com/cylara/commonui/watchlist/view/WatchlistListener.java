/*
 * Told to redraw right after a watchlist toggle request starts.
 */
package com.cylara.commonui.watchlist.view;

public interface WatchlistListener {
  void render();
}
