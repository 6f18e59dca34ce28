/*
 * Binds a LanguagePresenter to a settings screen with two radio options. The presenter is
 * registered as observable local field 0, so both a new presenter and a change notification with
 * field id 0 set dirty bit 0x1. executeBindings then checks and focuses the first option when
 * isEnglishLanguage is true and the second option otherwise. A full rebind (bit 0x2) also applies
 * a gradient built from two color resources to the browse frame.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.oxygentv.androidtv.R;

public class LanguageSelectBindingImpl extends SettingsOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the presenter changed and 0x2 a full rebind. The field starts as all
     * ones until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public LanguageSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by their ids, into slots 3 to 6; slots 0 to 2 hold the frame and
        // the two options that this binding writes to.
        sViewsWithIds.put(R.id.titleImage, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.buttons_container, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }
    private LanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field: slot 0 is the presenter.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.firstOption.setTag(null);
        this.browseFrame.setTag(null);
        this.secondOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both masks below (0x3 and 0x2), so the gradient is set only on full
                // rebinds, while the options update on both kinds of change.
                mDirtyFlags = 0x2L;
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
        if (75 == variableId) {
            setViewModel((com.cylara.nbctvapp.language.LanguagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.nbctvapp.language.LanguagePresenter ViewModel) {
        // Registering slot 0 with the new presenter makes its change notifications reach
        // onFieldChange; the registration replaces whatever slot 0 held before.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cylara.nbctvapp.language.LanguagePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.nbctvapp.language.LanguagePresenter ViewModel, int fieldId) {
        // Only field id 0 is handled; any other property id on the presenter returns false and
        // schedules nothing.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.nbctvapp.language.LanguagePresenter viewModel = this.viewModel;
        boolean viewModelIsEnglishLanguage1IsEnglishLanguage = false;
        boolean viewModelIsEnglishLanguage = false;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isEnglishLanguage
                    viewModelIsEnglishLanguage = viewModel.isEnglishLanguage();
                }


            // The two options are always opposites. A null presenter reads as not English, so the
            // second option is checked and focused.
            viewModelIsEnglishLanguage1IsEnglishLanguage = !viewModelIsEnglishLanguage;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Focus and check state come from the same boolean, so the focused option is always
            // the checked one.
            com.cylara.commonui.adapters3.VisibilityBindingAdapters.requestFocusIf(this.firstOption, viewModelIsEnglishLanguage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstOption, viewModelIsEnglishLanguage);
            com.cylara.commonui.adapters3.VisibilityBindingAdapters.requestFocusIf(this.secondOption, viewModelIsEnglishLanguage1IsEnglishLanguage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondOption, viewModelIsEnglishLanguage1IsEnglishLanguage);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Both colors are read from resources on each full rebind and passed as the gradient's
            // start and end.
            com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.setGradientColors(this.browseFrame, getColorFromResource(this.browseFrame, R.color.language_gradient_start), getColorFromResource(this.browseFrame, R.color.language_gradient_end));
        }
    }
}
