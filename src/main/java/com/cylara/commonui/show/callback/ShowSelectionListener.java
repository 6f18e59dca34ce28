package com.cylara.commonui.show.callback;

import com.cylara.logic.model.Show;

/**
 * Listener for show selections.
 */
public interface ShowSelectionListener {
    /**
     * Called with the show that the user picked.
     */
    void onShowSelected(Show show);
}
