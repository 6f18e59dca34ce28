/*
 * Binds a VideoTile model and a VideoEndCardViewModel onto a content tile layout. It tracks
 * pending work in mDirtyFlags: 0x1 for a view-model change, 0x2 for a new tile model and 0x4 for a
 * full invalidate. Setters and observer callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, reads only the getters those
 * bits make stale, and then writes text, images, progress and visibility. Only the view model is
 * observed, at local slot 0, so changes inside the tile model appear only when setBffModel is
 * called again.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoTile;

public class ContentTileBindingImpl extends ProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so they take slots 9 to 11 of the
        // 12-slot bindings array, after the tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.lock_image, 9);
        sViewsWithIds.put(CommonUiViewIds.clip_badge_rectangle, 10);
        sViewsWithIds.put(CommonUiViewIds.clip_badge, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout badgeContainer;
    @NonNull
    private final android.widget.TextView labelBadgeText;
    @NonNull
    private final android.widget.FrameLayout progressContainer;

    public ContentTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-element array, indexed by the tag
        // numbers and by the id map above; the private constructor then casts each slot to its
        // expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the progress view model, is used
        // by updateRegistration in this class.
        super(bindingComponent, root, 1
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
        // Clearing the tags that the layout used to locate bound views leaves each view's tag free
        // for other code.
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.badgeContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.badgeContainer.setTag(null);
        this.labelBadgeText = (android.widget.TextView) bindings[3];
        this.labelBadgeText.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[4];
        this.progressContainer.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Starting with only the 0x4 bit is enough, because 0x4 falls inside both the 0x6 and 0x7
        // masks, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; this layout has no included bindings
            // whose state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so callers can tell that
        // the value was ignored.
        if (BindingVariables.bffModel == variableId) {
            setBffModel((com.cylara.data.model.api.bff.VideoTile) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setProgressViewModel((com.cylara.commonui.endcard.option.VideoEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBffModel(@Nullable com.cylara.data.model.api.bff.VideoTile BffModel) {
        // The tile model is stored without updateRegistration, so later changes inside the same
        // VideoTile object do not mark anything dirty.
        this.mBffModel = BffModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.bffModel);
        super.requestRebind();
    }
    @Override
    public void setProgressViewModel(@Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel ProgressViewModel) {
        // updateRegistration swaps the observed object in slot 0: the old view model stops being
        // listened to, and notifications from the new one come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ProgressViewModel);
        this.mProgressViewModel = ProgressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressViewModel((com.cylara.commonui.endcard.option.VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressViewModel(com.cylara.commonui.endcard.option.VideoEndCardViewModel ProgressViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; a change to any single
        // field id returns false and leaves the tile as it is.
        if (fieldId == BindingVariables._all) {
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
        // Copying and clearing the bits inside one lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoTile bffModel = mBffModel;
        VideoEndCardViewModel progressViewModel = mProgressViewModel;
        java.lang.String bffModelGetTitle = null;
        boolean bffModelShouldShowProgress = false;
        java.lang.String bffModelGetSecondaryTitle = null;
        float bffModelGetPercentViewed = 0f;
        java.lang.String bffModelGetLabelBadge = null;
        java.lang.String bffModelGetTertiaryTitle = null;
        java.lang.String bffModelGetWhiteBrandLogo = null;
        BffImage bffModelGetImage = null;
        java.lang.String bffModelGetBrand = null;
        boolean bffModelGetLabelBadgeNotNull = false;
        int bffModelGetPercentViewedInt100 = 0;
        boolean progressViewModelShouldShowTile = false;
        boolean progressViewModelIsHighlighted = false;

        // 0x7 covers all three bits, so this block runs for any change.
        if ((dirtyFlags & 0x7L) != 0) {

            // The tile getters run only for the model bit or the invalidate bit; a pass caused
            // only by 0x1 skips them, and the views written at 203 are skipped too.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model the defaults stay: null texts, no label badge, progress 0 and
                // no progress bar, so a reused tile shows no data from its previous model.
                if (bffModel != null) {
                    // read bffModel.getTitle()
                    bffModelGetTitle = bffModel.getTitle();
                    // read bffModel.shouldShowProgress()
                    bffModelShouldShowProgress = bffModel.shouldShowProgress();
                    // read bffModel.getSecondaryTitle()
                    bffModelGetSecondaryTitle = bffModel.getSecondaryTitle();
                    // read bffModel.getPercentViewed()
                    bffModelGetPercentViewed = bffModel.getPercentViewed();
                    // read bffModel.getLabelBadge()
                    bffModelGetLabelBadge = bffModel.getLabelBadge();
                    // read bffModel.getTertiaryTitle()
                    bffModelGetTertiaryTitle = bffModel.getTertiaryTitle();
                    // read bffModel.getWhiteBrandLogo()
                    bffModelGetWhiteBrandLogo = bffModel.getWhiteBrandLogo();
                    // read bffModel.getImage()
                    bffModelGetImage = bffModel.getImage();
                    // read bffModel.getBrand()
                    bffModelGetBrand = bffModel.getBrand();
                }

                // read (bffModel.getLabelBadge()) != (null)
                bffModelGetLabelBadgeNotNull = (bffModelGetLabelBadge) != (null);
                // read bffModel.getPercentViewed() * 100
                bffModelGetPercentViewedInt100 = (int) (bffModelGetPercentViewed * 100.0F);
            }
            // Both results depend on the tile model as well as the view model, so they are
            // recomputed on any dirty bit; a null view model leaves both false, which sets both
            // containers' visibility from false.
            if (progressViewModel != null) {
                // read progressViewModel.shouldShowTile(bffModel)
                progressViewModelShouldShowTile = progressViewModel.shouldShowTile(bffModel);
                // read progressViewModel.isHighlighted(bffModel)
                progressViewModelIsHighlighted = progressViewModel.isHighlighted(bffModel);
            }
        }
        // The percentage truncates toward zero, so a percentViewed of 0.456 becomes 45.6 and then
        // progress 45.
        if ((dirtyFlags & 0x6L) != 0) {

            // DONUT is API level 4, so this guard passes on any current device.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                    this.iconView.setContentDescription(bffModelGetBrand);
            }
            ImageBindingAdapter.setSmallLogoImage(this.iconView, bffModelGetWhiteBrandLogo);
            ImageBindingAdapter.setBffImage(this.arrowView, bffModelGetImage, null, false);
            // The badge text and its visibility come from the same value, so a null badge both
            // clears the text and passes false to the visibility conversion.
            TextViewBindingAdapter.setText(this.labelBadgeText, bffModelGetLabelBadge);
            this.labelBadgeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(bffModelGetLabelBadgeNotNull));
            this.progressBar.setProgress(bffModelGetPercentViewedInt100);
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(bffModelShouldShowProgress));
            // The tertiary title goes to titleView and the main title goes to valueView, so
            // changing which getter fills which view changes what the tile shows.
            TextViewBindingAdapter.setText(this.titleView, bffModelGetTertiaryTitle);
            TextViewBindingAdapter.setText(this.subtitleView, bffModelGetSecondaryTitle);
            TextViewBindingAdapter.setText(this.valueView, bffModelGetTitle);
        }
        // Both containers depend on the view model's answers for the current tile, so they are
        // rewritten on every pass that reaches here.
        if (((dirtyFlags & 0x7L) != 0)) {

            this.badgeContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(progressViewModelShouldShowTile));
            this.progressContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(progressViewModelIsHighlighted));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
