/*
 * Binds a brand landing screen's view model to a vertical root layout, a section list, a header
 * include, a loading include and an error include. setViewModel, a view-model notification or an
 * observed LiveData emission sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under a lock, re-reads only the values whose masks match, re-registers
 * observers on the LiveData it reads, and pushes the values into views and child bindings before
 * running the children's own bindings. LiveData observers deliver emissions only once a lifecycle
 * owner is set, and setLifecycleOwner forwards that owner to all three includes.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.components.ui.brands.viewmodel.BrandLandingViewModel;

public class BrandLandingBinding2 extends BrandLandingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Describes the three includes across 7 slots: the include inside view slot 0 fills slot
        // 4, the one inside slot 2 fills slot 5, and the one inside slot 3 fills slot 6. The
        // constructor casts those slots to the header, loading and error bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"brand_toolbar_view"},
            new int[] {4},
            new int[] {com.cylara.commonui.LayoutIds.brand_toolbar_view});
        sIncludes.setIncludes(2, 
            new String[] {"auth_button_loading_content"},
            new int[] {5},
            new int[] {com.cylara.commonui.LayoutIds.auth_button_loading_content});
        sIncludes.setIncludes(3, 
            new String[] {"bff_error_data_view"},
            new int[] {6},
            new int[] {com.cylara.commonui.LayoutIds.bff_error_data_view});
        // Null means no view is looked up by id alone, so every slot comes from the layout's
        // binding markers and the includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout errorContainer;
    /**
     * Holds the slot 5 include; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all call into it directly.
     */
    @Nullable
    private final com.cylara.commonui.databinding.ThreeDotLoadingBinding2 authLoadingBinding;
    @NonNull
    private final android.widget.FrameLayout sectionsContainer;
    @Nullable
    private final com.cylara.commonui.databinding.ToggleBaseBinding errorBinding;

    /**
     * mapBindings walks root and returns the 7-element slot array that the private constructor
     * casts into fields.
     */
    public BrandLandingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BrandLandingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7, matching the cases of
        // onFieldChange; slot 1 becomes the inherited list and slot 4 the inherited header.
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cylara.commonui.databinding.LogoTextBinding) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.errorContainer = (android.widget.FrameLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.authLoadingBinding = (com.cylara.commonui.databinding.ThreeDotLoadingBinding2) bindings[5];
        // Marks the include as a child of this binding; the parent later invalidates, queries and
        // executes it explicitly.
        setContainedBinding(this.authLoadingBinding);
        this.sectionsContainer = (android.widget.FrameLayout) bindings[3];
        this.sectionsContainer.setTag(null);
        this.errorBinding = (com.cylara.commonui.databinding.ToggleBaseBinding) bindings[6];
        setContainedBinding(this.errorBinding);
        this.list.setTag(null);
        setRootTag(root);
        // Runs last because it touches header and both includes, which must already be assigned;
        // it schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is in every mask tested by executeBindings. The next pass therefore
                // re-reads every value and also runs the 0x400-only block that sets the loading
                // and highlighted constants. The assignment replaces the bits rather than ORing
                // them, and that full pass covers anything it drops.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated too, so a full rebind also reaches the included layouts.
        header.invalidateAll();
        authLoadingBinding.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of its three includes has unexecuted
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (authLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BrandLandingViewModel) variable);
        }
        else {
            // Only BR.viewModel is accepted; any other id returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandLandingViewModel ViewModel) {
        // Moves the slot 6 observer to the new view model, or drops it for null, so the model's
        // property notifications arrive as onFieldChange case 6.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every group mask except the 0x400-only one, so replacing the view model
            // re-reads all of its values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Registered LiveData only delivers emissions while a lifecycle owner is set; the same
        // owner is handed to each include.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        authLoadingBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 toolbar, 1 title, 2 sections, 3
        // section-state value, 4 its LiveData, 5 loading, 6 view model, 7 footer. Each handler
        // sets bit 1 << id on a whole-object change, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.cylara.commonui.databinding.LogoTextBinding) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSections((androidx.lifecycle.MutableLiveData<java.util.List<com.cylara.data.model.api.bff.Section>>) object, fieldId);
            case 3 :
                return onChangeSectionState((com.cylara.commonui.error.ErrorViewModel) object, fieldId);
            case 4 :
                return onChangeSectionStateSource((androidx.lifecycle.MutableLiveData<com.cylara.commonui.error.ErrorViewModel>) object, fieldId);
            case 5 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModel((BrandLandingViewModel) object, fieldId);
            case 7 :
                return onChangeFooter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots leave the flags untouched and request nothing.
        return false;
    }
    private boolean onChangeToolbar(com.cylara.commonui.databinding.LogoTextBinding Toolbar, int fieldId) {
        // Only a whole-object change counts here; notifications for any specific field id are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSections(androidx.lifecycle.MutableLiveData<java.util.List<com.cylara.data.model.api.bff.Section>> Sections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionState(com.cylara.commonui.error.ErrorViewModel SectionState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionStateSource(androidx.lifecycle.MutableLiveData<com.cylara.commonui.error.ErrorViewModel> SectionStateSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides whole-object changes, footer and title property notifications set 0x100 and 0x200.
     * Of the masks in executeBindings, only 0x740 contains those two bits, so they re-read the two
     * colors and refresh the gradient.
     */
    private boolean onChangeViewModel(BrandLandingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.footer) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(androidx.lifecycle.LiveData<java.lang.String> Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.cylara.data.model.api.bff.Section> viewModelLSection = null;
        int viewModelSTextColor = 0;
        java.lang.String headertitle = null;
        int viewModelSTitleColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFooter1 = null;
        java.lang.String viewModelFooter = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.util.List<com.cylara.data.model.api.bff.Section>> viewModelSections = null;
        com.cylara.commonui.error.ErrorViewModel viewModelSectionState = null;
        BrandLandingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.cylara.commonui.error.ErrorViewModel> viewModelSectionStateSource = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue = null;
        boolean viewModelIsLoading = false;

        // 0x7fe is every bit except 0x1, so a change to slot 0 alone skips all reads. Each inner
        // mask combines its source bits with 0x40 (view model replaced) and 0x400 (invalidateAll).
        if ((dirtyFlags & 0x7feL) != 0) {

            if ((dirtyFlags & 0x442L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering before reading moves the slot 1 observer to the current title
                    // LiveData. When the view model or its title is null, the observer is removed
                    // and headertitle stays null.
                    updateLiveDataRegistration(1, viewModelTitle);
                    if(viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        headertitle = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x740L) != 0) {

                    if (viewModel != null) {
                        // With no view model both colors stay 0 and are still passed to the
                        // gradient adapter below.
                        viewModelSTextColor = viewModel.getTextColor();
                        viewModelSTitleColor = viewModel.getTitleColor();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sections
                        viewModelSections = viewModel.getSections();
                    }
                    updateLiveDataRegistration(2, viewModelSections);
                    if(viewModelSections != null) {
                        // read viewModel.sections.getValue()
                        viewModelLSection = viewModelSections.getValue();
                    }
            }
            if ((dirtyFlags & 0x458L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionState
                        viewModelSectionStateSource = viewModel.getSectionState();
                    }
                    // Two levels are watched: slot 4 follows the LiveData and slot 3 follows the
                    // ErrorViewModel it currently holds. A new value (bit 0x10) or a property
                    // change inside that object (bit 0x8) both re-push it to the error include.
                    updateLiveDataRegistration(4, viewModelSectionStateSource);
                    if(viewModelSectionStateSource != null) {
                        // read viewModel.sectionState.getValue()
                        viewModelSectionState = viewModelSectionStateSource.getValue();
                    }
                    updateRegistration(3, viewModelSectionState);
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(5, viewModelLoading);
                    // safeUnbox turns a missing value into false, and viewModelIsLoading holds the
                    // negation, so it is true when loading is false or unset. Example: loading
                    // emits true, bit 0x20 matches only the 0x460 block, and viewModelIsLoading
                    // becomes false.
                    if(viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingValue = viewModelLoading.getValue();
                    }

                    // read !viewModel.loading.getValue()
                    viewModelIsLoading = !safeUnbox(viewModelLoadingValue);
            }
            if ((dirtyFlags & 0x4c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footer
                        viewModelFooter1 = viewModel.getFooter();
                    }
                    updateLiveDataRegistration(7, viewModelFooter1);
                    if(viewModelFooter1 != null) {
                        // read viewModel.footer.getValue()
                        viewModelFooter = viewModelFooter1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x740L) != 0) {

            com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.setGradientColors(this.rootLayout, viewModelSTitleColor, viewModelSTextColor);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            // The error container's visibility follows the negated loading flag computed above.
            this.errorContainer.setVisibility(com.cylara.commonui.bindingadapters.ViewBindingAdaptersKt.booleanToVisibility(viewModelIsLoading));
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Constant values, applied only in a pass where invalidateAll set 0x400.
            this.authLoadingBinding.setLoading(true);
            this.header.setHighlighted(true);
        }
        if ((dirtyFlags & 0x458L) != 0) {

            // May pass null when the view model, its LiveData or that LiveData's value is absent.
            this.errorBinding.setViewModel(viewModelSectionState);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            // The view model is passed along with the section list; either may be null here.
            com.cylara.commonui.components.ui.bffcomponent.adapter.BffSectionsBindingAdapter.setSections(this.list, viewModelLSection, viewModel);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            this.header.setTitle(headertitle);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            this.header.setSubtitle(viewModelFooter);
        }
        // Child bindings run after the setters above so that they bind the values pushed in this
        // same pass.
        executeBindingsOn(header);
        executeBindingsOn(authLoadingBinding);
        executeBindingsOn(errorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
