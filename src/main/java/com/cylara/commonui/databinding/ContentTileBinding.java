/*
 * Pushes a VideoTile and a VideoEndCardViewModel onto the views of a content tile. Each setter
 * stores its value, sets a dirty bit (1 for the view model, 2 for the tile, 4 for a full
 * invalidation), notifies the property and requests a rebind. executeBindings takes a snapshot of
 * the bits and clears them under the lock. It reads tile fields only when bit 2 or 4 is set and
 * asks the view model on any bit, then writes just those views. The view model is observed as
 * local field 0, so a whole-object change on it sets bit 1 again.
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

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoTile;

public class ContentTileBinding extends ProgressItemBinding {


    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry no binding expressions but still need a slot: lock_image goes to slot 9 and
     * clip_badge_rectangle to slot 10, both of which the private constructor hands to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lock_image, 9);
        sViewsWithIds.put(R.id.clip_badge_rectangle, 10);
    }

    /**
     * Bit 1 is the view model, bit 2 the tile and bit 4 a full invalidation. The field starts at
     * -1 (every bit set) until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final FrameLayout mboundView4;

    /**
     * mapBindings fills an 11-slot array (indices 0 to 10) that the private constructor unpacks by
     * index.
     */
    public ContentTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable VideoTile item) {
        // The tile is stored before bit 2 is raised, so any pass that sees the bit also sees the
        // new value.
        this.contentItem = item;
        // The lock guards mDirtyFlags against a concurrent executeBindings that is reading and
        // clearing it.
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.videoTile);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a setter that runs during this pass raises its
        // bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VideoTile videoEndCardL = this.contentItem;
        VideoEndCardViewModel videoEndCardViewModel = this.viewModel;
        // 7 is bits 1, 2 and 4. isLocked2 and isMovie take the tile as an argument, so they are
        // recomputed when either input changes.
        long dirtyFlags1 = dirtyFlags & 7L;
        boolean showProgress = false;
        int percentInt = 0;
        String logoUrl = null;
        String logoTitle = null;
        String creationTime = null;
        BffImage bffImage = null;
        String title = null;
        String titleShort = null;
        String labelContent = null;
        boolean hasLabelText = false;
        boolean isLocked = false;
        boolean isMovie = false;
        if (dirtyFlags1 != 0L) {
            // 6 is bits 2 and 4. A change to the view model alone (bit 1) skips re-reading the
            // tile.
            if ((dirtyFlags & 6L) != 0L) {
                if (videoEndCardL != null) {
                    logoUrl = videoEndCardL.getWhiteBrandLogo();
                    logoTitle = videoEndCardL.getBrand();
                    creationTime = videoEndCardL.getRating();
                    bffImage = videoEndCardL.getImage();
                    title = videoEndCardL.getTitle();
                    showProgress = videoEndCardL.shouldShowProgress();
                    titleShort = videoEndCardL.getSecondaryTitle();
                    float pert = videoEndCardL.getPercentViewed();
                    labelContent = videoEndCardL.getLabelBadge();
                    // The fraction is scaled and truncated, not rounded. For example, 0.456
                    // becomes 45.6 and then 45. The result is not clamped before it reaches the
                    // progress bar.
                    percentInt = (int) (pert * 100F);
                }
                // Only null hides the badge; an empty label still counts as present.
                hasLabelText = labelContent != null;
            }
            // With no view model, isLocked and isMovie stay false, so the root and the lock frame
            // get the visibility that booleanToVisibility returns for false.
            if (videoEndCardViewModel != null) {
                isLocked = videoEndCardViewModel.isLocked2(videoEndCardL);
                isMovie = videoEndCardViewModel.isMovie(videoEndCardL);
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            // The content description is applied only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(logoTitle);
            }
            ImageBindingAdapter.setSmallLogoImage(this.icon, logoUrl);
            // The text views are filled crosswise: titleView gets the rating, subtitleView the
            // secondary title and labelView the title.
            TextViewBindingAdapter.setText(this.titleView, creationTime);
            ImageBindingAdapter.setBffImage(this.badgeView, bffImage, null, false);
            TextViewBindingAdapter.setText(this.mboundView3, labelContent);
            this.mboundView3.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasLabelText));
            this.progressBar.setProgress(percentInt);
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(showProgress));
            TextViewBindingAdapter.setText(this.subtitleView, titleShort);
            TextViewBindingAdapter.setText(this.labelView, title);
        }
        // The visibility of the whole tile root follows isMovie, and the lock frame follows
        // isLocked. Both are refreshed on any dirty bit.
        if (dirtyFlags1 != 0L) {
            this.mboundView0.setVisibility(BooleanConversionAdapters.booleanToVisibility(isMovie));
            this.mboundView4.setVisibility(BooleanConversionAdapters.booleanToVisibility(isLocked));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies inside both mask 6 and mask 7, so a full invalidation rewrites every
            // view.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model, registered as local field 0 in setState, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return this.onViewModelFieldChange((VideoEndCardViewModel)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout.
        if (BR.videoTile == variableId) {
            this.setItem((VideoTile)variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setState((com.cylara.commonui.endcard.option.VideoEndCardViewModel)variable);
        }

        return true;
    }

    private ContentTileBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One observable local field (the view model). Slots 0, 3 and 4 are kept here as private
        // views; the other slots become the superclass's view fields in the order they are passed.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[7],
                (View) bindings[10], (ImageView) bindings[2], (ImageView) bindings[9],
                (ProgressBar) bindings[5], (TextView) bindings[8], (TextView) bindings[6]);

        // Clears the tags that let mapBindings find each bound view.
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (FrameLayout)bindings[4];
        this.mboundView4.setTag(null);

        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(root);
        // Leaves only bit 4 set, so the first executeBindings writes every view.
        this.invalidateAll();
    }

    @Override
    public void setState(@Nullable VideoEndCardViewModel viewModel) {
        // Registering local field 0 swaps observation from the old view model to the new one, so
        // its notifications reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onViewModelFieldChange(VideoEndCardViewModel viewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; a change to any single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
