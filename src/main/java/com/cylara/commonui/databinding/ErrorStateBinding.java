/*
 * Binds an error panel's root, icon, title and subtitle to a checked flag and an ErrorViewModel.
 * Setters and observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes the flags under the lock and uses them to decide which views to
 * touch. Bit 0x1 tracks the view model's isLoading observable, 0x2 the view model, 0x4 checked and
 * 0x8 a full invalidation. The checked flag picks a light or dark set of colours and icon, while
 * isLoading alone drives the root's visibility.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.error.ErrorViewModel;

public class ErrorStateBinding extends ToggleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView errorIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;

    public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four bound views into an array, slots 0 to 3, before the private
        // constructor stores them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves two observer slots: slot 0 for the isLoading observable and slot
        // 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorIcon = (ImageView) bindings[1];
        this.errorIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets visibility, colours and icon
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone falls in both masks that
                // executeBindings tests (0xc and 0xb), so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller knows this layout does not use
        // that variable.
        if (BindingVariables.checked == variableId) {
            setChecked((boolean) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // Bit 0x4 reaches only the colour and icon branch (mask 0xc); visibility is not
            // recomputed for a checked change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.checked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ErrorViewModel ViewModel) {
        // Moves observer slot 1 to the new view model and drops the listener on any previous one;
        // null leaves the slot empty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((ErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableBoolean object, int fieldId) {
        // Only a whole-object change (BindingVariables.all) on isLoading marks 0x1; notifications
        // for any other field id return false and trigger no rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ErrorViewModel object, int fieldId) {
        // As with isLoading, only a whole-object change on the view model marks it dirty, here
        // with bit 0x2.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during binding sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibilityGet = false;
        boolean checked = this.checked;
        int androidxDatabindingViewDataBindingSafeUnboxCheckedColorsSettingsBodyColorColorsTextDark = 0;
        ObservableBoolean visibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxCheckedColorsWhiteColorsColorPrimaryDark = 0;
        ErrorViewModel viewModel = this.viewModel;
        Drawable androidxDatabindingViewDataBindingSafeUnboxCheckedErrorDarkDrawablesIcVideoErrorIcVideoError = null;
        int androidxDatabindingViewDataBindingSafeUnboxCheckedColorsSettingsHeaderColorColorsWhite = 0;

        // Runs for a checked change or a full invalidation. Example: after setChecked(true) the
        // flags are 0x4, and 0x4 & 0xc is nonzero, so the dark icon, white root colour,
        // settingsHeaderColor title and settingsBodyColor subtitle are resolved.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                // The high bits are set only on the local copy and mark which side of each of the
                // four checked lookups is taken.
                if(checked) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read checked ? @drawable/ic_video_error_dark : @drawable/ic_video_error
            androidxDatabindingViewDataBindingSafeUnboxCheckedErrorDarkDrawablesIcVideoErrorIcVideoError = ((checked) ? (getDrawableFromResource(this.errorIcon, DrawableIds.ic_video_error_dark)) : (getDrawableFromResource(this.errorIcon, DrawableIds.ic_video_error)));
            // read checked ? @color/settingsBodyColor : @color/textDark
            androidxDatabindingViewDataBindingSafeUnboxCheckedColorsSettingsBodyColorColorsTextDark = ((checked) ? (getColorFromResource(subtitleText, ColorResources.settingsBodyColor)) : (getColorFromResource(subtitleText, ColorResources.textDark)));
            // read checked ? @color/white : @color/colorPrimaryDark
            androidxDatabindingViewDataBindingSafeUnboxCheckedColorsWhiteColorsColorPrimaryDark = ((checked) ? (getColorFromResource(rootLayout, ColorResources.white)) : (getColorFromResource(rootLayout, ColorResources.colorPrimaryDark)));
            // read checked ? @color/settingsHeaderColor : @color/white
            androidxDatabindingViewDataBindingSafeUnboxCheckedColorsSettingsHeaderColorColorsWhite = ((checked) ? (getColorFromResource(titleText, ColorResources.settingsHeaderColor)) : (getColorFromResource(titleText, ColorResources.white)));
        }

        // Mask 0xb covers isLoading, the view model and full invalidation, but not checked. With a
        // null view model, visibility stays null and visibilityGet stays false.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                visibility = viewModel.isLoading;
            }
            // Re-registers slot 0 on every pass through here, so replacing the view model moves
            // the listener from the old isLoading to the new one.
            updateRegistration(0, visibility);


            if (visibility != null) {
                // read viewModel.isLoading.get()
                visibilityGet = visibility.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(visibilityGet));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // View.setBackground exists from API 16; on older builds the root keeps its current
            // background while the text colours and icon still update.
            if (getBuildSdkInt() >= 16) {
                this.rootLayout.setBackground(Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxCheckedColorsWhiteColorsColorPrimaryDark));
            }
            ImageViewBindingAdapter.setImageDrawable(this.errorIcon, androidxDatabindingViewDataBindingSafeUnboxCheckedErrorDarkDrawablesIcVideoErrorIcVideoError);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCheckedColorsSettingsHeaderColorColorsWhite);
            this.subtitleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCheckedColorsSettingsBodyColorColorsTextDark);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only stores the field; it sets no dirty bit and requests no rebind.
     */
    public void setLoading(boolean Loading) {
        this.loading = Loading;
    }
}
