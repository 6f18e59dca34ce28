/*
 * Binds one video story item to a card tile. The tile's gradient colors supply the content
 * background and the ripple, and the series title text or a title logo image is shown depending on
 * whether a logo exists. A watched flag picks the card background color. Each setter sets one
 * dirty bit and requests a rebind, and executeBindings reads only the values behind set bits. A
 * card click hands the click handler to the selection relay.
 */
package com.cylara.commonui.databinding;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.binding.GradientBindingAdapter;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.VideoStoryTile;

public class VideoStoryTileBindingImpl extends ItemImageBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts or id-only views, so mapBindings finds all four views through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final TextView titleText;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public VideoStoryTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 card, 1 content layout, 2 image, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoStoryTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1. Bit 0x10 is in every mask tested in executeBindings
                // (0x19, 0x18, 0x11, 0x10), so it forces a full rebind and is the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x10L;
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
        if (BindingVariables.videoStoryTile == variableId) {
            setVideoStoryTile((VideoStoryItem) variable);
        }
        else if (BindingVariables.clickHandler == variableId) {
            setItemClickCallback((AdapterItem<Pair<VideoStoryItem, View>>) variable);
        }
        else if (BindingVariables.selectionHandler == variableId) {
            setItemActionCallback((ItemEventRelay<Pair<VideoStoryItem, View>>) variable);
        }
        else if (BindingVariables.watched == variableId) {
            setWatched((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoStoryTile(@Nullable VideoStoryItem VideoStoryTile) {
        this.item = VideoStoryTile;
        synchronized(this) {
            // Bit 0x1 drives the title, logo and gradient reads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.videoStoryTile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so that changes made during binding schedule a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoStoryItem item = this.item;
        boolean watched = isSelected;
        int videoStoryTileGradientStartColor = 0;
        BffImage videoStoryTileTitleLogo = null;
        String videoStoryTileSeriesTitle = null;
        boolean titleLogoPresent = false;
        boolean titleLogoMissing = false;
        int videoStoryTileGradientEndColor = 0;
        int borderColor = 0;

        // 0x19: full invalidation, watched change or item change.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // 0x40 and 0x20 record which watched branch this pass took.
                if (watched) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            VideoStoryTile videoStoryTile = null;
            if (item != null) {
                // read item.videoStoryTile
                videoStoryTile = item.getVideoStoryTile();
            }

            // 0x11: title and logo are re-read only on an item change or full invalidation, not
            // for a watched change. Example: with no logo, missing is true and present is false,
            // so the title view gets the visibility for true and the image the visibility for
            // false.
            if ((dirtyFlags & 0x11L) != 0) {
                if (videoStoryTile != null) {
                    // read videoStoryTile.titleLogo
                    videoStoryTileTitleLogo = videoStoryTile.getTitleLogo();
                    // read videoStoryTile.seriesTitle
                    videoStoryTileSeriesTitle = videoStoryTile.getSeriesTitle();
                }
                titleLogoPresent = videoStoryTileTitleLogo != null;
                titleLogoMissing = videoStoryTileTitleLogo == null;
            }

            BffColor videoStoryTileGradientStart = null;
            BffColor videoStoryTileGradientEnd = null;
            // Gradient colors are read under the outer mask because the final gradient binding
            // also reruns on watched changes; a missing tile or color leaves 0.
            if (videoStoryTile != null) {
                // read videoStoryTile.gradientStart
                videoStoryTileGradientStart = videoStoryTile.getGradientStart();
                // read videoStoryTile.gradientEnd
                videoStoryTileGradientEnd = videoStoryTile.getGradientEnd();
            }
            if (videoStoryTileGradientStart != null) {
                videoStoryTileGradientStartColor = videoStoryTileGradientStart.getColor();
            }
            if (videoStoryTileGradientEnd != null) {
                videoStoryTileGradientEndColor = videoStoryTileGradientEnd.getColor();
            }

            if ((dirtyFlags & 0x18L) != 0) {
                // The card background takes the watched or the unwatched color resource.
                borderColor = getColorFromResource(cardView,
                        watched ? ColorResources.discoveryBorderWatched : ColorResources.discoveryBorderUnwatched);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full invalidation, which happens once after construction.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            RippleBindingAdapter.setFrameRippleColor(this.cardView, videoStoryTileGradientStartColor);
            TextViewBindingAdapter.setText(this.titleText, videoStoryTileSeriesTitle);
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleLogoMissing));
            this.imageView.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleLogoPresent));
            ImageBindingAdapter.setBffImage(this.imageView, videoStoryTileTitleLogo, null, true);
            if (getBuildSdkInt() >= 4) {
                // The series title doubles as the image's content description, so the logo is
                // announced by its title text.
                this.imageView.setContentDescription(videoStoryTileSeriesTitle);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cardView.setCardBackgroundColor(borderColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Receives both gradient colors and the watched flag, so it reruns on item or watched
            // changes.
            GradientBindingAdapter.setDiscoveryWatchedGradient(this.contentLayout, videoStoryTileGradientStartColor, videoStoryTileGradientEndColor, watched);
        }
    }

    @Override
    public final void onItemClick(int sourceViewId, View view) {
        // clickHandler
        AdapterItem<Pair<VideoStoryItem, View>> clickHandler = this.clickHandler;
        // selectionHandler
        ItemEventRelay<Pair<VideoStoryItem, View>> selectionHandler = this.selectionHandler;
        // Nothing happens while no selection relay is set; the relay receives the click handler
        // object itself, possibly null, not the item or the view.
        if (selectionHandler != null) {
            selectionHandler.relay(clickHandler);
        }
    }
    public void setItemClickCallback(@Nullable AdapterItem<Pair<VideoStoryItem, View>> clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask; the handler is read only at click time, so no
            // view changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    public void setItemActionCallback(@Nullable ItemEventRelay<Pair<VideoStoryItem, View>> ItemActionCallback) {
        this.selectionHandler = ItemActionCallback;
        synchronized(this) {
            // Bit 0x4 likewise touches no view; the relay is read only in onItemClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.selectionHandler);
        super.requestRebind();
    }
    public void setWatched(boolean Watched) {
        // Stored in isSelected; bit 0x8 reruns the card color and the gradient.
        this.isSelected = Watched;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.watched);
        super.requestRebind();
    }
}
