/*
 * Binds a label and a seek bar to a caption style view model, with the enabled flag deciding
 * whether the pair shows text opacity or background opacity. Setters and view-model property
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the mask, works out which side's values to read, and pushes the title, progress and
 * progress listener to the views. Bits 0x1 to 0x10 mean, in order: a new view model or its _all
 * change, enabled, a background opacity change, a text opacity change, and invalidateAll.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public class CaptionOpacityBinding extends SettingsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll call overwrites this all-ones start value with 0x10 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView opacityLabel;
    @NonNull
    private final SeekBar opacitySeekBar;

    public CaptionOpacityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the label and 2 the seek bar, found through
        // layout tags since no includes or id-only views are registered.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private CaptionOpacityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, used by the view model through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.opacityLabel = (TextView) bindings[1];
        this.opacityLabel.setTag(null);
        this.opacitySeekBar = (SeekBar) bindings[2];
        this.opacitySeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change made while binding sets fresh
        // bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the enabled flag selects text opacity over background opacity
        boolean enabled = this.enabled;
        CaptionStyleViewModel viewModel = this.viewModel;
        String opacityTitle = null;
        SeekBarBindingAdapter.OnProgressChanged viewModelGetBackgroundOpacityListener = null;
        SeekBarBindingAdapter.OnProgressChanged viewModelGetTextOpacityListener = null;
        int zeroOrBackgroundOpacityProgress = 0;
        int viewModelBackgroundOpacity = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Bits above 0x10 are added here to pick the read branch: 0x40 or 0x20 for the text or
            // background listener, needed when the model, enabled or invalidateAll changed, and
            // 0x100 or 0x80 for text or background opacity, needed on any change.
            if ((dirtyFlags & 0x13L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                if (enabled) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (enabled) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The title depends only on enabled or invalidateAll, so a new view model alone (0x1)
            // leaves the label untouched.
            if ((dirtyFlags & 0x12L) != 0) {
                opacityTitle = this.opacityLabel.getResources().getString(enabled ? StringIds.settings_cc_text_opacity_title : StringIds.settings_cc_background_opacity_title);
            }
        }
        // Example: enabled is false and the model reports backgroundOpacity, so the mask is 0x4.
        // Only the 0x1f test passes, so 0x80 is added, the background opacity is read and only the
        // progress is set. With a null view model the progress becomes 0 and the listener null.
        if ((dirtyFlags & 0x1e0L) != 0) {


            zeroOrBackgroundOpacityProgress = (dirtyFlags & 0x100L) != 0 ? ((viewModel) != null ? viewModel.getTextOpacity() : 0) : 0;
            viewModelBackgroundOpacity = (dirtyFlags & 0x80l) != 0 ? ((viewModel) != null ? viewModel.getBackgroundOpacity() : 0) : 0;
            viewModelGetTextOpacityListener = (dirtyFlags & 0x40L) != 0 ? ((viewModel) != null ? viewModel.getTextOpacityListener() : null) : null;
            viewModelGetBackgroundOpacityListener = (dirtyFlags & 0x20l) != 0 ? ((viewModel) != null ? viewModel.getBackgroundOpacityListener() : null) : null;
        }
        if ((dirtyFlags & 0x13L) != 0) {


            // The text-listener local is reused to hold whichever listener enabled chose.
            viewModelGetTextOpacityListener = enabled ? viewModelGetTextOpacityListener : viewModelGetBackgroundOpacityListener;
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            // Likewise this local ends up holding the chosen opacity: text when enabled,
            // background otherwise.
            zeroOrBackgroundOpacityProgress = enabled ? zeroOrBackgroundOpacityProgress : viewModelBackgroundOpacity;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.opacityLabel, opacityTitle);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            SeekBarBindingAdapter.setProgress(this.opacitySeekBar, zeroOrBackgroundOpacityProgress);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Only the progress-changed callback is supplied; the start-tracking, stop-tracking
            // and attribute-changed arguments are null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.opacitySeekBar, null, null, viewModelGetTextOpacityListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 falls inside every mask executeBindings tests, so all
            // outputs are recomputed anyway.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps the view model's property ids to bits and returns true so the framework schedules a
     * rebind. A textOpacity change (0x8) only refreshes the progress, and unknown ids return
     * false.
     */
    private boolean onViewModelChanged(CaptionStyleViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.backgroundOpacity) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.textOpacity) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.enabled == variableId) {
            // The cast unboxes, so a null value for enabled throws NullPointerException.
            setEnabled((boolean) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((CaptionStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        // The value is stored before bit 0x2 is set so the next executeBindings reads it.
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CaptionStyleViewModel ViewModel) {
        // Moves observation slot 0 to the new model so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
