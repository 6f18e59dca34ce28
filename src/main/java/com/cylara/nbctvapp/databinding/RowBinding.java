/*
 * Binds a horizontal row layout to a SmartTileSection, a PreviewCoordinator and a BffViewModel.
 * Any change to any of the three re-runs SmartTileBindingAdapter on the item list. Only a new row
 * item, or a full invalidation, re-reads the section's data label for the title, which is hidden
 * when the label is null. Only the view model is observed (local field 0); the other two change
 * only through their setters.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.SmartTileSection;

public class RowBinding extends HorizontalRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds = null;
    // Bits of the bindings that must be re-evaluated; 0x8 re-evaluates all of them.
    private long dirtyFlags = -1L;
    /**
     * The root LinearLayout is held here; the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public RowBinding(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    private RowBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // One observed local field (the view model); of the three slots, bindings[2] is the item
        // list, [1] the title and [0] the root.
        super(bindingComponent, root, 1,
                (com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.itemList.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 371 fills bffComponent, 179 itemClickHandler and 10 viewModel; unknown ids return false,
        // and a wrongly typed value throws ClassCastException.
        if (371 == variableId) {
            setRowItem((SmartTileSection) variable);
        }
        else if (179 == variableId) {
            setStyle((PreviewCoordinator) variable);
        }
        else if (10 == variableId) {
            setViewModel((BffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowItem(@Nullable SmartTileSection RowItem) {
        this.bffComponent = RowItem;
        synchronized(this) {
            // Bit 0x2 is in both masks 0xf and 0xa, so a new row item re-runs the section adapter
            // and refreshes the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }
    public void setStyle(@Nullable PreviewCoordinator Style) {
        this.itemClickHandler = Style;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xf, so a new style re-runs the section adapter but leaves
            // the title alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BffViewModel ViewModel) {
        // Slot 0 observes the view model, so its field-0 notifications set 0x1 and re-run the
        // adapter; a null argument only removes the observer.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BffViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BffViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SmartTileSection rowItem = this.bffComponent;
        java.lang.String rowItemDataLabel = null;
        boolean rowItemDataNotNull = false;
        com.cylara.data.model.api.bff.SmartTileData rowItemData = null;
        com.cylara.commonui.carousel.PreviewCoordinator style = this.itemClickHandler;
        com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xa is the all bit plus the row-item bit; a null item, null data or null label
                // leaves the label null and rowItemDataNotNull false.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (rowItem != null) {
                        // read rowItem.data
                        rowItemData = rowItem.getData();
                    }


                    if (rowItemData != null) {
                        // read rowItem.data.getLabel()
                        rowItemDataLabel = rowItemData.getLabel();
                    }


                    // read rowItem.data.getLabel() != null
                    rowItemDataNotNull = (rowItemDataLabel) != (null);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: setStyle alone gives 0x4, so this runs with the current rowItem and
            // viewModel while the 0xa block below is skipped.
            com.cylara.nbctvapp.bff.section.SmartTileBindingAdapter.bindSmartTileSection(this.itemList, rowItem, viewModel, style);
        }
            

        if ((dirtyFlags & 0xaL) != 0) {

            // Example: label "Trending" sets the text and shows the view; a null label clears the
            // text and the false flag hides the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rowItemDataLabel);
            this.titleText.setVisibility(
                com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(rowItemDataNotNull));
        }
    }
}
