/*
 * Holds the selected menu item as LiveData along with an optional pending deep link. Storing a
 * deep link also switches the selection to LIVE, and the link stays pending until clearDeepLink is
 * called.
 */
package com.cylara.nbctvapp.menu;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/*
 * Shared object for publishing the current selected menu item.
 * */
public class MenuSelectionState {
    private final MutableLiveData<MenuItemKey> selectedItem = new MutableLiveData<>();
    // Pending deep link arguments, null when there is none
    private Bundle deepLinkBundle;

    public MenuSelectionState() {
        // Starts at HOME so readers do not see null before the first selection; because setValue
        // is used here, the object must be created on the main thread.
        selectedItem.setValue(MenuItemKey.HOME);
    }

    public void setSelectedItem(final MenuItemKey selected) {
        selectedItem.setValue(selected);
    }

    public Bundle getDeepLinkBundle() {
        return deepLinkBundle;
    }

    public LiveData<MenuItemKey> getSelectedItemLiveData() {
        return selectedItem;
    }

    public MenuItemKey getSelectedItemValue() {
        return selectedItem.getValue();
    }

    public boolean hasDeepLink() {
        return deepLinkBundle != null;
    }

    public void setDeepLink(final String deepLink) {
        this.deepLinkBundle = new Bundle();
        // A new Bundle replaces any earlier one, so only the latest link is kept.
        this.deepLinkBundle.putString("deep_link_part_2", deepLink);
        selectedItem.setValue(MenuItemKey.LIVE);
    }

    public void clearDeepLink() {
        this.deepLinkBundle = null;
    }
}
