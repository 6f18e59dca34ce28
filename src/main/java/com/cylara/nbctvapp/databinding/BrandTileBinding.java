/*
 * Binds one video tile to its views: a VideoTile supplies the title, subtitle, rating caption,
 * image, label badge, watch progress and brand data, and a CaptionPreviewViewModel decides, per
 * item, the visibility of the root container and of the clip badge frame. Setters record which
 * input changed as a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the views whose inputs are marked. The included
 * logo binding in toolbarBinding is invalidated, given the lifecycle owner and executed together
 * with this one, and its pending work counts as pending here.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BrandTileBinding extends ProgressCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all; slot 0, the root, includes the brand_tile_logo_view layout,
        // whose binding is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"brand_tile_logo_view"},
                new int[] {8},
                new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
        // Views found by id alone rather than by binding tag: the lock image goes to slot 9 and
        // the clip badge rectangle to slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.lock_image, 9);
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.clip_badge_rectangle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    private final android.widget.TextView badgeText;
    @NonNull
    private final android.widget.FrameLayout clipBadgeFrame;

    public BrandTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BrandTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two slots onFieldChange
        // handles.
        super(bindingComponent, root, 2
                , (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                );
        // Clears the tag each bound view carried; mapBindings has already used those tags to fill
        // the bindings array.
        this.caption.setTag(null);
        this.image.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[2];
        this.badgeText.setTag(null);
        this.clipBadgeFrame = (android.widget.FrameLayout) bindings[3];
        this.clipBadgeFrame.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Comes last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8, the full-refresh bit; every mask
                // tested in executeBindings includes 0x8, so the next pass rewrites every view.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 76 sets the item and id 75 the view model; any other id returns false so the caller can
     * tell nothing was applied, and a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setItem((com.cylara.data.model.api.bff.VideoTile) variable);
        }
        else if (75 == variableId) {
            setViewModel((com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylara.data.model.api.bff.VideoTile Item) {
        // The item is stored but not observed, so changes inside the same VideoTile appear only
        // after it is set again.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel ViewModel) {
        // Observes the view model as local field 1; its whole-object notifications (field id 0)
        // come back through onViewModelChange and set the same 0x2 bit as this setter.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the object was registered in; unknown slots return false,
        // which marks nothing.
        switch (localFieldId) {
            case 0 :
                return onBrandLogoChange((com.cylara.commonui.databinding.BrandLogoBinding3) object, fieldId);
            case 1 :
                return onViewModelChange((com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the logo binding marks 0x1; every other field id is ignored.
     */
    private boolean onBrandLogoChange(com.cylara.commonui.databinding.BrandLogoBinding3 BrandLogo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock, so a setter running during this pass sets fresh
            // bits that schedule the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.VideoTile item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String secondaryTitle = null;
        java.lang.String labelBadge = null;
        java.lang.String whiteBrandLogo = null;
        com.cylara.data.model.api.bff.BffImage itemImage = null;
        java.lang.String brand = null;
        java.lang.String rating = null;
        boolean shouldShowProgress = false;
        boolean hasLabelBadge = false;
        float viewed = 0f;
        int progressValue = 0;
        boolean rootContainerMovieRootContainer = false;
        boolean rootContainerLockedClipBadgeFrame = false;

        // 0xe is view model 0x2, item 0x4 and refresh 0x8; item values are read under 0xc and
        // written under the same mask below, so a change of the view model alone recomputes only
        // the two visibility results.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With no item every string stays null, progress stays 0 and both flags stay
                // false, so the texts are cleared and the badge and progress bar receive the false
                // visibility.
                if (item != null) {
                    itemTitle = item.getTitle();
                    shouldShowProgress = item.shouldShowProgress();
                    secondaryTitle = item.getSecondaryTitle();
                    viewed = item.getPercentViewed();
                    labelBadge = item.getLabelBadge();
                    whiteBrandLogo = item.getWhiteBrandLogo();
                    itemImage = item.getImage();
                    brand = item.getBrand();
                    rating = item.getRating();
                }
                hasLabelBadge = labelBadge != null;
                // Fraction viewed to whole percent, truncated: 0.375 becomes 37 and 1.0 becomes
                // 100.
                progressValue = (int)(viewed * 100f);
            }
            // Both decisions use the current item even when only the view model changed; with no
            // view model both stay false.
            if (viewModel != null) {
                rootContainerLockedClipBadgeFrame = viewModel.isLocked2(item);
                rootContainerMovieRootContainer = viewModel.isMovie(item);
            }
        }
        // Full refresh only: the logo binding is told to show its label and badge, which depend on
        // no input.
        if ((dirtyFlags & 0x8) != 0) {
            toolbarBinding.setShowLabel(true);
            toolbarBinding.setShowBadge(true);
        }
        if ((dirtyFlags & 0xc) != 0) {
            toolbarBinding.setBrandTitle(brand);
            toolbarBinding.setLogoUrl(whiteBrandLogo);
            TextViewBindingAdapter.setText(this.caption, rating);
            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.image, itemImage, null, false);
            TextViewBindingAdapter.setText(this.badgeText, labelBadge);
            this.badgeText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(hasLabelBadge));
            this.progress.setProgress(progressValue);
            this.progress.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(shouldShowProgress));
            TextViewBindingAdapter.setText(this.subtitle, secondaryTitle);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.rootContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(rootContainerMovieRootContainer));
            this.clipBadgeFrame.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(rootContainerLockedClipBadgeFrame));
        }
        // Runs the included logo binding after this pass so the brand title and logo URL set above
        // take effect together with the tile.
        executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
