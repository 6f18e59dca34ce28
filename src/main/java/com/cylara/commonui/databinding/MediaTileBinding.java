/*
 * Binds a video tile and its end-card view model onto a tile layout whose views are shared with
 * TitleBlockBinding. Setting the item or handler, or a change on the observed handler, sets a bit
 * in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views that depend on them: item data fills the texts, images, badge and
 * progress, and handler checks on the item set the visibility of the root and overlay.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoTile;

public class MediaTileBinding extends TitleBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(CommonUiViewIds.lock_image, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final FrameLayout overlayContainer;

    /**
     * Bit 0x1 marks handler changes, 0x2 item changes and 0x4 a full invalidation; it starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x4.
     */
    private long dirtyFlags = -1L;
    public MediaTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    
    private MediaTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed field, the handler at local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                );
        
        // Clears the view tags that mapBindings used to find each view, both for the superclass
        // views and for the three held here.
        this.brandLogo.setTag(null);
        this.tileImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText = (TextView) bindings[3];
        this.badgeText.setTag(null);
        this.overlayContainer = (FrameLayout) bindings[4];
        this.overlayContainer.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        
        
        // Stores this binding on the root view; invalidateAll then makes the first pass bind every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * callback receives the {@link #invalidateAll()} and {@link #requestRebind()}
     * event
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under the lock means a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoTile item = this.item;
        VideoEndCardViewModel handler = this.handler;
        String itemTitle = null;
        boolean itemShouldShowProgress = false;
        String itemSecondaryTitle = null;
        float itemPercentViewed = 0f;
        String itemLabelBadge = null;
        String itemWhiteBrandLogo = null;
        BffImage itemImage = null;
        String itemBrand = null;
        boolean labelBadgeNotNull = false;
        int intValueOfItemPercentViewedMul100 = 0;
        boolean handlerIsLockedItem = false;
        boolean handlerIsFullEpisodeItem = false;
    
        // Mask 0x7 means any change: the handler checks read both handler and item, so they are
        // recomputed when either changes.
        if ((dirtyFlags & 0x7L) != 0) {
            // Item values are read on item changes (0x2) or full invalidation (0x4); with a null
            // item they stay null, false or zero, so the texts are cleared, progress is 0 and the
            // badge and progress bar get the false visibility.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemShouldShowProgress = item.shouldShowProgress();
                    itemSecondaryTitle = item.getSecondaryTitle();
                    itemPercentViewed = item.getPercentViewed();
                    itemLabelBadge = item.getLabelBadge();
                    itemWhiteBrandLogo = item.getWhiteBrandLogo();
                    itemImage = item.getImage();
                    itemBrand = item.getBrand();
                }
                labelBadgeNotNull = itemLabelBadge != null;
                // Scales the viewed fraction by 100 and truncates toward zero: 0.375 becomes 37.
                intValueOfItemPercentViewedMul100 = (int) (itemPercentViewed * 100.0F);
            }
            // With a null handler both checks stay false, so the root and overlay get the false
            // visibility.
            if (handler != null) {
                handlerIsLockedItem = handler.isLocked(item);
                handlerIsFullEpisodeItem = handler.isFullEpisode(item);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setContentDescription does not exist before API level 4, so the brand is set as
            // description only on later builds.
            if (getBuildSdkInt() >= 4) {
                this.brandLogo.setContentDescription(itemBrand);
            }
            ImageBindingAdapter.setSmallLogoImage(this.brandLogo, itemWhiteBrandLogo);
            ImageBindingAdapter.setBffImage(this.tileImage, itemImage, null, false);
            TextViewBindingAdapter.setText(this.badgeText, itemLabelBadge);
            this.badgeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(labelBadgeNotNull));
            this.progressBar.setProgress(intValueOfItemPercentViewedMul100);
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemShouldShowProgress));
            TextViewBindingAdapter.setText(this.subtitleText, itemSecondaryTitle);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(handlerIsFullEpisodeItem));
            this.overlayContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(handlerIsLockedItem));
        }
    }

    /**
     * checks if at least 1 variable is updated
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * initiate the first dirty flag
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough, because every mask tested in
            // executeBindings contains it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the handler registered in setHandler, is observed.
        switch (localFieldId) {
            case 0 :
                return updateFieldState((VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean updateFieldState(VideoEndCardViewModel field, int fieldId) {
        // Only a change reported as BindingVariables.any marks the handler bit; other field ids
        // return false, so no rebind follows.
        if (fieldId == BindingVariables.any) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.handler == variableId) {
            setHandler((VideoEndCardViewModel) variable);
        }
        else if (BindingVariables.item == variableId) {
            setItem((VideoTile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @param item The value for item
     */
    @Override
    public void setItem(@Nullable VideoTile item) {
        // The field is assigned before the bit is set, so a pass started by that flag reads the
        // new item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    /**
     * @param handler The value for handler
     */
    @Override
    public void setHandler(@Nullable VideoEndCardViewModel handler) {
        // Moves the change listener for local field 0 from the previous handler to this one; null
        // just drops the old registration.
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    /**
     * Stores the value only; executeBindings never reads viewModel, so no view changes from this
     * call.
     */
    public void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
