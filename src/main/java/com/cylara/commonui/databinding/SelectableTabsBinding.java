/*
 * Binds a selectable tabs section: title, subtitle and footer text plus a RecyclerView with a
 * TabLayout, filled from a LinksSelectableGroupSection and the page data of a BffViewModel. Dirty
 * bits are 1 for the view model, 2 for its page LiveData, 4 for the section data and 8 for a full
 * invalidate. executeBindings derives text and visibility from the section only when bit 4 or bit
 * 8 is set. It re-registers the page LiveData from the current view model, and passes everything
 * to SelectableComponentListBindingAdapter on any change.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf.SelectableComponentListBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SelectableComponentList;

public class SelectableTabsBinding extends BffTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // No included layouts; ids map the container and the tab layout to slots 5 and 6 of the
        // 7-entry bindings array.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(CommonUiViewIds.selectable_tabs_container, 5);
        viewsWithIds.put(CommonUiViewIds.selectable_tabs, 6);
    }

    public SelectableTabsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }

    public void setData(@Nullable LinksSelectableGroupSection data) {
        // The section is stored without an observable registration, so only calling this setter
        // again, not a change inside the section, marks bit 4.
        this.bffData = data;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LinksSelectableGroupSection bffData = this.bffData;
        BffViewModel viewModel = this.viewModel;
        PageData selectableComponentListData = null;
        String selectableComponentListSubtitle = null;
        boolean titleBooleanConversion = false;
        String selectableComponentListTitle = null;
        boolean subtitleBooleanConversion = false;
        boolean footerBooleanConversion = false;
        String footerText = null;
        // Mask 0xf covers all four bits, so any pending change reaches the adapter call below.
        long dirtyFlagsOrOp = dirtyFlags & 0xfL;
        if (dirtyFlagsOrOp != 0) {
            // 0xc is bit 4 or bit 8. For example, flags of 1 after setViewModel alone skip this
            // block and leave the three strings null, but the text views are not rewritten either,
            // because the same test guards them below.
            boolean footerConditional = (dirtyFlags & 0xcL) != 0;
            if (footerConditional) {
                SelectableComponentList selectableComponentList = null;
                if ((bffData != null ? 1 : 0) != 0) {
                    selectableComponentList = bffData.getData();
                }
                if (selectableComponentList != null) {
                    footerText = selectableComponentList.getItemLabelsTitle();
                    selectableComponentListSubtitle = selectableComponentList.getOptionalTitle();
                    selectableComponentListTitle = selectableComponentList.getTitle();
                }
                // A null section or null list leaves the strings null, which makes each matching
                // visibility flag false. For example, a list with a title but no optional title
                // gives true for the title and false for the subtitle.
                footerBooleanConversion = footerText != null;
                subtitleBooleanConversion = selectableComponentListSubtitle != null;
                titleBooleanConversion = selectableComponentListTitle != null;
            }

            // Re-registering on every pass moves the observer to the current view model's page
            // LiveData, or drops it when there is no view model, so onLiveDataChange follows the
            // right source.
            LiveData<PageData> pageLiveData = viewModel != null ? viewModel.getPageData() : null;
            updateLiveDataRegistration(1, pageLiveData);

            if ((pageLiveData != null ? 1 : 0) != 0) {
                // Only the current value is read here; later emissions arrive through
                // onLiveDataChange, set bit 2 and lead back to this method.
                selectableComponentListData = pageLiveData.getValue();
            }
        }

        if (dirtyFlagsOrOp != 0) {
            // Runs for any set bit, including a page data update alone, and the view model,
            // section and page data may each be null.
            SelectableComponentListBindingAdapter.bindSelectableComponentList(recyclerView, viewModel, bffData, tabLayout, selectableComponentListData);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Each text view is shown or hidden by whether its string was non-null, then the
            // string itself is set.
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleBooleanConversion));
            TextViewBindingAdapter.setText(this.titleText, selectableComponentListTitle);
            this.subtitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(subtitleBooleanConversion));
            TextViewBindingAdapter.setText(this.subtitleText, selectableComponentListSubtitle);
            this.footerText.setVisibility(BooleanConversionAdapters.booleanToVisibility(footerBooleanConversion));
            TextViewBindingAdapter.setText(this.footerText, footerText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both the 0xf and 0xc tests, so executeBindings redoes every step.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model from setViewModel, and slot 1 is the page LiveData registered
        // during executeBindings.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((BffViewModel) object, fieldId);

            case 1:
                return onLiveDataChange((MutableLiveData<PageData>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BindingVariables.data == variableId) {
            setData((LinksSelectableGroupSection) object);
        } else {
            if (BindingVariables.viewModel != variableId) {
                return false;
            }
            setViewModel((BffViewModel) object);
        }
        return true;
    }

    private SelectableTabsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 reserves the two observable slots that onFieldChange handles.
        super(component, root, 2,
                (RecyclerView) bindings[4],
                (TextView) bindings[1],
                (TabLayout) bindings[6],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable BffViewModel viewModel) {
        // Registers the view model as observable slot 0, so whole-object changes on it set bit 1
        // through onViewModelChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    private boolean onViewModelChange(BffViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    private boolean onLiveDataChange(MutableLiveData<PageData> mutableLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
