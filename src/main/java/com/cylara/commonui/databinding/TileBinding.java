/*
 * Binds a VideoTile (settings) and a VideoEndCardViewModel (item) to a tile layout. The tile
 * supplies the logo, image, texts, label badge and viewing progress, while the item, given the
 * tile, decides whether the container and the progress container are visible. Setters record a bit
 * in dirtyFlags and request a rebind, and executeBindings applies only the groups whose bits are
 * set. Only the item is observed (slot 0), so a change inside the settings object shows only after
 * setSettings or invalidateAll.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class TileBinding extends PlaybackInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 9 to 11 are found by id; indices 0 to 8 are tagged views in the 12-slot bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.lock_image, 9);
        sViewsWithIds.put(CommonUiViewIds.clip_badge_rectangle, 10);
        sViewsWithIds.put(CommonUiViewIds.clip_badge, 11);
    }
    /**
     * Bit 0x1 is the item, 0x2 the settings and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1L;
    public TileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSettings(@Nullable VideoTile settings) {
        // Unlike setItem, this registers no observer for the tile, so only this setter marks bit
        // 0x2.
        this.settings = settings;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.settings);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoTile settings = this.settings;
        VideoEndCardViewModel item = this.item;
        String settingsTitle = null;
        boolean settingsShouldShowProgress = false;
        String settingsSecondaryTitle = null;
        float settingsPercentViewed = 0;
        String settingsLabelBadge = null;
        String settingsTertiaryTitle = null;
        String settingsWhiteBrandLogo = null;
        BffImage settingsImage = null;
        String settingsBrand = null;
        boolean labelBadgeVisible = false;
        int progress = 0;
        boolean itemIsClipOrHighlight = false;
        boolean itemIsLocked = false;
        // 0x6 (settings or full invalidation) refreshes the tile-derived views. 0x7 also covers an
        // item change and reruns the item checks, because they take the current settings as an
        // argument.
        long dataBindingInternalAndroidDatabindingDirtyFlags0 = dirtyFlags & 0x7L;
        if (dataBindingInternalAndroidDatabindingDirtyFlags0 != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With null settings every local keeps its default: null strings and image, a
                // progress of 0 and false flags.
                if (settings != null) {
                    settingsTitle = settings.getTitle();
                    settingsShouldShowProgress = settings.shouldShowProgress();
                    settingsSecondaryTitle = settings.getSecondaryTitle();
                    settingsPercentViewed = settings.getPercentViewed();
                    settingsLabelBadge = settings.getLabelBadge();
                    settingsTertiaryTitle = settings.getTertiaryTitle();
                    settingsWhiteBrandLogo = settings.getWhiteBrandLogo();
                    settingsImage = settings.getImage();
                    settingsBrand = settings.getBrand();
                }
// read (int) (settings.percentViewed * 100)
                progress = (int) (settingsPercentViewed * 100.0f);
// read settings.labelBadge != null
                labelBadgeVisible = (settingsLabelBadge != null);
            }

            // With a null item both flags stay false, so the container and the progress container
            // get the visibility for false.
            if (item != null) {
                itemIsClipOrHighlight = item.isClipOrHighlight(settings);
                itemIsLocked = item.isLocked2(settings);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The brand string becomes the logo's content description, set only when the SDK level
            // reported by the base class is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.primaryImage.setContentDescription(settingsBrand);
            }
            ImageBindingAdapter.setSmallLogoImage(this.primaryImage, settingsWhiteBrandLogo);
            ImageBindingAdapter.setBffImage(this.secondaryImage, settingsImage, null, false);
            TextViewBindingAdapter.setText(this.labelBadgeView, settingsLabelBadge);
            // The badge text is set even when it is null, and its view uses the visibility for
            // true only when a badge string exists.
            this.labelBadgeView.setVisibility(BooleanConversionAdapters.booleanToVisibility(labelBadgeVisible));
            this.progressBar.setProgress(progress);
            // Progress visibility follows shouldShowProgress rather than the percentage, so a bar
            // at 0 can still show.
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(settingsShouldShowProgress));
            TextViewBindingAdapter.setText(this.titleText, settingsTertiaryTitle);
            TextViewBindingAdapter.setText(this.subtitleText, settingsSecondaryTitle);
            TextViewBindingAdapter.setText(this.detailText, settingsTitle);
        }
        if (dataBindingInternalAndroidDatabindingDirtyFlags0 != 0) {
            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemIsClipOrHighlight));
            this.progressContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemIsLocked));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item registered in setItem, the only observable slot this binding
        // declares.
        switch(localFieldId) {
            case 0 :
                return onViewModelChange((VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(VideoEndCardViewModel videoEndCardViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The viewModel id routes to setItem, matching the id notified there; unknown ids return
        // false.
        if (BindingVariables.settings == variableId) {
            setSettings((VideoTile) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setItem((VideoEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    private TileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        // The container, badge and progress container are held in this class rather than in the
        // parent, taken from indices 0, 3 and 4.
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.labelBadgeView = (android.widget.TextView) bindings[3];
        this.labelBadgeView.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[4];
        this.progressContainer.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Links the root view to this binding and forces the first full bind.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void setItem(@Nullable VideoEndCardViewModel item) {
        // Moves the slot 0 observer to the new item, so that its whole-object notifications set
        // bit 0x1.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView labelBadgeView;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
}
