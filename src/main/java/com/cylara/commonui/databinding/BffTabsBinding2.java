/*
 * Binds a tabs selectable group section to a view model and a grid section item, driving a
 * recycler view, two frames and an included loading-content binding. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the expressions whose masks intersect them, re-registers the
 * observables it reads, and pushes the results to the views. The six observed fields use bits 0x1
 * to 0x20, the item uses 0x40 and a full invalidate uses 0x80. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.bffcomponent.view.tabsselectablegroupsection.TabsSelectableGroupBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.data.model.api.bff.GridSection;

/**
 * Binding for a bff tabs selectable group section.
 */
public class BffTabsBinding2 extends BffComponentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Four binding slots; slot 2, the end frame, hosts the included loading layout, whose
        // binding is placed in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(2, new String[]{"auth_button_loading_content"}, new int[]{3}, new int[]{LayoutIds.auth_button_loading_content});
        // With no id map, every bound view is located by its binding tag rather than by view id.
        viewIdMap = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final AuthButtonLoadingBinding loadingContent;
    @NonNull
    private final FrameLayout startFrame;
    @NonNull
    private final FrameLayout endFrame;

    public BffTabsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private BffTabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, matching the six cases handled in onFieldChange.
        super(bindingComponent, root, 6
                , (NBCRecyclerView) bindings[1]
        );
        this.startFrame = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.startFrame.setTag(null);
        this.endFrame = (FrameLayout) bindings[2];
        this.endFrame.setTag(null);
        this.loadingContent = (AuthButtonLoadingBinding) bindings[3];
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.loadingContent);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so the next pass recomputes the
            // recycler, both frames and the loading state.
            mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        loadingContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also makes this binding pending.
        if (loadingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was ignored.
        if (BR.bffItem == variableId) {
            setBffItem((GridSection) variable);
        } else if (BR.bffViewModel == variableId) {
            setBffViewModel((BffViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBffItem(@Nullable GridSection BffItem) {
        this.mBffItem = BffItem;
        synchronized (this) {
            // 0x40 appears only in mask 0xc9, so an item change rebinds just the recycler view
            // (0x40 & 0x8a and 0x40 & 0xbc are both 0).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bffItem);
        super.requestRebind();
    }

    @Override
    public void setBffViewModel(@Nullable BffViewModel BffViewModel) {
        // Slot 3 observes the view model as a whole. A whole-object change there sets 0x8, the
        // same bit as this setter, and 0x8 lies in all three masks.
        updateRegistration(3, BffViewModel);
        this.mBffViewModel = BffViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bffViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's observers follow the same lifecycle.
        loadingContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n (slot 0 sets 0x1, slot 5 sets 0x20), but only when the whole
        // object is reported as changed (BR._all). A notification for a single property returns
        // false and sets nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BffViewModel) object, fieldId);
            case 1:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeComponentState((ErrorViewModel) object, fieldId);
            case 3:
                return onChangeViewModelNavigation((BffViewModel) object, fieldId);
            case 4:
                return onChangeComponentLiveData((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 5:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeComponentState(ErrorViewModel ComponentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeViewModelNavigation(BffViewModel ViewModelNavigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeComponentLiveData(MutableLiveData<ErrorViewModel> ComponentLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GridSection mBffItem = this.mBffItem;
        BffViewModel mBffViewModel = this.mBffViewModel;
        boolean bindingViewModelIsLoadingNot = false;
        boolean androidDatabindingViewModelIsLoadingNot = false;
        LiveData<ErrorViewModel> itemsComponentLiveData = null;
        ObservableBoolean viewModelComponentState1IsLoading = null;
        ObservableBoolean viewModelIsLoading = null;
        BffViewModel viewModel = null;
        ErrorViewModel items = null;

        // 0xff covers every input bit; if none is set, no value is read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc9L) != 0) {

                    // read viewModel
                    viewModel = mBffViewModel;
                    // Re-registering slot 0 on each view-model or item change moves the observer
                    // to whichever instance is current.
                    updateRegistration(0, viewModel);
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    // read viewModel.isLoading
                    viewModelIsLoading = mBffViewModel!=null?mBffViewModel.getLoading():null;
                    updateRegistration(1, viewModelIsLoading);
                    // A null view model or a null loading observable counts as not loading, so the
                    // negated flag is true.
                    bindingViewModelIsLoadingNot = !(viewModelIsLoading != null ? viewModelIsLoading.get() : false);
            }
            if ((dirtyFlags & 0xbcL) != 0) {

                    // read viewModel.componentState
                    itemsComponentLiveData = mBffViewModel!=null?mBffViewModel.getErrorLiveData():null;
                    updateLiveDataRegistration(4, itemsComponentLiveData);
                    // If the LiveData is null or holds no value, items is null, and slot 2 is
                    // registered with null.
                    items = (itemsComponentLiveData != null) ? itemsComponentLiveData.getValue() : null;
                    updateRegistration(2, items);
                    // read viewModel.componentState.getValue().isLoading
                    viewModelComponentState1IsLoading = (items != null) ? items.isLoading : null;
                    updateRegistration(5, viewModelComponentState1IsLoading);
                    androidDatabindingViewModelIsLoadingNot = !(viewModelComponentState1IsLoading != null ? viewModelComponentState1IsLoading.get() : false);
            }
        }
        if ((dirtyFlags & 0xbcL) != 0) {

            // Start-frame visibility follows the negated isLoading of the error LiveData's current
            // value. For example, an empty LiveData yields booleanToVisibility(true).
            this.startFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(androidDatabindingViewModelIsLoadingNot));
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The end frame and the included binding both receive the negation of the view model's
            // own loading flag.
            this.endFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(bindingViewModelIsLoadingNot));
            this.loadingContent.setLoading(bindingViewModelIsLoadingNot);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            // The adapter receives the view model and the item together, so a change to either one
            // rebinds the whole section.
            TabsSelectableGroupBindingAdapter.bindGridSection(this.recyclerView, viewModel, mBffItem);
        }
        // Runs the included binding after setLoading, so it applies the new value in this same
        // pass.
        executeBindingsOn(loadingContent);
    }
}
