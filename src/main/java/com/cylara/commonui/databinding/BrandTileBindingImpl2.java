/*
 * Binds an on-air-now item to a tile layout that includes a progress layout (badgeBinding) and a
 * brand-logo layout (mboundView5). Setting the item marks bit 0x2. executeBindings then reads the
 * item's tile once and takes its badge, title, colour, image, logo URL, display title and
 * progress, with a null check at each step. It pushes these values to the tile views and, through
 * their setters, to the two child bindings, and finally runs the children's pending bindings. A
 * click on the root calls onItemClick, which hands the current item to the item wrapper when one
 * is set.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class BrandTileBindingImpl2 extends TileMetadataBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Indices 0 to 5 are views of this layout; 6 holds the progress
        // binding included under the root (index 0), and 7 holds the logo binding included inside
        // the frame at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"live_guide_on_now_progress"},
            new int[] {6},
            new int[] {com.cylara.commonui.LayoutIds.live_guide_on_now_progress});
        sIncludes.setIncludes(5, 
            new String[] {"brand_tile_logo_view"},
            new int[] {7},
            new int[] {com.cylara.commonui.LayoutIds.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The logo binding of the include nested in the container frame; the base class does not
     * expose it.
     */
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Dirty bits: 0x1 progress child changed as a whole, 0x2 item, 0x4 item wrapper, 0x8
     * invalidate-all.
     */
    @Override
    public void setItem(@Nullable com.cylara.data.model.api.bff.OnAirNowItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setItemWrapper(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.OnAirNowItem> ItemWrapper) {
        this.mItemWrapper = ItemWrapper;
        synchronized(this) {
            // No binding block tests bit 0x4. The wrapper is read only at click time, so replacing
            // it changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemWrapper);
        super.requestRebind();
    }

    public BrandTileBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight slots described by sIncludes; there are no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BrandTileBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included progress binding (see
        // onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.cylara.commonui.databinding.AlphaBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.containerFrame.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[7];
        // Links the logo binding to this one so that its rebind requests go through this binding.
        setContainedBinding(this.mboundView5);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // mCallback1 was just built with this binding, which implements the click callback, and id
        // 1; the first full bind attaches it to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full pass because the item mask 0xa includes it. The
                // children keep their own dirty state, so they are invalidated separately.
                mDirtyFlags = 0x8L;
        }
        badgeBinding.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The tile counts as pending if either child has unbound changes, even when its own flags
        // are clear.
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.OnAirNowItem) variable);
        }
        else if (BR.itemWrapper == variableId) {
            setItemWrapper((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.OnAirNowItem>) variable);
        }
        else {
            // Only item and itemWrapper are accepted; other ids return false without being stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both child bindings the same lifecycle owner as this one.
        badgeBinding.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLogoChanged((com.cylara.commonui.databinding.AlphaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLogoChanged(com.cylara.commonui.databinding.AlphaBinding Logo, int fieldId) {
        // Only a whole-object change (_all) of the progress binding sets bit 0x1; other property
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.OnAirNowItem mItem = this.mItem;
        float tileProgress = 0;
        com.cylara.data.model.api.bff.BffColor tileBrandLightPrimary = null;
        int tileBrandLightPrimaryColor = 0;
        java.lang.String tileWhiteBrandLogoImageUrl = null;
        com.cylara.data.model.api.bff.BffImage tileWhiteBrandLogo = null;
        java.lang.String tileBrandDisplayTitle = null;
        java.lang.String tileBadge = null;
        java.lang.String tileTitle = null;
        com.cylara.data.model.api.bff.OnAirNowTile tile = null;
        com.cylara.data.model.api.bff.BffImage tileImage = null;

        // Runs for a new item or a full invalidation. Every getter is guarded, so a null item or
        // tile leaves each value at its default of null or 0.
        if ((dirtyFlags & 0xaL) != 0) {



                if (mItem != null) {
                    // read item.getTile()
                    tile = mItem.getTile();
                }


                if (tile != null) {
                    // read tile.getProgress()
                    tileProgress = tile.getProgress();
                    // read tile.getBadge()
                    tileBadge = tile.getBadge();
                    // read tile.getBrandLightPrimary()
                    tileBrandLightPrimary = tile.getBrandLightPrimary();
                    // read tile.getTitle()
                    tileTitle = tile.getTitle();
                    // read tile.getWhiteBrandLogo()
                    tileWhiteBrandLogo = tile.getWhiteBrandLogo();
                    // read tile.getBrandDisplayTitle()
                    tileBrandDisplayTitle = tile.getBrandDisplayTitle();
                    // read tile.getImage()
                    tileImage = tile.getImage();
                }




                // A missing colour leaves the ripple colour at 0 for both image views.
                if (tileBrandLightPrimary != null) {
                    // read tileBrandLightPrimary.getColor()
                    tileBrandLightPrimaryColor = tileBrandLightPrimary.getColor();
                }


                // A missing logo image leaves the URL null, and null is then passed to the logo
                // binding.
                if (tileWhiteBrandLogo != null) {
                    // read tileWhiteBrandLogo.getImageUrl()
                    tileWhiteBrandLogoImageUrl = tileWhiteBrandLogo.getImageUrl();
                }
        }
        // Example: a tile with no brand colour, no logo and no progress yields ripple colour 0 on
        // imageView and iconView, a null logo URL in the logo binding and 0 as the progress
        // child's alpha value.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, tileBadge);
            com.cylara.commonui.adapters3.RippleBindingAdapter.setImageRippleColor(this.imageView, tileBrandLightPrimaryColor);
            com.cylara.commonui.binding.ImageBindingAdapter.setLiveImage(this.imageView, tileImage);
            com.cylara.commonui.adapters3.RippleBindingAdapter.setImageRippleColor(this.iconView, tileBrandLightPrimaryColor);
            com.cylara.commonui.binding.ImageBindingAdapter.setLiveImage(this.iconView, tileImage);
            // These child setters only mark the children dirty; the children apply the values in
            // the executeBindingsOn calls at the end.
            this.mboundView5.setBrandTitle(tileBrandDisplayTitle);
            this.mboundView5.setLogoUrl(tileWhiteBrandLogoImageUrl);
            this.badgeBinding.setAlphaValue(tileProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, tileTitle);
        }
        // This block runs only on a full invalidation, which attaches the click listener and shows
        // the badge with the constant true.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView5.setShowBadge(true);
        }
        // Runs the children after this binding's own writes, so the values pushed above take
        // effect in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(badgeBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView5);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // item
        com.cylara.data.model.api.bff.OnAirNowItem mItem = this.mItem;
        // itemWrapper != null
        boolean itemWrapperJavaLangObjectNull = false;
        // itemWrapper
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.OnAirNowItem> mItemWrapper = this.mItemWrapper;



        // With no wrapper a click does nothing; with one, the current item is published even when
        // it is null.
        itemWrapperJavaLangObjectNull = (mItemWrapper) != (null);
        if (itemWrapperJavaLangObjectNull) {
            mItemWrapper.publishRawItem(mItem);
        }
    }
}
