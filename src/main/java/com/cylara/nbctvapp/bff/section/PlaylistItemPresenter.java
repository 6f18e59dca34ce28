/*
 * Binds PLAYLIST_TILE items into the playlist layout, passing the item and the playlist relay
 * given at construction as data binding variables. Matching uses only the component type, and bind
 * also requires a PlaylistItem instance.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PlaylistItem;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class PlaylistItemPresenter implements LegacyItemType<ViewDataBinding, Item> {

    private final ItemEventRelay<PlaylistItem> listener;

    public PlaylistItemPresenter(final ItemEventRelay<PlaylistItem> listener) {
        this.listener = listener;
    }

    @Override
    public boolean matches(Item item) {
        return item != null && item.getComponent() != null && item.getComponent() == Item.ComponentType.PLAYLIST_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> relay, int position) {
        // A matching item of another class leaves the binding untouched instead of failing.
        if (item instanceof PlaylistItem) {
            // Generated data binding variable ids
            binding.setVariable(BR.playlistItem, item);
            // The presenter's own relay is bound; the relay passed to bind is ignored.
            binding.setVariable(BR.eventHandler, listener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_playlist_item;
    }
}
