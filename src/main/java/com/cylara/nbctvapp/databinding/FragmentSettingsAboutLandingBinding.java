/*
 * Shows a LandingDialogViewModel's title and formatted text and toggles a loading view from the
 * model's finished-loading flag. setViewModel registers the model as observable field 0, so
 * property changes it reports arrive in onFieldChange, each setting one dirty bit: 0x1 for the
 * whole model, 0x2 for the title, 0x4 for the text and 0x8 for the loading flag, while
 * invalidateAll sets 0x10. executeBindings reads all three values if any bit is set, then updates
 * only the views whose bits are set. The scroll view and the bottom indicator are held by the base
 * class.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.nbctvapp.dialog.landing.LandingDialogViewModel;

/**
 * Binds the policy text dialog (fragment_settings_about_landing): the title, the loaded text and
 * a loading view shown until the text has loaded. The view model is observed in slot 0.
 */
public class FragmentSettingsAboutLandingBinding extends DimOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView bodyText;
    @NonNull
    private final View loadingView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSettingsAboutLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six mapped slots: root, title, scroll view, body text, bottom indicator and loading
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsAboutLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that setViewModel registers
        // with updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (ScrollView) bindings[2]
                , (View) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.scrollView.setTag(null);
        this.bodyText = (TextView) bindings[3];
        this.bodyText.setTag(null);
        this.bottomIndicator.setTag(null);
        this.loadingView = (View) bindings[5];
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidate bit and is part of every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((LandingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LandingDialogViewModel ViewModel) {
        // Drops the listener on any previous model in slot 0 and listens to the new one; a null
        // model only removes the old listener.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LandingDialogViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true makes the base schedule a rebind; a field id not listed returns false and is
     * ignored.
     */
    private boolean onChangeViewModel(LandingDialogViewModel ViewModel, int fieldId) {
        // 0 is the whole object, 84 title, 373 htmlText (the formatted text), 22 finishedLoading.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 373) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingDialogViewModel viewModel = this.viewModel;
        String title = null;
        CharSequence formattedText = null;
        boolean finishedLoading = false;
        // A null model leaves the title and text null and finishedLoading false.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                title = viewModel.getTitle();
                formattedText = viewModel.getFormattedText();
                finishedLoading = viewModel.isFinishedLoading();
            }
        }
        // Example: the model reports its loading flag, giving flags 0x8; 0x13 & 0x8 and 0x15 & 0x8
        // are 0 while 0x19 & 0x8 is 8, so only the loading view is updated.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, formattedText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the negation: while loading is unfinished, or with a null model, the adapter
            // gets true; once finished, it gets false.
            this.loadingView.setVisibility(BooleanConversionAdapters.booleanToVisibility(!finishedLoading));
        }
    }
}
