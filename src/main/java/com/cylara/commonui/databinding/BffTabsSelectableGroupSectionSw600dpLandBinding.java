/*
 * Binds a tabbed pager section. A view model, a page-change listener, a fragment manager and a
 * selectable component list each arrive through a setter, and each setter sets its own bit in
 * mDirtyFlags and requests a rebind. Any pending bit leads to one adapter call that receives all
 * four values together with the ViewPager and the sliding tab view. The view model is also
 * observed as local field 0, so its own change notifications rebind the pager too.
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

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf.SelectableComponentListViewPagerBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.tabview.SlidingTabLayout;
import com.cylara.data.model.api.bff.SelectableComponentList;

public class BffTabsSelectableGroupSectionSw600dpLandBinding extends BffPagerBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The sliding tab view is located by id and fills slot 2, the third view passed to the
        // parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.slidingTabLayout, 2);
    }

    /**
     * Bits: 0x1 view model, 0x2 page listener, 0x4 fragment manager, 0x8 shelf, 0x10 full
     * invalidation; the starting -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BffTabsSelectableGroupSectionSw600dpLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BffTabsSelectableGroupSectionSw600dpLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves field 0 for the observed view model.
        super(bindingComponent, root, 1
                , (ViewPager) bindings[1]
                , (RelativeLayout) bindings[0]
                , (View) bindings[2]
        );
        viewPager.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPageChangeListener(@Nullable ViewPager.OnPageChangeListener pageChangeListener) {
        this.pagerListener = pageChangeListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.pageChangeListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewPager.OnPageChangeListener pageChangeListener = this.pagerListener;
        FragmentManager fragmentManager1 = this.fragmentManager;
        BffViewModel viewModel1 = this.viewModel;
        SelectableComponentList shelf1 = this.section;

        // 0x1f covers all five bits, so a change to any single input rebinds the whole pager with
        // the current values of all four, including null for any input never set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // slidingTabLayout is held as a plain View and cast here, so the view under that id
            // must be a SlidingTabLayout or this throws ClassCastException.
            SelectableComponentListViewPagerBindingAdapter.bindSelectableComponentListPager(viewPager, viewModel1, shelf1, fragmentManager1, (SlidingTabLayout) slidingTabLayout, pageChangeListener);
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
            // Sets only 0x10; the mask in executeBindings includes it, so the next pass rebinds
            // the pager.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BffViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BffViewModel viewModel, int fieldId) {
        // Only an all-properties change marks the view model dirty. Returning true reports the
        // change as handled, so a rebind follows.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.pageChangeListener == variableId) {
            setPageChangeListener((ViewPager.OnPageChangeListener) variable);
        } else if (BindingVariables.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((BffViewModel) variable);
        } else if (BindingVariables.shelf == variableId) {
            setShelf((SelectableComponentList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.fragmentManager);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BffViewModel viewModel) {
        // Registration comes before the assignment so that observation moves from the old view
        // model to the new one; a null model only drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setShelf(@Nullable SelectableComponentList shelf) {
        this.section = shelf;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.shelf);
        super.requestRebind();
    }
}
