/*
 * Binds a CreditsHelpViewModel onto a scrolling sign-in layout: the view model supplies the title
 * text and receives clicks from the sign-in button and the help text. One registration id watches
 * the view model for whole-object changes. Two dirty bits split the work: 0x1 refreshes the title,
 * while 0x2, set by invalidateAll, also attaches listeners and enables the button. The constructor
 * maps the views, creates the listeners and forces the first full pass.
 */
package com.cylara.commonui.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.commonui.BR;

public class ScrollSignInBinding extends com.cylara.commonui.databinding.BaseSignInBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.we_help_container, 4);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.email_sign_in_outer_card, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.Button signInButton;
    @NonNull
    private final android.widget.TextView helpText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener signInClickListener;
    @Nullable
    private final android.view.View.OnClickListener helpClickListener;
    /**
     * 0x1 view model, 0x2 full refresh; -1 leaves all bits dirty until the first pass.
     */
    private long dirtyFlags = -1;

    public ScrollSignInBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 come from the bound views, 4 and 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves registration id 0 for the view model; the card from slot 5, the
        // container from slot 4 and the TextView from slot 1 go to the base class.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.signInButton = (android.widget.Button) bindings[2];
        this.signInButton.setTag(null);
        this.helpText = (android.widget.TextView) bindings[3];
        this.helpText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        signInClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        helpClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit 0x2, which both masks in executeBindings include.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cylara.commonui.viewmodel.CreditsHelpViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel maps to setItemViewModel; other ids return false.
        if (BR.viewModel == variableId) {
            setItemViewModel((com.cylara.commonui.viewmodel.CreditsHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.cylara.commonui.viewmodel.CreditsHelpViewModel ItemViewModel) {
        // Id 0 routes whole-object notifications from the view model to onViewModelChanged.
        updateRegistration(0, ItemViewModel);
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x1 matches only mask 0x3, so swapping the view model re-sets the title but leaves
            // listeners and button state as they are.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpannableStringBuilder itemViewModelTitleText = null;
        com.cylara.commonui.viewmodel.CreditsHelpViewModel itemViewModel = this.itemViewModel;

        // A null view model gives null title text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read itemViewModel.getTitleText()
            itemViewModelTitleText = (itemViewModel != null) ? itemViewModel.getTitleText() : null;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.signInButton.setOnClickListener(signInClickListener);
            // The button is enabled on every full refresh; nothing else in this binding changes
            // that state.
            com.cylara.commonui.adapters3.ButtonBindingAdapter2.setButtonEnabled(signInButton, true);
            this.helpText.setOnClickListener(helpClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemViewModelTitleText);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1, the sign-in button, calls onSecondaryClick and source 2, the help text, calls
        // onPrimaryClick; with a null view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                com.cylara.commonui.viewmodel.CreditsHelpViewModel itemViewModel = this.itemViewModel;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.onSecondaryClick();
                }
                break;
            }
            case 2: {
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                com.cylara.commonui.viewmodel.CreditsHelpViewModel itemViewModel = this.itemViewModel;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.onPrimaryClick();
                }
                break;
            }
        }
    }
    /**
     * Only BR._all is tracked; other property ids return false and cause no rebind.
     */
    private boolean onViewModelChanged(com.cylara.commonui.viewmodel.CreditsHelpViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
