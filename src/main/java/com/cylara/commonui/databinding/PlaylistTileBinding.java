/*
 * Concrete binding for a playlist tile. It shows the tile's image and title from a PlaylistItem
 * and forwards clicks on the whole tile to an ItemEventRelay presenter. setPlaylistTile and
 * setPresenter store their value, set dirty bit 0x1 or 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings reads the item's PlaylistTile only when 0x1 or 0x4 is
 * set, and attaches the click listener only on 0x4. onItemClick reads the item and presenter at
 * click time, so changing the presenter alone needs no view update.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.PlaylistItem;
import com.cylara.data.model.api.bff.PlaylistTile;

public class PlaylistTileBinding extends ItemImageTextBinding2 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The background image has an id but no binding expression. It lands in slot 3 of the
        // four-slot array built by mapBindings, after root 0, logo image 1 and title 2.
        VIEWS_WITH_IDS.put(CommonUiViewIds.imageBackground, 3);
    }

    @Nullable
    private final View.OnClickListener callback;
    @NonNull
    private final ConstraintLayout root;


    private long mDirtyFlags = -1L;

    public PlaylistTileBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private PlaylistTileBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2]);
        this.logoImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Wraps this binding as the click callback with index 1; executeBindings attaches it to
        // the root.
        callback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isHandled = true;
        if (BindingVariables.playlistItem == variableId) {
            setPlaylistTile((PlaylistItem) variable);
        } else if (BindingVariables.presenter == variableId) {
            setPresenter((ItemEventRelay<PlaylistItem>) variable);
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4 alone, which satisfies both the 0x5 and 0x4 checks,
            // so a full rebind sets the image, the title and the click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public void setPlaylistTile(@Nullable PlaylistItem playlistItem) {
        this.mItem = playlistItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.playlistItem);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ItemEventRelay<PlaylistItem> presenter) {
        this.mObservableItem = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.PlaylistItem mItem = this.mItem;

        PlaylistTile playlistTile = null;
        String playlistTileTitle = null;
        BffImage playlistTileImage = null;

        // A null item or a null tile leaves title and image null, and those nulls are still passed
        // to the adapters below rather than skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (mItem != null) {
                playlistTile = mItem.getPlaylistTile();
            }


            if (playlistTile != null) {
                playlistTileTitle = playlistTile.getTitle();
                playlistTileImage = playlistTile.getImage();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.setBffImage(this.logoImage, playlistTileImage, null, false);
            TextViewBindingAdapter.setText(this.titleText, playlistTileTitle);
        }

        // Bit 0x4 is set only by invalidateAll, so the listener is attached on a full rebind and
        // not on later item or presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        PlaylistItem mItem = this.mItem;
        ItemEventRelay<PlaylistItem> ObservableItemPresenter = this.mObservableItem;
        // Without a presenter a click does nothing; with one, the item is published even if it is
        // null.
        boolean hasOservableItemPresenter = ObservableItemPresenter != null;
        if (hasOservableItemPresenter) {
            ObservableItemPresenter.publishRawItem(mItem);
        }
    }
}
