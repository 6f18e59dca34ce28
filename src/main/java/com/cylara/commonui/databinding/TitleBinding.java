/*
 * Shows the title and secondary title of a VideoEndCardViewModel's default SeriesTile, and sets
 * the root layout's visibility from whether that model is default focused. setItem, or setVariable
 * with the item id, starts observing the model as local field 0. onFieldChange turns the model's
 * property notifications into dirty bits, and executeBindings checks those bits to decide which
 * views to refresh. The dirty bits are read and written under the instance lock, and each pass
 * clears them before it touches any view.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.SeriesTile;

public class TitleBinding extends TitleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // No included layouts; slot 3 is the recommend_text view looked up by id, while slots 0 to
        // 2 are the root and the two text views found through their binding tags.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(CommonUiViewIds.recommend_text, 3);
    }

    @NonNull
    private final RelativeLayout root;
    /**
     * Bits: 0x1 means the item was replaced or changed as a whole, 0x2 its defaultFocused property
     * changed, and 0x4 a full invalidation. The -1 start keeps hasPendingBindings true until the
     * constructor's invalidateAll assigns 0x4.
     */
    private long dirtyFlags = -1L;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks in executeBindings, so every view is refreshed on the
            // next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(VideoEndCardViewModel VideoEndCardViewModel, int fieldId) {
        // Property ids other than _all and defaultFocused return false, so changes to them request
        // no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.defaultFocused) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable VideoEndCardViewModel VideoEndCardViewModel) {
        // Moves the field-0 listener from the previous model to this one, so later notifications
        // reach onItemChanged; a null model only drops the old listener.
        updateRegistration(0, VideoEndCardViewModel);
        this.item = VideoEndCardViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its item variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitleGetSecondaryTitle = null;
        boolean itemIsDefaultFocused = false;
        VideoEndCardViewModel item = null;
        SeriesTile subtitleGetSecondaryTitleAndVideoEndCardViewModelgetDefaultSeriesTile = null;
        String itemGetDefaultSeriesTileGetTitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;
        // Mask 0x7 covers every bit, so visibility is recomputed on any change; with a null item,
        // itemIsDefaultFocused stays false.
        if (((dirtyFlags & 0x7L) != 0)) {
            if (item != null) {
                itemIsDefaultFocused = item.isDefaultFocused();
            }
        }
        // Mask 0x5 leaves out 0x2. A defaultFocused change on its own (flags 0x2, and 0x2 & 0x5 =
        // 0) therefore updates visibility but leaves both texts untouched.
        if (((dirtyFlags & 0x5L) != 0)) {
            if (item != null) {
                subtitleGetSecondaryTitleAndVideoEndCardViewModelgetDefaultSeriesTile = item.getDefaultSeriesTile();
            }
            // With no item or no default tile, both strings stay null and both text views are set
            // to null.
            if (subtitleGetSecondaryTitleAndVideoEndCardViewModelgetDefaultSeriesTile != null) {
                itemGetDefaultSeriesTileGetTitle = subtitleGetSecondaryTitleAndVideoEndCardViewModelgetDefaultSeriesTile.getTitle();
                subtitleGetSecondaryTitle = subtitleGetSecondaryTitleAndVideoEndCardViewModelgetDefaultSeriesTile.getSecondaryTitle();
            }
        }
        if (((dirtyFlags & 0x7L) != 0)) {
            this.root.setVisibility(BooleanConversionAdapters.booleanToVisibility(itemIsDefaultFocused));
        }
        if (((dirtyFlags & 0x5L) != 0)) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleGetSecondaryTitle);
            TextViewBindingAdapter.setText(this.titleView, itemGetDefaultSeriesTileGetTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted and any other id returns false; a value of another type
        // fails the cast.
        if (BindingVariables.item == variableId) {
            setItem((VideoEndCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
