/*
 * Binds a tabbed pager section from four variables: a view model, a section list, a fragment
 * manager and a page-change listener. Whenever any of them changes, the pager, its sliding tab
 * strip and all four values go together to
 * SelectableComponentListViewPagerBindingAdapter.bindSelectableComponentListPager. Each setter
 * stores its value, sets one dirty bit under the instance lock and requests a rebind.
 * executeBindings then reads and clears those bits in one locked step. The view model is also
 * observed, so a whole-object change notification from it marks the pager dirty again.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf.SelectableComponentListViewPagerBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.tabview.SlidingTabLayout;
import com.cylara.data.model.api.bff.SelectableComponentList;

public class BffTabsSelectableGroupSectionBinding extends BffPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIncludes;
    /**
     * Bit set of pending changes: 0x1 view model, 0x2 page-change listener, 0x4 fragment manager,
     * 0x8 section list, 0x10 full invalidation. The initial -1 marks everything pending, but the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;


    static {
        includedLayouts = null;
        sparseIncludes = new android.util.SparseIntArray();
        // The tab layout's view goes into binding slot 2. The constructor passes that slot to the
        // superclass as the third view, and executeBindings later casts it to SlidingTabLayout.
        sparseIncludes.put(CommonUiViewIds.slidingTabLayout, 2);
    }

    public BffTabsSelectableGroupSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    public void setPageChangeListener(@Nullable ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.pageChangeListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits, which trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        final FragmentManager fragmentManager = this.fragmentManager;
        final BffViewModel viewModel = this.viewModel;
        final SelectableComponentList component = this.section;

        // Mask 0x1f covers every dirty bit, so any single change rebinds the whole pager with all
        // current values. For example, setFragmentManager alone leaves 0x4, and 0x4 & 0x1f is
        // nonzero.
        if ((dirtyFlags & 0x1fL) != 0) {
            SelectableComponentListViewPagerBindingAdapter.bindSelectableComponentListPager(this.pager, viewModel, component, fragmentManager, (SlidingTabLayout) this.emptyView, pageChangeListener);
        }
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
            // This assigns rather than ORs, so earlier bits are dropped. 0x10 alone still passes
            // the 0x1f check in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel; no other local field
                // is observed.
                return onViewModelFieldChanged((BffViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.pageChangeListener == variableId) {
            setPageChangeListener((ViewPager.OnPageChangeListener) variable);
        }
        else if (BindingVariables.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((BffViewModel) variable);
        }
        else if (BindingVariables.component == variableId) {
            setComponent((SelectableComponentList) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    private BffTabsSelectableGroupSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ViewPager) bindings[1], (RelativeLayout) bindings[0]
                , (View) bindings[2]
                );
        this.pager.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass binds the pager even if no setter has been
        // called.
        invalidateAll();
    }

    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.fragmentManager);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BffViewModel viewModel) {
        // Registers the view model as observable field 0 before storing it, so its change events
        // reach onViewModelFieldChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setComponent(@Nullable SelectableComponentList component) {
        // The component is kept in the section field, which is what executeBindings reads.
        this.section = component;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.component);
        super.requestRebind();
    }

    private boolean onViewModelFieldChanged(BffViewModel viewModel, int fieldId) {
        // Only whole-object notifications are tracked. Returning false for a specific property
        // tells the framework that no rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
