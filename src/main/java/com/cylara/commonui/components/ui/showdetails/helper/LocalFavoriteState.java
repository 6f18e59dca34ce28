package com.cylara.commonui.components.ui.showdetails.helper;

/**
 * Bookkeeping of the favorite toggle of a show page: whether a request is in flight, and the local
 * change not yet confirmed, so it can be undone or reverted.
 */
public class LocalFavoriteState {

    private boolean toggling;
    private boolean pendingChange;
    private boolean addedLocally;

    public boolean isToggling() {
        return toggling;
    }

    public void setToggling(boolean toggling) {
        this.toggling = toggling;
    }

    /**
     * Whether a local change was made (and so the next toggle undoes it).
     */
    public boolean hasPendingChange() {
        return pendingChange;
    }

    public boolean isAddedLocally() {
        return addedLocally;
    }

    /**
     * Records a local change: added (true) or removed.
     */
    public void setAddedLocally(boolean addedLocally) {
        this.addedLocally = addedLocally;
        // Every local change counts as pending, an add or a remove alike.
        this.pendingChange = true;
    }

    /**
     * The last change failed: it no longer counts.
     */
    public void revert() {
        pendingChange = !pendingChange;
        // When the pending change is cleared, the added flag is dropped with it, so no stale add
        // remains.
        if (!pendingChange) {
            addedLocally = false;
        }
    }

    public void reset() {
        pendingChange = false;
        addedLocally = false;
    }
}
