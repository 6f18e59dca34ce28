/*
 * Binds a tabbed pager section to four variables: a page change listener, a fragment manager, a
 * view model and a selectable component list. Each setter stores its value, marks one dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock. If any bit
 * is set, it hands all four values and the tab strip view to the pager binding adapter in one
 * call. The view model is also observed, so a change to its all property starts the same rebind.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf.SelectableComponentListViewPagerBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.tabview.SlidingTabLayout;
import com.cylara.data.model.api.bff.SelectableComponentList;

public class BffTabsSelectableGroupSectionV21Binding extends BffPagerBinding 
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    private long mDirtyFlags;
    
    static {
        // There are no included layouts. The map makes mapBindings put the view with the
        // slidingTabLayout id into slot 2 of the three-slot array. The constructor passes that
        // slot on as emptyView, which executeBindings casts to SlidingTabLayout.
        INCLUDES = null;
        (VIEW_ID_MAP = new SparseIntArray()).put(com.cylara.commonui.ViewIds.slidingTabLayout, 2);
    }
    
    public BffTabsSelectableGroupSectionV21Binding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, BffTabsSelectableGroupSectionV21Binding.INCLUDES, BffTabsSelectableGroupSectionV21Binding.VIEW_ID_MAP));
    }
    
    private BffTabsSelectableGroupSectionV21Binding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 0 is the container, slot 1 the pager and slot 2 the tab strip. The 1 reserves one
        // observed-object slot, which setViewModel uses at index 0.
        super(dataBindingComponent, view, 1, (ViewPager)bindings[1], (RelativeLayout)bindings[0], (View)bindings[2]);
        this.mDirtyFlags = -1L;
        this.pager.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with the full-rebind bit 0x10 and schedules the first bind, so
        // the adapter runs once even before any variable is set.
        this.invalidateAll();
    }
    
    public void setPageChangeListener(@Nullable final ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        synchronized (this) {
            // The dirty bits are 0x1 view model, 0x2 page listener, 0x4 fragment manager, 0x8
            // section and 0x10 full rebind. The lock keeps these updates from interleaving with
            // executeBindings taking the flags.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.pageChangeListener);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        final FragmentManager fragmentManager = this.fragmentManager;
        final BffViewModel viewModel = this.viewModel;
        final SelectableComponentList section = this.section;
        // 0x1F covers all five bits, so any single change reruns the whole adapter call. For
        // example, setFragmentManager leaves 0x4, and 0x4 & 0x1F is non-zero.
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            SelectableComponentListViewPagerBindingAdapter.bindSelectableComponentListPager(this.pager, viewModel, section, fragmentManager, (SlidingTabLayout)this.emptyView, pageChangeListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onViewModelFieldChanged((BffViewModel)o, n2);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns false for any id other than the four handled here, which tells the caller the
        // variable does not belong to this layout.
        boolean b = true;
        if (com.cylara.commonui.BindingVariables.pageChangeListener == n) {
            this.setPageChangeListener((ViewPager.OnPageChangeListener)o);
        }
        else if (com.cylara.commonui.BindingVariables.fragmentManager == n) {
            this.setFragmentManager((FragmentManager)o);
        }
        else if (com.cylara.commonui.BindingVariables.viewModel == n) {
            this.setViewModel((BffViewModel)o);
        }
        else if (com.cylara.commonui.BindingVariables.shelfConfig == n) {
            this.setShelfConfig((SelectableComponentList)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setFragmentManager(@Nullable final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.fragmentManager);
        super.requestRebind();
    }
    
    public void setViewModel(@Nullable final BffViewModel viewModel) {
        // Moves observation to the new view model in slot 0, so its property changes reach
        // onFieldChange with n equal to 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.viewModel);
        super.requestRebind();
    }
    
    public void setShelfConfig(@Nullable final SelectableComponentList section) {
        this.section = section;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.shelfConfig);
        super.requestRebind();
    }
    
    private boolean onViewModelFieldChanged(final BffViewModel viewModel, final int n) {
        // Only the all property marks the view model dirty. Any other property id returns false
        // and schedules nothing.
        if (n == com.cylara.commonui.BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
