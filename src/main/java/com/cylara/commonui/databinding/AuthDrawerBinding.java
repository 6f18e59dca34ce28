/*
 * Binds an authentication drawer layout to an AuthStepsViewModel. It fills three included tab
 * bindings with the view model's provider, verify and watch steps, sets a brand label on the
 * included toolbar, and sends clicks on the title text to the view model. Setters and change
 * callbacks only OR bits into mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later swaps the flags out and updates only the views whose bits are set. Each
 * step object is observed itself, so a change inside a step, or the view model reporting a new
 * step, refreshes just that step's tab.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.viewmodel.AuthStepsViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.model.SelectableItem;

public class AuthDrawerBinding extends DrawerBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten binding slots: 0 drawer, 1 content layout, 2 tab row, 3 title text, 4
        // toolbar include, 5 to 7 auth tab includes, 8 footer container and 9 content frame. The
        // constructor casts bindings by these indexes, so a layout change must keep both in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 hosts the toolbar include in slot 4, and slot 2 hosts three copies of the same
        // tab layout in slots 5, 6 and 7.
        sIncludes.setIncludes(1, new String[] {"view_toolbar"}, new int[] {4},
            new int[] {LayoutIds.view_toolbar});
        sIncludes.setIncludes(2, new String[] {"view_auth_tab", "view_auth_tab", "view_auth_tab"},
            new int[] {5,  6,  7},
            new int[] {LayoutIds.view_auth_tab, LayoutIds.view_auth_tab, LayoutIds.view_auth_tab});
        // These views are found by id rather than by binding tag, and their slots 8 and 9 are
        // handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.footerContainer, 8);
        sViewsWithIds.put(CommonUiViewIds.contentFrame, 9);
    }

    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final LinearLayout tabsLayout;
    @Nullable
    private final TextItemBinding authTabPrimary;
    @Nullable
    private final TextItemBinding authTabSecondary;
    @Nullable
    private final TextItemBinding authTabTertiary;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Dirty bits are 0x1 toolbar, 0x2 primary step, 0x4 secondary step, 0x8 tertiary step, 0x10
     * view model and 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public AuthDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AuthDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observed local fields: 0 toolbar, 1 to 3 the three steps and 4 the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (DrawerLayout) bindings[0], (FrameLayout) bindings[9], (FrameLayout) bindings[8], (HeaderToolbarBinding) bindings[4]
            , null);
        this.drawerLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tabsLayout = (LinearLayout) bindings[2];
        this.tabsLayout.setTag(null);
        this.authTabPrimary = (TextItemBinding) bindings[5];
        // Registering each included binding as contained ties its rebinds and pending state to
        // this binding.
        setContainedBinding(this.authTabPrimary);
        this.authTabSecondary = (TextItemBinding) bindings[6];
        setContainedBinding(this.authTabSecondary);
        this.authTabTertiary = (TextItemBinding) bindings[7];
        setContainedBinding(this.authTabTertiary);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, and every mask in executeBindings contains it, so a full pass
                // re-reads all three steps and reapplies the listener and brand label.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state apart from mDirtyFlags, so they must be
        // invalidated separately.
        toolbarBinding.invalidateAll();
        authTabPrimary.invalidateAll();
        authTabSecondary.invalidateAll();
        authTabTertiary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending work for this one.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (authTabPrimary.hasPendingBindings()) {
            return true;
        }
        if (authTabSecondary.hasPendingBindings()) {
            return true;
        }
        if (authTabTertiary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows the variable was not handled
        // here.
        if (BR.viewModel == variableId) {
            setViewModel((AuthStepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthStepsViewModel ViewModel) {
        // Slot 4 now observes the new view model, so its property changes reach
        // onViewModelChanged.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        authTabPrimary.setLifecycleOwner(lifecycleOwner);
        authTabSecondary.setLifecycleOwner(lifecycleOwner);
        authTabTertiary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((HeaderToolbarBinding) object, fieldId);
            case 1 :
                return onPrimaryModelChanged((SelectableItem) object, fieldId);
            case 2 :
                return onSecondaryModelChanged((SelectableItem) object, fieldId);
            case 3 :
                return onTertiaryModelChanged((SelectableItem) object, fieldId);
            case 4 :
                return onViewModelChanged((AuthStepsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(HeaderToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        // Bit 0x1 appears in no executeBindings mask, and the toolbar still
                        // rebinds itself through executeBindingsOn.
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryModelChanged(SelectableItem PrimaryModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        // A whole-object change in the provider step leads to that step being
                        // re-read and handed to the primary tab again.
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryModelChanged(SelectableItem SecondaryModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTertiaryModelChanged(SelectableItem TertiaryModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(AuthStepsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.providerStep) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.verifyStep) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.watchStep) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
        AuthStepsViewModel viewModel = this.viewModel;
        SelectableItem providerStep= null;
        SelectableItem verifyStep= null;
        SelectableItem watchStep= null;

        // For example, when the view model reports verifyStep it sets 0x4. That bit is in 0x3e
        // and, of the three inner masks, only in 0x34, so only verifyStep is read, slot 2 is
        // re-registered and the secondary tab gets the step, while the other tabs keep their
        // items.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                // With a null view model each step stays null, and that null is both registered
                // and passed to the tab.
                if (viewModel != null) {
                    // read ViewModel.providerStep
                    providerStep = viewModel.getProviderStep();
                }
                // Re-registering slot 1 points observation at the step just read, so later changes
                // inside it set 0x2.
                updateRegistration(1, providerStep);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.verifyStep
                    verifyStep = viewModel.getVerifyStep();
                }
                updateRegistration(2, verifyStep);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.watchStep
                    watchStep = viewModel.getWatchStep();
                }
                updateRegistration(3, watchStep);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.authTabPrimary.setItem(providerStep);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.authTabSecondary.setItem(verifyStep);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.authTabTertiary.setItem(watchStep);
        }
        // Only invalidateAll sets 0x20, so the click listener and brand label are applied on full
        // passes and not on step changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            AppConfig appConfig = AppConfig.getInstance();
            this.toolbarBinding.setShortDescription(appConfig.getLabelingBrandName());
        }
        // Included bindings run their pending work after this binding has pushed new items into
        // them.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(authTabPrimary);
        executeBindingsOn(authTabSecondary);
        executeBindingsOn(authTabTertiary);
    }

    @Override
    public final void onItemClick(int __internalId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AuthStepsViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.openHowToSign();
        }
    }
}
