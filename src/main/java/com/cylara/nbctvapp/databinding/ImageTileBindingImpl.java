/*
 * Binds a playlist item and a click relay to a tile layout with a thumbnail and a title. The
 * setters store their value, set a dirty bit and request a rebind. executeBindings reads the
 * item's playlist tile, then its title and image, and assigns them to the text view and the
 * thumbnail. A click on the root layout reaches onItemClick through a ClickListener with callback
 * id 1, which hands the current item to the relay when one is set.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ImageTileBindingImpl extends ItemCardBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout, kept here so that the click listener can be attached to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Final, so it is built once in the constructor; the first full rebind attaches it to the root
     * layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 means the item changed, 0x2 the click relay and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageBackground is found by its id, into slot 3; slots 0 to 2 are resolved from the
        // layout.
        sViewsWithIds.put(R.id.imageBackground, 3);
    }

    public ImageTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Callback id 1 routes clicks to case 1 of onItemClick.
        mCallback3 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks in executeBindings (0x5 and 0x4), so a full rebind
                // refreshes the text, the image and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails in the cast.
        if (58 == variableId) {
            setPlaylistItem((com.cylara.data.model.api.bff.PlaylistItem) variable);
        }
        else if (27 == variableId) {
            setClickListener((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.PlaylistItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaylistItem(@Nullable com.cylara.data.model.api.bff.PlaylistItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.PlaylistItem> ItemHandler) {
        // Bit 0x2 is tested by neither mask in executeBindings. onItemClick reads itemHandler at
        // click time, so a new relay needs no view update.
        this.itemHandler = ItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits that a concurrent setter sets after
            // this point for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.PlaylistItem item = this.item;
        java.lang.String itemPlaylistTileGetTitle = null;
        com.cylara.data.model.api.bff.BffImage itemPlaylistTileGetImage = null;
        com.cylara.data.model.api.bff.PlaylistTile itemPlaylistTile = null;

        // 0x5 is the item bit (0x1) plus the full-rebind bit (0x4). A null item or tile leaves the
        // title and image null, and those nulls are still passed to the adapters.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.playlistTile
                itemPlaylistTile = item.getPlaylistTile();
            }


            if (itemPlaylistTile != null) {
                // read item.playlistTile.title
                itemPlaylistTileGetTitle = itemPlaylistTile.getTitle();
                // read item.playlistTile.image
                itemPlaylistTileGetImage = itemPlaylistTile.getImage();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.thumbnail, itemPlaylistTileGetImage, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemPlaylistTileGetTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind, because the callback object never
            // changes after construction.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        switch(callbackId) {
            case 1: {
                // The item and relay are read from the fields at click time, so the latest values
                // set are used even before any rebind runs.
                com.cylara.data.model.api.bff.PlaylistItem item = this.item;
                boolean itemHandlerJavaLangObjectNull = false;
                com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.PlaylistItem> itemHandler = this.itemHandler;

                itemHandlerJavaLangObjectNull = (itemHandler) != (null);
                // With no relay set, the click is ignored; with a relay set, the item is published
                // even when it is null.
                if (itemHandlerJavaLangObjectNull) {

                    itemHandler.publishRawItem(item);
                }
                break;
            }
        }
    }
}
