/*
 * Binds a show-details screen to ShowDetailsViewModel. The toolbar title comes from a hero section
 * LiveData, and the coordinator background comes from the light primary color in a page data
 * LiveData. executeBindings reads the view model, registers an observer on each LiveData it gets,
 * follows the nested getters with null checks and then applies the results. LiveData updates come
 * back through onFieldChange and set bits that choose which of the two chains to recompute.
 * Invalidation, pending checks, the lifecycle owner and execution are shared with the included
 * toolbar binding.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;

public class ShowDetailsBinding4 extends ShowDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final FitSystemWindowFrameLayout frameLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Bits: 0x1 hero section LiveData, 0x2 included toolbar, 0x4 page data LiveData, 0x8 view
     * model, 0x10 full refresh. Starting at -1 sets them all for the first pass.
     */
    private long dirtyFlags = -1L;

    public ShowDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3-slot array holds the frame root in slot 0, the coordinator in slot 1 and the
        // included toolbar in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds));
    }
    /**
     * Local field 2 is the page data LiveData, so a change here marks only the color chain dirty.
     */
    private boolean onColorChanged(MutableLiveData<PageData> Color, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ShowDetailsViewModel viewModel) {
        // Registration slot 3 observes the view model itself.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShowDetailsViewModel viewModel = this.viewModel;
        String dataTitle = null;
        LiveData<HeroSection> data = null;
        HeroSection dataValue = null;
        HeroData dataValueData = null;
        LiveData<PageData> Color = null;
        PageData ColorValue = null;
        BffColor ColorValueLightPrimaryColor = null;
        int colorGetColor = 0;


        // 0x1d is the union of the two masks below, so a toolbar-only change (0x2) skips all
        // reads.
        if ((dirtyFlags & 0x1dL) != 0) {


                // 0x19 means full refresh, view model or hero section change. For example, a new
                // hero value gives 0x1 & 0x19 != 0 but 0x1 & 0x1c = 0, so only the title chain
                // runs.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasSectionCallback
                            data = viewModel.hasSectionCallback();
                        }
                    // This runs even with null, so slot 0 follows whichever LiveData the view
                    // model returns now. A null view model leaves the slot observing nothing.
                    updateLiveDataRegistration(0, data);


                    if (data != null) {
                        // read data.value
                        dataValue = data.getValue();
                    }


                    if (dataValue != null) {
                        // read data.value.data
                        dataValueData = dataValue.getData();
                    }


                    if (dataValueData != null) {
                        // read data.value.data.title
                        dataTitle = dataValueData.getTitle();
                    }
                }
                // 0x1c means full refresh, view model or page data change.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageMetaData2
                            Color = viewModel.getPageMetaData2();
                        }
                    // Like slot 0, slot 2 is re-pointed on every pass through this branch.
                    updateLiveDataRegistration(2, Color);


                    if (Color != null) {
                        // read Color.value
                        ColorValue = Color.getValue();
                    }


                    if (ColorValue != null) {
                        // read Color.value.lightPrimaryColor
                        ColorValueLightPrimaryColor = ColorValue.getLightPrimaryColor();
                    }


                    // If any link in the chain is null, colorGetColor stays 0.
                    if (ColorValueLightPrimaryColor != null) {
                        // read Color.value.lightPrimaryColor.color
                        colorGetColor = ColorValueLightPrimaryColor.getColor();
                    }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With the default 0, the drawable is fully transparent, because 0 is an ARGB value
            // with zero alpha.
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(colorGetColor));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title goes to the toolbar binding's title variable and is null when any link in
            // the chain is missing. executeBindingsOn then runs the toolbar's own pass.
            this.headerBinding.setTitle(dataTitle);
        }
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit is set, and it matches both masks, so both chains run
            // again.
            dirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the hero LiveData, 1 the toolbar include, 2 the page data LiveData and
                // 3 the view model, matching the 4 registration slots given to the parent.
                return onDataChanged((MutableLiveData<HeroSection>) object, fieldId);
            case 1 :
                return onToolbarChanged((ImageTitleBinding) object, fieldId);
            case 2 :
                return onColorChanged((MutableLiveData<PageData>) object, fieldId);
            case 3 :
                return onViewModelChanged((ShowDetailsViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar's bindings observe LiveData with the same lifecycle owner as
        // this layout.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ShowDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ShowDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageTitleBinding) bindings[2]
            );
        this.frameLayout = (FitSystemWindowFrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onDataChanged(MutableLiveData<HeroSection> data, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ImageTitleBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ShowDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    static {
        // Root slot 0 includes toolbar_view at binding slot 2. No views are mapped by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"toolbar_view"},
            new int[] {2},
            new int[] {LayoutIds.toolbar_view});
        sparseViewIds = null;
    }
}
