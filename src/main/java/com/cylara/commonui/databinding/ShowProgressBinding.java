/*
 * Fills a tile for a video item: background and logo images, two text lines, a badge label, a
 * progress bar for the share already watched, and a lock overlay. Two inputs drive it. The item is
 * stored but never registered. The view model is registered in slot 0, and its isLocked and
 * isFullEpisode answers for the current item decide whether the lock and the whole container are
 * shown. Setters and the view-model callback set dirty bits. executeBindings re-reads item fields
 * only when the item or a full rebind is pending, but asks the view model again on any pending
 * bit.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

public class ShowProgressBinding extends DetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The lock image has no binding expression, so it is found by id at index 8 and handed to
        // the parent.
        sViewsWithIds.put(CommonUiViewIds.lock_image, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.FrameLayout lockContainer;
    @NonNull
    private final android.widget.TextView badgeLabel;

    /**
     * Bits: 0x1 view model replaced or changed, 0x2 item replaced, 0x4 full rebind.
     */
    private long dirtyFlags = -1L;

    public ShowProgressBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShowProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                           @NonNull Object[] bindings) {
        // The parent receives both images, the lock image, the progress bar and the two text
        // views. The count of one is the single registered slot, the view model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.backgroundImage.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.badgeLabel = (android.widget.TextView) bindings[3];
        this.badgeLabel.setTag(null);
        this.lockContainer = (android.widget.FrameLayout) bindings[4];
        this.lockContainer.setTag(null);
        this.loadingProgress.setTag(null);
        this.posterImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.VideoTile) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VideoEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylara.data.model.api.bff.VideoTile Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VideoEndCardViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatePropertyChanged((VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStatePropertyChanged(VideoEndCardViewModel object, int fieldId) {
        // Only whole-object changes (_all) of the view model count. Any other property id returns
        // false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemisFullEpisode = false;
        boolean stateIsLocked = false;
        java.lang.String itemWhiteBrandLogoUrl = null;
        float itemPercentViewed = 0f;
        com.cylara.data.model.api.bff.VideoTile item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemBrandBadgeLabel = null;
        java.lang.String itemSecondaryTitle = null;
        boolean itemBadgeLabelNull = false;
        int itemPercentViewedFloatToPercent = 0;
        boolean itemShouldShowProgress = false;
        com.cylara.data.model.api.bff.BffImage itemImage = null;
        java.lang.String itemBrandDisplayName = null;
        VideoEndCardViewModel viewModel = this.viewModel;

        // Mask 6 is item or full rebind. With a null item every read keeps its default, so texts
        // and images get null, the badge flag is false and the progress is 0. Example: a
        // percentViewed of 0.456 times 100 is 45.6, and the int cast truncates it to 45.
        if ((dirtyFlags & 6) != 0) {


                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.shouldShowProgress
                    itemShouldShowProgress = item.shouldShowProgress();
                    // read item.secondaryTitle
                    itemSecondaryTitle = item.getSecondaryTitle();
                    // read item.percentViewed
                    itemPercentViewed = item.getPercentViewed();
                    // read item.labelBadge
                    itemBrandBadgeLabel = item.getLabelBadge();
                    // read item.whiteBrandLogo
                    itemWhiteBrandLogoUrl = item.getWhiteBrandLogo();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.brand
                    itemBrandDisplayName = item.getBrand();
                }


                // read item.labelBadge != null
                itemBadgeLabelNull = (itemBrandBadgeLabel) != (null);
                // read (item.percentViewed) * (100f)
                itemPercentViewedFloatToPercent = (int) ((itemPercentViewed) * (100f));




        }

        // Mask 7 matches any bit, because both answers depend on the view model and on the item. A
        // null view model leaves both flags false.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // read viewModel.isLocked(item)
                stateIsLocked = viewModel.isLocked(item);
                // read viewModel.isFullEpisode(item)
                itemisFullEpisode = viewModel.isFullEpisode(item);
            }
        }

        if ((dirtyFlags & 6) != 0) {

            // setContentDescription exists only from API level 4, so older platforms skip it.
            if (getBuildSdkInt() >= 4) {
                this.posterImage.setContentDescription(itemBrandDisplayName);
            }
            com.cylara.commonui.binding.ImageBindingAdapter.setSmallLogoImage(this.posterImage, itemWhiteBrandLogoUrl);
            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.backgroundImage, itemImage, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeLabel, itemBrandBadgeLabel);
            // The badge is visible only when labelBadge is non-null, checked on the same pass that
            // sets its text.
            this.badgeLabel.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(itemBadgeLabelNull));
            this.loadingProgress.setProgress(itemPercentViewedFloatToPercent);
            this.loadingProgress.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(itemShouldShowProgress));
            // titleText gets the secondary title and subtitleText gets the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemSecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
        if ((dirtyFlags & 7) != 0) {

            // Example: the view model reports _all, so 0x1 is set. Mask 6 fails and the item views
            // stay, while mask 7 matches and recomputes container and lock visibility for the
            // stored item.
            this.container.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(itemisFullEpisode));
            this.lockContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(stateIsLocked));
        }
    }
}
