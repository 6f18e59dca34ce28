/*
 * Binds a SearchViewModel to an invalid-query message, the container holding it and a section
 * header. setViewModel and the change callbacks set dirty bits. executeBindings then reads only
 * the model properties whose bits are set, derives visibility, text and margin, and writes just
 * the affected views. The container's visibility also follows a chain reached through the model:
 * the error LiveData, its ErrorViewModel value and that value's isLoading flag. Each link is
 * registered as its own local field, so a change anywhere in the chain marks the binding dirty.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.DimenIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.error.ErrorViewModel;

public class SearchBindingImpl extends SearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id; all four bound views are located through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout searchRoot;
    @NonNull
    private final FrameLayout invalidTextContainer;
    @NonNull
    private final TextView invalidText;
    @NonNull
    private final TextView sectionHeader;
    /**
     * The low bits record inputs: 0x1 isLoading, 0x2 the ErrorViewModel, 0x4 the LiveData and 0x8
     * the model. Bits 0x10 to 0x80 are its finishedLoading, showProgress, showEmptyState and
     * queryText properties, and 0x100 is a full invalidation. Bits from 0x200 up are set only on
     * the local copy inside executeBindings, to record which way a condition went.
     */
    private long mDirtyFlags = -1L;
    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // Registers the model as local field 3 so its property notifications reach
        // onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsFinishedLoading5 = false;
        float sectionHeaderAndroidDimensionSearchTextViewSubHeadingMarginTop12 = 0f;
        java.lang.String viewModelGetQueryText7 = null;
        java.lang.String searchInvalidTextResourcesGetString8 = null;
        java.lang.String sectionHeaderText = null;
        boolean viewModelIsShowEmptyState15 = false;
        boolean viewModelIsShowProgress18 = false;
        boolean invalidTextContainerVisible = false;
        boolean invalidTextVisible = false;
        SearchViewModel viewModel = this.viewModel;
        // 0x1ff covers every input bit. Each narrower mask below picks out the inputs of one
        // output; for example, 0x188 is the model, queryText or invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getQueryText()
                    viewModelGetQueryText7 = viewModel.getQueryText();
                }


                // read String.format(invalidText.getResources().getString(StringIds.search_invalid_text), viewModelGetQueryText7)
                searchInvalidTextResourcesGetString8 = java.lang.String.format(invalidText.getResources().getString(StringIds.search_invalid_text), viewModelGetQueryText7);
            }
            // 0x148 is the model, showEmptyState or invalidation.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowEmptyState()
                        viewModelIsShowEmptyState15 = viewModel.isShowEmptyState();
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(!viewModelIsShowEmptyState15) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read !viewModel.isShowEmptyState() ? @dimen/search_sub_heading_padding_bottom : @dimen/search_text_view_sub_heading_margin_top
                sectionHeaderAndroidDimensionSearchTextViewSubHeadingMarginTop12 = sectionHeader.getResources().getDimension(!viewModelIsShowEmptyState15 ? DimenIds.search_sub_heading_padding_bottom : DimenIds.search_text_view_sub_heading_margin_top);

                // read !viewModel.isShowEmptyState() ? @string/search_default_list_header_featured_shows : @string/search_default_list_header_recommended
                sectionHeaderText = sectionHeader.getResources().getString(!viewModelIsShowEmptyState15 ? StringIds.search_default_list_header_featured_shows : StringIds.search_default_list_header_recommended);
            }
            // 0x168 adds showProgress. If only showProgress changed, showEmptyState was not read
            // above, and the 0x4000 step below covers that.
            if ((dirtyFlags & 0x168L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowProgress()
                        viewModelIsShowProgress18 = viewModel.isShowProgress();
                    }
                if((dirtyFlags & 0x168L) != 0) {
                    if(viewModelIsShowProgress18) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x11f is any link of the error chain, the model, finishedLoading or invalidation.
            if ((dirtyFlags & 0x11fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFinishedLoading()
                        viewModelIsFinishedLoading5 = viewModel.isFinishedLoading();
                    }
                if((dirtyFlags & 0x11fL) != 0) {
                    if(viewModelIsFinishedLoading5) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // The error chain is read and re-registered only once loading has finished. Otherwise its
        // registrations stay as they were, and the container is hidden anyway.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<ErrorViewModel> viewModelErrorLiveData1 = null;
            if (viewModel != null) {
                // read viewModel.getErrorLiveData()
                viewModelErrorLiveData1 = viewModel.getErrorLiveData();
            }
            // Each link goes under its own id (LiveData 2, value 1, isLoading 0) and replaces what
            // was observed there before. The LiveData is observed only while a LifecycleOwner is
            // set on the binding.
            updateLiveDataRegistration(2, viewModelErrorLiveData1);

            ErrorViewModel viewModelErrorLiveDataValue2 = null;
            if (viewModelErrorLiveData1 != null) {
                // read viewModel.getErrorLiveData().getValue()
                viewModelErrorLiveDataValue2 = viewModelErrorLiveData1.getValue();
            }
            updateRegistration(1, viewModelErrorLiveDataValue2);

            ObservableBoolean viewModelErrorLiveDataValueIsLoading3 = null;
            if (viewModelErrorLiveDataValue2 != null) {
                // read viewModel.getErrorLiveData().getValue().isLoading
                viewModelErrorLiveDataValueIsLoading3 = viewModelErrorLiveDataValue2.isLoading;
            }
            updateRegistration(0, viewModelErrorLiveDataValueIsLoading3);

            // read !viewModel.getErrorLiveData().getValue().isLoading.get()
            invalidTextContainerVisible = !(viewModelErrorLiveDataValueIsLoading3 != null ? viewModelErrorLiveDataValueIsLoading3.get() : false);
        }
        // Set when showProgress is true; it re-reads showEmptyState because the 0x148 branch may
        // have been skipped, leaving the variable false.
        if ((dirtyFlags & 0x4000L) != 0 && viewModel != null) {
            viewModelIsShowEmptyState15 = viewModel.isShowEmptyState();
        }
        // the container is shown only once loading has finished and no error is loading
        if ((dirtyFlags & 0x11fL) == 0 || !viewModelIsFinishedLoading5) {
            invalidTextContainerVisible = false;
        }
        // For example, showProgress true with showEmptyState true shows the invalid text, while
        // showProgress false hides it whatever the empty state.
        if ((dirtyFlags & 0x168L) != 0 && viewModelIsShowProgress18) {
            invalidTextVisible = viewModelIsShowEmptyState15;
        }

        if ((dirtyFlags & 0x168L) != 0) {
            this.invalidText.setVisibility(BooleanConversionAdapters.booleanToVisibility(invalidTextVisible));
        }
        if ((dirtyFlags & 0x11fL) != 0) {
            // The container is written whenever any 0x11f input changed, using the false default
            // unless loading has finished.
            this.invalidTextContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(invalidTextContainerVisible));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Written only when the model or queryText changed, so visibility-only updates never
            // reformat the message.
            TextBindingAdapters.setFormattedHtml(this.invalidText, searchInvalidTextResourcesGetString8);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            VisibilityBindingAdapters.setLayoutMarginTop(this.sectionHeader, sectionHeaderAndroidDimensionSearchTextViewSubHeadingMarginTop12);
            TextViewBindingAdapter.setText(this.sectionHeader, sectionHeaderText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough here because every mask in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the registrations made in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAuthState((ErrorViewModel) object, fieldId);
            case 2 :
                return onChangeLiveData((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            );
        this.searchRoot = (LinearLayout) bindings[0];
        this.searchRoot.setTag(null);
        this.invalidTextContainer = (FrameLayout) bindings[1];
        this.invalidTextContainer.setTag(null);
        this.invalidText = (TextView) bindings[2];
        this.invalidText.setTag(null);
        this.sectionHeader = (TextView) bindings[3];
        this.sectionHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeIsLoading(ObservableBoolean ObservableBooleanIsLoading, int fieldId) {
        // For the error chain, only whole-object notifications (BR._all) mark the binding dirty;
        // any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthState(ErrorViewModel ErrorViewModelAuthState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(MutableLiveData<ErrorViewModel> MutableLiveDataErrorViewModelLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each listed property sets its own bit, so only the outputs that depend on it are recomputed;
     * an unlisted property id returns false.
     */
    private boolean onChangeViewModel(SearchViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.finishedLoading) {
            synchronized(this) {
            mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
            mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showEmptyState) {
            synchronized(this) {
            mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.queryText) {
            synchronized(this) {
            mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
