/*
 * Binds a network tile. The item's BrandTile supplies the poster image, logo and title, and the
 * item, enabled flag, selected flag, overlay coordinator, analytics data and video response are
 * forwarded to the included video preview binding. Each setter stores its value and sets one dirty
 * bit, from 0x1 for the item up to 0x80 for the video response, and invalidateAll sets 0x100.
 * executeBindings updates only the targets whose own bit or the 0x100 bit is set, then runs the
 * preview's pending bindings in the same pass. Clicks on the root go to onItemClick, which
 * publishes the current item to the item-state relay.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import app.cache.model.VideoResponse;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Binds a network tile (list_item_networks): the tile's preview image, logo and title, the
 * included video preview gets the tile's item and preview settings; a click publishes the item.
 */
public class BrandTileBinding2 extends BaseBrandTileBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six mapped slots: the root at 0; the two image views and the text view at 1 to 3, passed
        // to the base; the FrameLayout at 4; and the included preview binding at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Tells mapBindings that the layout included under the view at index 4 produces its
        // binding at index 5 of the mapped array.
        sIncludes.setIncludes(4, new String[]{"video_preview_view"}, new int[]{5}, new int[]{R.layout.video_preview_view});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    /**
     * The video response is the only variable stored in this class; the other variables are kept
     * in fields of the base class.
     */
    @Nullable
    private VideoResponse mVideoResponse;
    /**
     * Created once in the constructor and attached on the full-invalidate pass; it carries source
     * id 1 to onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BrandTileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the indices declared in sIncludes and the casts in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BrandTileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (BrandLogoBinding) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.logo.setTag(null);
        this.poster.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // The preview keeps its own dirty flags, so a full rebind of the tile must also invalidate
        // it explicitly.
        videoPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the preview still counts as pending for the tile.
        if (videoPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (128 == variableId) {
            setItem((BrandTileItem) variable);
        }
        else if (27 == variableId) {
            setItemState((ItemEventRelay<BrandTileItem>) variable);
        }
        else if (129 == variableId) {
            // setEnabled keeps the value boxed, so a null Boolean is accepted here and is later
            // read as false.
            setEnabled((Boolean) variable);
        }
        else if (348 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        }
        else if (188 == variableId) {
            // setSelected takes a primitive, so a null variable throws NullPointerException on
            // unboxing.
            setSelected((Boolean) variable);
        }
        else if (179 == variableId) {
            setOverlay((PreviewCoordinator) variable);
        }
        else if (56 == variableId) {
            setTileColors((GardatixAnalyticsData) variable);
        }
        else if (187 == variableId) {
            setVideoResponse((VideoResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BrandTileItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    public void setItemState(@Nullable ItemEventRelay<BrandTileItem> ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // executeBindings has no block for bit 0x2; the relay is read only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        this.mGradientEvent = GradientEvent;
        synchronized (this) {
            // Bit 0x8 is not tested in executeBindings, so a new gradient event triggers a pass
            // that changes no view on its own.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    public void setOverlay(@Nullable PreviewCoordinator Overlay) {
        this.mOverlay = Overlay;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    public void setTileColors(@Nullable GardatixAnalyticsData TileColors) {
        this.mTileColors = TileColors;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setVideoResponse(@Nullable VideoResponse VideoResponse) {
        this.mVideoResponse = VideoResponse;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(187);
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
            // The snapshot is taken and cleared in one locked step, so a setter running during the
            // pass marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        BrandTileItem item = this.mItem;
        Boolean enabled = this.mEnabled;
        PreviewCoordinator overlay = this.mOverlay;
        GardatixAnalyticsData tileColors = this.mTileColors;
        VideoResponse videoResponse = this.mVideoResponse;
        boolean selected = this.mSelected;
        // Maps the nullable Boolean to a primitive: null gives false, FALSE gives false and TRUE
        // gives true, so the preview's loop setter never receives null.
        boolean enabledValue = enabled != null && enabled;
        // 0x101 is the item bit plus the invalidate bit. Example: setItem alone leaves flags at
        // 0x1, which runs this block and none of the following ones.
        if ((dirtyFlags & 0x101L) != 0) {
            // The preview receives the item even when it is null.
            this.videoPreview.setItem(item);
            // If the item is null or has no BrandTile, null is passed to the poster, logo and
            // title, which clears whatever the tile showed before.
            com.cylara.data.model.api.bff.BrandTile tile = item != null ? item.getBrandTile() : null;
            ImageBindingAdapter.setImageUrl(this.poster, tile != null ? tile.getStaticPreviewImage() : null, null);
            ImageBindingAdapter.setImageUrl(this.logo, tile != null ? tile.getWhiteBrandLogo() : null, null);
            TextViewBindingAdapter.setText(this.title, tile != null ? tile.getDisplayTitle() : null);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.videoPreview.setLoop(enabledValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.videoPreview.setShowControls(selected);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.videoPreview.setOverlayViewModel(overlay);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.videoPreview.setAnalyticsData(tileColors);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.videoPreview.setVideoViewModel(videoResponse);
        }
        // Attached only on a full invalidate; no setter reattaches it, and because the click
        // handler reads the fields at click time, it never needs rebinding.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs the preview's bindings now, after the setters above have marked them dirty, so the
        // preview and the tile show the same values once the pass ends.
        executeBindingsOn(videoPreview);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The preview is a separate binding, so it is handed the same lifecycle owner as the tile.
        videoPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the item and relay at click time, so the latest values apply even before a rebind.
        // A null relay drops the click, while a null item is still published.
        BrandTileItem item = this.mItem;
        ItemEventRelay<BrandTileItem> itemState = this.mItemState;
        if (itemState != null) {
            itemState.publishRawItem(item);
        }
    }
}
