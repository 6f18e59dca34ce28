/*
 * Binds a content tile's views to a VideoTile item and a CaptionPreviewViewModel through androidx
 * data binding. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the values they call for, and
 * writes them to the views and to the included brand-logo header binding. The bits are 0x1 for a
 * header change, 0x2 for the view model, 0x4 for the item and 0x8 for a full refresh. Property
 * changes on the observed view model arrive through onFieldChange and set the same bit as its
 * setter.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentTileBinding extends ShowItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. The root at slot 0 includes brand_tile_logo_view, whose
        // binding lands in slot 7. lock_image has an id but no expression, so it only gets slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"brand_tile_logo_view"},
            new int[] {7},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.lock_image, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView badgeText;
    @NonNull
    private final android.widget.FrameLayout progressContainer;

    public ContentTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object[9] indexed by those slots. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local ids used by onFieldChange: 0 for the header and 1
        // for the view model.
        super(bindingComponent, root, 2
            , (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each bound view's tag removes the layout tag mapBindings used to find it.
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[2];
        this.badgeText.setTag(null);
        this.posterImage.setTag(null);
        this.progress.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[3];
        this.progressContainer.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first executeBindings pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. Every write mask in executeBindings contains
                // 0x8, so the next pass recomputes every view. The header is also invalidated so
                // that its own views refresh.
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has bits set or the included header still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 75 routes to setViewModel and 76 to setItemDetails. Any other id returns
            // false and changes nothing.
            if (75 == variableId) {
                setViewModel((com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel) variable);
            }
            else if (76 == variableId) {
                setItemDetails((com.cylara.data.model.api.bff.VideoTile) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel ViewModel) {
        // Registers the model as observed local field 1, so its property changes come back through
        // onFieldChange. Registering a new object replaces the previous observation.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setItemDetails(@Nullable com.cylara.data.model.api.bff.VideoTile ItemDetails) {
        // The item is never registered for observation. Changes inside the same VideoTile object
        // only show after this setter or invalidateAll runs again.
        this.itemDetails = ItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same lifecycle owner, so its LiveData-driven bindings
        // follow this binding's lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.cylara.commonui.databinding.BrandLogoBinding3) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(com.cylara.commonui.databinding.BrandLogoBinding3 HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Any other property id returns false and
        // leaves the bits unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            float itemDetailsPercentViewed = 0f;
        boolean viewModelIsLockedITEMDETAILSBoolean = false;
        boolean viewModelIsFullEpisodeITEMDETAILSBoolean = false;
        int itemDetailsPercentViewedProgress = 0;
        java.lang.String itemDetailsTitle = null;
        java.lang.String itemDetailsLabelBadge = null;
        com.cylara.data.model.api.bff.VideoTile itemDetails = this.itemDetails;
        com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel viewModel = this.viewModel;
        java.lang.String itemDetailsSecondaryTitle = null;
        java.lang.String itemDetailsWhiteBrandLogo = null;
        java.lang.String itemDetailsBrand = null;
        boolean itemDetailsLabelBadgeNotNull = false;
        boolean itemDetailsShouldShowProgress = false;
        com.cylara.data.model.api.bff.BffImage itemDetailsImage = null;

        // 0xe means the view model, the item or a full refresh is dirty, and only then are the two
        // visibility inputs recomputed. The inner mask 0xc (item or full refresh) controls the
        // reads from the item.
        if ((dirtyFlags & 0xeL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {

                        // If the item is null, every local keeps its default: texts and image are
                        // null and the percent is 0. The progress value then becomes 0, and the
                        // badge-visibility input is false. The percent is scaled and truncated, so
                        // 0.456 gives (int)45.6 = 45.
                        if (itemDetails != null) {
                                // read itemDetails.title
                                itemDetailsTitle = itemDetails.getTitle();
                                // read itemDetails.shouldShowProgress
                                itemDetailsShouldShowProgress = itemDetails.shouldShowProgress();
                                // read itemDetails.secondaryTitle
                                itemDetailsSecondaryTitle = itemDetails.getSecondaryTitle();
                                // read itemDetails.percentViewed
                                itemDetailsPercentViewed = itemDetails.getPercentViewed();
                                // read itemDetails.labelBadge
                                itemDetailsLabelBadge = itemDetails.getLabelBadge();
                                // read itemDetails.whiteBrandLogo
                                itemDetailsWhiteBrandLogo = itemDetails.getWhiteBrandLogo();
                                // read itemDetails.image
                                itemDetailsImage = itemDetails.getImage();
                                // read itemDetails.brand
                                itemDetailsBrand = itemDetails.getBrand();
                        }


                        // read (itemDetails.percentViewed) * (100f)
                        itemDetailsPercentViewedProgress = (int)((itemDetailsPercentViewed) * (100f));


                        // read itemDetails.labelBadge != null
                        itemDetailsLabelBadgeNotNull = (itemDetailsLabelBadge) != (null);
                }
                // isLocked and isFullEpisode are called with whatever item is current, even a null
                // one. For example, flags of only 0x2 skip the item block but still recompute
                // these two values.
                if (viewModel != null) {

                        // read viewModel.isLocked(itemDetails)
                        viewModelIsLockedITEMDETAILSBoolean = viewModel.isLocked(itemDetails);
                        // read viewModel.isFullEpisode(itemDetails)
                        viewModelIsFullEpisodeITEMDETAILSBoolean = viewModel.isFullEpisode(itemDetails);
                }
        }
        // The header's label and badge flags are constants, so they are written only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {

                this.headerBinding.setShowLabel(true);
                this.headerBinding.setShowBadge(true);
        }
        // titleText gets the item's secondary title and descriptionText gets its title. The
        // badge-visibility input is true only when labelBadge is non-null.
        if ((dirtyFlags & 0xcL) != 0) {

                this.headerBinding.setBrandTitle(itemDetailsBrand);
                this.headerBinding.setLogoUrl(itemDetailsWhiteBrandLogo);
                com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.posterImage, itemDetailsImage, null, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, itemDetailsLabelBadge);
                this.badgeText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(itemDetailsLabelBadgeNotNull));
                this.progress.setProgress(itemDetailsPercentViewedProgress);
                this.progress.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(itemDetailsShouldShowProgress));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDetailsSecondaryTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDetailsTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // The root's visibility follows isFullEpisode and the progress container's follows
                // isLocked. When the view model is null, both inputs are false.
                this.mboundView0.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelIsFullEpisodeITEMDETAILSBoolean));
                this.progressContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelIsLockedITEMDETAILSBoolean));
        }
        // Runs the header's pending bindings after its brand title and logo URL were set above, so
        // they take effect in this same pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
