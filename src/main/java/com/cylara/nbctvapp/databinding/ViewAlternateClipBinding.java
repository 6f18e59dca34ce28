/*
 * Fills a video tile from a VideoTile: title, subtitle, time text, image, label badge, progress
 * bar and an included brand-logo layout. A view model decides whether the whole tile and the lock
 * badge container are visible. Setters and change callbacks mark bits in mDirtyFlags (1 included
 * logo, 2 view model, 4 item, 8 full invalidation) and request a rebind. executeBindings snapshots
 * and clears the bits, then recomputes only the groups whose masks overlap them. The included logo
 * binding receives the lifecycle owner and invalidation, takes part in the pending-bindings check,
 * and is executed at the end of every pass.
 */
package com.cylara.nbctvapp.databinding;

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
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ViewAlternateClipBinding extends ProgressItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, hosts one included layout placed in slot 8 of the 12-slot bindings
        // array; the constructor passes it to the superclass as the logo binding.
        sIncludes.setIncludes(0, new String[]{"brand_tile_logo_view"}, new int[]{8}, new int[]{R.layout.brand_tile_logo_view});
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions of their own here; slots 9 to 11 make them
        // reachable for the superclass.
        sViewsWithIds.put(R.id.lock_image, 9);
        sViewsWithIds.put(R.id.clip_badge_rectangle, 10);
        sViewsWithIds.put(R.id.clip_badge, 11);
    }

    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final TextView labelBadge;
    @NonNull
    private final FrameLayout clipBadgeContainer;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with bit 8.
     */
    private long mDirtyFlags = -1L;

    public ViewAlternateClipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable VideoTile item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean labelVisible = false;
        int progressInt = 0;
        float progressFloat = 0.0f;
        String labelString = null;
        boolean shouldShowProgress = false;
        String secondaryTitleString = null;
        String labelBadge = null;
        String logoUrl = null;
        String tertiaryTitleString = null;
        BffImage bffImage = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CaptionPreviewViewModel viewModel = this.viewModel;
        VideoTile item = this.item;
        {
            String title = null;
            boolean clipOrHighlight = false;
            boolean locked = false;
            // Mask 14 (bits 2, 4, 8) guards the view-model checks, which read both the view model
            // and the item; mask 12 (bits 4, 8) guards values read from the item alone, so a
            // change to the view model alone skips the item reads.
            if ((dirtyFlags & 14L) != 0) {
                if ((dirtyFlags & 12L) != 0) {
                    if (item != null) {
                        title = item.getTitle();
                        shouldShowProgress = item.shouldShowProgress();
                        secondaryTitleString = item.getSecondaryTitle();
                        progressFloat = item.getPercentViewed();
                        labelBadge = item.getLabelBadge();
                        tertiaryTitleString = item.getTertiaryTitle();
                        logoUrl = item.getWhiteBrandLogo();
                        BffImage image = item.getImage();
                        bffImage = image;
                        labelString = item.getBrand();
                    }
                    // The badge is visible only when the item supplies a label; with a null item
                    // every value keeps its default: no badge, hidden progress, progress 0.
                    labelVisible = labelBadge != null;
                    // Turns a fraction into a whole percent by truncation; for example 0.456
                    // becomes 45.6 and then 45.
                    progressInt = (int) (progressFloat * 100.0f);
                }
                // With a null view model both flags stay false, which hides the root and the lock
                // badge container below.
                if (viewModel != null) {
                    clipOrHighlight = viewModel.isClipOrHighlight(item);
                    locked = viewModel.isLocked2(item);
                }
            }
            // The logo's label and badge switches are constants, so they are set only on a full
            // invalidation.
            if ((dirtyFlags & 8L) != 0) {
                this.brandLogo.setShowLabel(true);
                this.brandLogo.setShowBadge(true);
            }
            if ((dirtyFlags & 12L) != 0) {
                this.brandLogo.setBrandTitle(labelString);
                this.brandLogo.setLogoUrl(logoUrl);
                ImageBindingAdapter.setBffImage(this.tileImage, bffImage, null, false);
                // this.labelBadge is the TextView field; the unqualified labelBadge is the local
                // String read from the item.
                TextViewBindingAdapter.setText(this.labelBadge, labelBadge);
                this.labelBadge.setVisibility(BooleanConversionAdapters.booleanToVisibility(labelVisible));
                this.progressBar.setProgress(progressInt);
                this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(shouldShowProgress));
                TextViewBindingAdapter.setText(this.timeText, tertiaryTitleString);
                TextViewBindingAdapter.setText(this.subtitleText, secondaryTitleString);
                TextViewBindingAdapter.setText(this.titleText, title);
            }
            if ((dirtyFlags & 14L) != 0) {
                // The root's visibility follows isClipOrHighlight for the current item, and the
                // container from slot 3 follows isLocked2.
                this.constraintRoot.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipOrHighlight));
                this.clipBadgeContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(locked));
            }
        }
        // Runs the included logo's pending bindings after its title and URL were set above, so it
        // shows them in the same pass.
        ViewDataBinding.executeBindingsOn(this.brandLogo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included logo binding has changes it has not yet
        // applied.
        return this.brandLogo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The included logo is invalidated too, so both bindings recompute everything on the next
        // pass.
        this.brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Bit 1 set here appears in none of the executeBindings masks; the rebind it
                // requests still runs executeBindingsOn for the logo.
                return onBrandTileChange((BrandLogoBinding3) object, fieldId);
            case 1:
                return onViewModelChange((CaptionPreviewViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it observes lifecycle-aware data on the same
        // lifecycle as this binding.
        this.brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 75:
                setViewModel((CaptionPreviewViewModel) variable);
                return true;
            case 76:
                setItem((VideoTile) variable);
                return true;
            default:
                return false;
        }
    }

    private ViewAlternateClipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the included logo and slot 1 for
        // the view model; the other indexes pick views from the mapped array for the superclass.
        super(bindingComponent, root, 2, (BrandLogoBinding3) bindings[8], (TextView) bindings[11], (View) bindings[10], (ImageView) bindings[1], (ImageView) bindings[9], (ProgressBar) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
        this.tileImage.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.labelBadge = (TextView) bindings[2];
        this.labelBadge.setTag(null);
        this.clipBadgeContainer = (FrameLayout) bindings[3];
        this.clipBadgeContainer.setTag(null);
        this.progressBar.setTag(null);
        this.timeText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CaptionPreviewViewModel viewModel) {
        // Registered as local field 1, so its notifications reach onViewModelChange through
        // onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // 75 here and 76 in setItem match the cases in setVariable.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    private boolean onBrandTileChange(BrandLogoBinding3 descriptor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChange(CaptionPreviewViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }
}
