/*
 * Concrete binding for a drawer layout whose header shows three authentication step tabs driven by
 * an AuthStepsViewModel. Setting the view model, or a change reported by it or by one of its
 * steps, sets bits in mDirtyFlags and requests a rebind. executeBindings then reads the flags
 * once, fetches only the steps whose bits are set, re-registers listeners on them and pushes each
 * into its tab binding. Title clicks reach the view model through onItemClick, and invalidation,
 * lifecycle owner and pending checks are passed on to the toolbar and tab bindings.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

public class DrawerBinding2 extends DrawerBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x1 toolbar, 0x2 provider step, 0x4 verify step, 0x8 watch step, 0x10 view model,
     * 0x20 full invalidation. Bit 0x20 alone sets the title listener and toolbar label.
     */
    private long mDirtyFlags;
    @Nullable
    private final TextItemBinding authTabOne;
    @Nullable
    private final TextItemBinding authTabTwo;
    @Nullable
    private final TextItemBinding authTabThree;
    /**
     * A single listener built once in the constructor, so the same instance is set on the title on
     * every full pass.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout headerLayout;
    
    public DrawerBinding2(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Asks for ten slots: 0 drawer, 1 card, 2 header, 3 title, 4 toolbar include, 5 to 7 auth
        // tabs, 8 and 9 the id-bearing frames from the static tables.
        this(component, root, mapBindings(component, root, 10, DrawerBinding2.sIncludes, DrawerBinding2.sViewsWithIds));
    }
    
    private DrawerBinding2(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Passes five as the local field count, matching registration ids 0 to 4 handled in
        // onFieldChange.
        super(component, root, 5, (DrawerLayout)bindings[0], (FrameLayout)bindings[9], (FrameLayout)bindings[8], (HeaderToolbarBinding)bindings[4], (CardView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tag the layout used to mark these views for binding, once they are captured.
        this.drawerLayout.setTag(null);
        (this.headerLayout = (LinearLayout)bindings[2]).setTag(null);
        this.authTabOne = (TextItemBinding)bindings[5];
        // Marks each tab binding as contained in this one, so its rebinds are tied to this
        // parent's pass.
        this.setContainedBinding((ViewDataBinding)this.authTabOne);
        this.authTabTwo = (TextItemBinding)bindings[6];
        this.setContainedBinding((ViewDataBinding)this.authTabTwo);
        this.authTabThree = (TextItemBinding)bindings[7];
        this.setContainedBinding((ViewDataBinding)this.authTabThree);
        (this.titleText = (TextView)bindings[3]).setTag(null);
        this.cardView.setTag(null);
        this.setRootTag(root);
        // Built with this binding as callback and index 1. onItemClick below does not read the
        // index.
        this.clickCallback = new IndexedClickListener(this, 1);
        // Runs last, after every field is assigned, because invalidateAll touches the toolbar and
        // tab bindings.
        this.invalidateAll();
    }
    
    private boolean onPrimaryModelChanged(final SelectableItem selectableItem, final int n) {
        // A verify step object reports changes through id 2. Only BR.all marks its tab dirty; any
        // other property id returns false and triggers no rebind.
        if (n == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onSecondaryModelChanged(final SelectableItem selectableItem, final int n) {
        if (n == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable final AuthStepsViewModel viewModel) {
        // Registers the model under id 4, so its property changes reach onViewModelChanged.
        // Registering a new model replaces the listener on the old one.
        this.updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        // Bit 0x10 is inside all three step masks, so a new model makes the next pass re-read
        // every step.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change that arrives mid-pass sets
            // fresh bits and is bound on the next pass rather than lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AuthStepsViewModel viewModel = this.viewModel;
        SelectableItem watchStep = null;
        SelectableItem providerStep;
        SelectableItem verifyStep;
        // 0x3E covers bits 0x2 to 0x20. When none is set, such as a toolbar-only change at 0x1, no
        // step is fetched.
        if ((mDirtyFlags & 0x3EL) != 0L) {
            // Example: a selectedStep change sets 0x4. 0x4 & 0x34 is nonzero but 0x4 & 0x32 and
            // 0x4 & 0x38 are zero, so only verifyStep is re-read and only authTabTwo updated.
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                if (viewModel != null) {
                    providerStep = viewModel.getProviderStep();
                }
                else {
                    providerStep = null;
                }
                // Moves the id-1 listener onto the current provider step. Later changes inside
                // that step set 0x2; a null step only drops the old listener.
                this.updateRegistration(1, providerStep);
            }
            else {
                providerStep = null;
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                if (viewModel != null) {
                    verifyStep = viewModel.getVerifyStep();
                }
                else {
                    verifyStep = null;
                }
                this.updateRegistration(2, verifyStep);
            }
            else {
                verifyStep = null;
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                // With no view model, watchStep keeps its null start value and the tab is given
                // null.
                if (viewModel != null) {
                    watchStep = viewModel.getWatchStep();
                }
                this.updateRegistration(3, watchStep);
            }
        }
        else {
            providerStep = null;
            verifyStep = null;
        }
        // Uses the same mask as the fetch above, so a tab only receives a step fetched in this
        // pass.
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            this.authTabOne.setItem(providerStep);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            this.authTabTwo.setItem(verifyStep);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            this.authTabThree.setItem(watchStep);
        }
        // Only a full invalidation sets 0x20, so the listener and label are applied on the first
        // pass and after each invalidateAll.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            this.titleText.setOnClickListener(this.clickCallback);
            // The label comes from the AppConfig singleton at bind time. A later change there
            // shows only after another invalidateAll.
            this.toolbarBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }
        // Runs the child bindings after this binding has set their inputs, so they render the new
        // values in the same pass.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.toolbarBinding);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.authTabOne);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.authTabTwo);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.authTabThree);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding or any of its four child bindings still has a pass
        // owed.
        return this.toolbarBinding.hasPendingBindings() || this.authTabOne.hasPendingBindings() || this.authTabTwo.hasPendingBindings() || this.authTabThree.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which every step mask includes, so the next pass refreshes all three
            // tabs, the title listener and the label.
            this.mDirtyFlags = 32L;
        }
        // Each child is invalidated as well, so their own views rebind even when their inputs are
        // unchanged.
        this.toolbarBinding.invalidateAll();
        this.authTabOne.invalidateAll();
        this.authTabTwo.invalidateAll();
        this.authTabThree.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Ids match the slots used with updateRegistration. Each handler returns true only when it
        // set a dirty bit, and that return value decides whether a rebind is requested.
        switch (n) {
            case 0: {
                return this.onToolbarChanged((HeaderToolbarBinding)o, n2);
            }
            case 1: {
                return this.onAuthModelChanged((SelectableItem)o, n2);
            }
            case 2: {
                return this.onPrimaryModelChanged((SelectableItem)o, n2);
            }
            case 3: {
                return this.onSecondaryModelChanged((SelectableItem)o, n2);
            }
            case 4: {
                return this.onViewModelChanged((AuthStepsViewModel)o, n2);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so lifecycle-aware data they observe follows this drawer's
        // owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.authTabOne.setLifecycleOwner(lifecycleOwner);
        this.authTabTwo.setLifecycleOwner(lifecycleOwner);
        this.authTabThree.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object viewModel) {
        // Only the viewModel id is accepted. Any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.viewModel == n) {
            this.setViewModel((AuthStepsViewModel)viewModel);
            return true;
        }
        return false;
    }
    
    private boolean onToolbarChanged(final HeaderToolbarBinding headerToolbarBinding, final int n) {
        if (n == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onAuthModelChanged(final SelectableItem selectableItem, final int n) {
        if (n == BR.all) {
            synchronized (this) {
                // BR.all from the provider step object registered at id 1 marks only the first
                // tab.
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onViewModelChanged(final AuthStepsViewModel authStepsViewModel, final int n) {
        if (n == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // A stepsList change sets 0x2, so only the provider step is re-read and authTabOne
        // updated.
        if (n == BR.stepsList) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // selectedStep maps to 0x4, the verify step shown in authTabTwo.
        if (n == BR.selectedStep) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // currentStep maps to 0x8, the watch step shown in authTabThree.
        if (n == BR.currentStep) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        final AuthStepsViewModel viewModel = this.viewModel;
        final AuthStepsViewModel authStepsViewModel = this.viewModel;
        // With no view model set, the click does nothing.
        final boolean b = viewModel != null;
        if (b) {
            authStepsViewModel.openHowToSign();
        }
    }
    
    static {
        // Sized to the same ten slots requested from mapBindings.
        sIncludes = new IncludedLayouts(10);
        // Slot 1, the card view, includes view_toolbar, whose binding lands in slot 4. The
        // constructor passes that binding to the superclass as the toolbar.
        DrawerBinding2.sIncludes.setIncludes(1, new String[] { "view_toolbar" }, new int[] { 4 }, new int[] { LayoutIds.view_toolbar });
        // Slot 2, the header layout, includes view_auth_tab three times into slots 5 to 7, which
        // become authTabOne, authTabTwo and authTabThree.
        DrawerBinding2.sIncludes.setIncludes(2, new String[] { "view_auth_tab", "view_auth_tab", "view_auth_tab" }, new int[] { 5, 6, 7 }, new int[] { LayoutIds.view_auth_tab, LayoutIds.view_auth_tab, LayoutIds.view_auth_tab });
        (sViewsWithIds = new SparseIntArray()).put(CommonUiViewIds.footerContainer, 8);
        // contentFrame takes slot 9 and footerContainer slot 8. The superclass receives both as
        // FrameLayouts, slot 9 first.
        DrawerBinding2.sViewsWithIds.put(CommonUiViewIds.contentFrame, 9);
    }
}
