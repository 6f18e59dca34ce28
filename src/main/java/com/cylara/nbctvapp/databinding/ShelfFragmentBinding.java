/*
 * Binds a brand landing shelf screen to a BrandLandingViewModel2. The view model's LiveData and
 * observable fields drive the brand logo, the section list, the loading indicator, the gradient
 * background, the back-to-start visibility and an included error view. Each observed source is
 * registered under a local field id from 0 to 9. A change to a source sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and re-reads and
 * re-registers only the sources whose masks match. It then pushes the values into views and into
 * the two included bindings.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackground;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.Section;
import com.cylara.logic.config.AppConfig;
import com.cylara.nbctvapp.bff.section.SectionsBindingAdapter;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class ShelfFragmentBinding extends ShelfBinding  {

    /**
     * Included layouts for the 9 binding slots. The view in slot 0 hosts bff_error_data_view,
     * bound into slot 7. The view in slot 3 hosts view_back_to_start, bound into slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag; R.id.view lands in slot 8 and reaches the
     * parent as a plain View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"bff_error_data_view"},
            new int[] {7},
            new int[] {R.layout.bff_error_data_view});
        sIncludes.setIncludes(3, 
            new String[] {"view_back_to_start"},
            new int[] {6},
            new int[] {R.layout.view_back_to_start});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 8);
    }

    /**
     * Included error layout binding taken from slot 7. This binding sets its view model, passes on
     * its lifecycle owner and invalidation, and runs its bindings after its own.
     */
    @Nullable
    private final BaseBinding errorDataView;
    /**
     * Bit n marks local field id n, from 0x1 for id 0 to 0x200 for id 9, and 0x800 marks a full
     * rebind. The field starts as -1, with every bit set, until the constructor's invalidateAll
     * replaces it with 0x800. Every later read and write takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once, fills a 9-element array by slot and creates the
     * included bindings for slots 6 and 7. The private constructor then casts each slot to its
     * view type.
     */
    public ShelfFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShelfFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 10 because onFieldChange uses ids 0 to 9.
        super(bindingComponent, root, 10
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ShelfRecyclerView) bindings[1]
            , (BrowseFrameLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (ThreeDotLoadingView) bindings[2]
            , (View) bindings[8]
            , (ImageTextBinding) bindings[6]
            );
        // Clears the tags the layout used to mark bound views, since mapBindings has already
        // located them.
        this.appLogo.setTag(null);
        this.brandLogo.setTag(null);
        this.shelfRecycler.setTag(null);
        this.browseFrame.setTag(null);
        this.backToStartContainer.setTag(null);
        this.loadingView.setTag(null);
        this.errorDataView = (BaseBinding) bindings[7];
        setContainedBinding(this.errorDataView);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because 0x800 alone is enough: every mask in
                // executeBindings contains it, so every source is re-read and re-registered.
                mDirtyFlags = 2048L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately.
        backToStart.invalidateAll();
        errorDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has unapplied changes.
        // The lock covers only the read of this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backToStart.hasPendingBindings()) {
            return true;
        }
        if (errorDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Included bindings get the same owner, so the LiveData they observe follows this screen's
        // lifecycle.
        backToStart.setLifecycleOwner(owner);
        errorDataView.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. Id 14 goes to setFragmentManager, and 75, the id setViewModel
        // notifies, goes to setViewModel. Any other id returns false. The cast throws
        // ClassCastException if the object has the wrong type for its id.
        boolean variableSet = true;
        if (14 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (75 == variableId) {
            setViewModel((BrandLandingViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
    }
    public void setViewModel(@Nullable BrandLandingViewModel2 ViewModel) {
        // Points local field 9 at the new view model and drops the listener on the previous one; a
        // null argument only unregisters it.
        updateRegistration(9, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask in executeBindings, so a new view model re-reads every
            // source. Only the 0x800 setup block is skipped.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGradientChanged((LiveData<GradientBackground>) object, fieldId);
            case 1 :
                return onBffItemsChanged((MutableLiveData<List<Section>>) object, fieldId);
            case 2 :
                return onAssetChanged((ErrorViewModel) object, fieldId);
            case 3 :
                return onBackToStartChanged((ImageTextBinding) object, fieldId);
            case 4 :
                return onViewModelChanged((BffViewModel) object, fieldId);
            case 5 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onSelectedAssetChanged((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 8 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onControllerChanged((BrandLandingViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change notice, and it is the only one these handlers act on.
     * Any other property id returns false and leaves the flags unchanged. For example, when the
     * gradient LiveData fires, this sets 0x1.
     */
    private boolean onGradientChanged(LiveData<GradientBackground> GradientBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBffItemsChanged(MutableLiveData<List<Section>> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAssetChanged(ErrorViewModel ErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackToStartChanged(ImageTextBinding ImageTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the same view model registered again as a BffViewModel, so its whole-object
     * changes set 0x10 and the sections are bound again.
     */
    private boolean onViewModelChanged(BffViewModel BffViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the logo URL LiveData, so bit 0x20 refreshes only the brand logo.
     */
    private boolean onTitleChanged(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the LiveData holding the ErrorViewModel, and slot 2 (0x4) is that ErrorViewModel
     * itself. Both bits fall under the 0xa84 mask.
     */
    private boolean onSelectedAssetChanged(MutableLiveData<ErrorViewModel> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onControllerChanged(BrandLandingViewModel2 BrandLandingViewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once into a local keeps a concurrent setViewModel from swapping
        // it partway through this pass.
        BrandLandingViewModel2 viewModel = this.viewModel;
        boolean bindingsControllerLoading = false;
        BrandLandingViewModel2 controllerViewModel;
        List<Section> bffItems;
        String logoUrl;
        GradientBackground gradientBackground;
        boolean showContent;
        ErrorViewModel viewModelSelectedAsset;
        boolean viewModelVisible;
        PreviewCoordinator controllerPreviewCoordinator;

        // Each bit of the dirty flags marks one changed source; 0x800 is the full rebind set by invalidateAll()
        if ((dirtyFlags & 0xbf7L) != 0) {
            // Mask 0xa12 combines 0x800, 0x200, 0x10 and 0x2. Example: only the sections LiveData
            // fires, so the flags are 0x2. 0x2 & 0xa12 is nonzero, so the sections are re-read.
            // 0x2 & 0xa20 is zero, so logoUrl stays null and brandLogo is left untouched.
            if ((dirtyFlags & 0xa12L) != 0) {
                LiveData<List<Section>> bffItemsData;
                if (viewModel != null) {
                    bffItemsData = viewModel.getBffItems();
                    controllerPreviewCoordinator = viewModel.getPreviewCoordinator();
                    controllerViewModel = viewModel;
                } else {
                    bffItemsData = null;
                    controllerViewModel = null;
                    controllerPreviewCoordinator = null;
                }
                // Re-registering moves the slot 1 observer to whatever LiveData the current view
                // model returns; null unregisters the slot.
                updateLiveDataRegistration(1, bffItemsData);
                updateRegistration(4, controllerViewModel);
                bffItems = bffItemsData != null ? bffItemsData.getValue() : null;
            } else {
                // The null and false defaults in these else branches are never pushed to views.
                // Every update below uses the same mask as the read that fills its value.
                bffItems = null;
                controllerViewModel = null;
                controllerPreviewCoordinator = null;
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                LiveData<String> logoUrlData = viewModel != null ? viewModel.getLogoUrl() : null;
                updateLiveDataRegistration(5, logoUrlData);
                logoUrl = logoUrlData != null ? logoUrlData.getValue() : null;
            } else {
                logoUrl = null;
            }
            // A missing view model or observable reads as false, which hides the back-to-start
            // container.
            if ((dirtyFlags & 0xa40L) != 0) {
                ObservableBoolean backToStartVisible = viewModel != null ? viewModel.getBackToStartVisible() : null;
                updateRegistration(6, backToStartVisible);
                viewModelVisible = backToStartVisible != null ? backToStartVisible.get() : false;
            } else {
                viewModelVisible = false;
            }
            if ((dirtyFlags & 0xa84L) != 0) {
                // Registers the LiveData in slot 7 and then the ErrorViewModel it currently holds
                // in slot 2. Both replacing the value and a change inside it rerun this block.
                LiveData<ErrorViewModel> selectedAssetData = viewModel != null ? viewModel.getErrorViewModel() : null;
                updateLiveDataRegistration(7, selectedAssetData);
                viewModelSelectedAsset = selectedAssetData != null ? selectedAssetData.getValue() : null;
                updateRegistration(2, viewModelSelectedAsset);
            } else {
                viewModelSelectedAsset = null;
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                // The gradient LiveData is reached through the view model's
                // GradientBackgroundEvent. A null at either step leaves slot 0 unregistered and
                // the background null.
                GradientBackgroundEvent eventGradient = viewModel != null ? viewModel.getGradientBackgroundEvent() : null;
                LiveData<GradientBackground> gradientData = eventGradient != null ? eventGradient.getGradient() : null;
                updateLiveDataRegistration(0, gradientData);
                gradientBackground = gradientData != null ? gradientData.getValue() : null;
            } else {
                gradientBackground = null;
            }
            if ((dirtyFlags & 0xb00L) != 0) {
                ObservableBoolean loadingData = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(8, loadingData);
                // A missing loading observable counts as not loading.
                bindingsControllerLoading = loadingData != null ? loadingData.get() : false;
                // showContent is the inverse of loading. loadingView is driven by the loading
                // value itself.
                showContent = !bindingsControllerLoading;
            } else {
                showContent = false;
            }
        } else {
            // Reached when only bits outside 0xbf7 are set, such as 0x8 for slot 3. No source is
            // read, and only the included bindings run.
            showContent = false;
            bffItems = null;
            controllerViewModel = null;
            logoUrl = null;
            controllerPreviewCoordinator = null;
            viewModelVisible = false;
            gradientBackground = null;
            viewModelSelectedAsset = null;
        }

        // Runs only when 0x800 is set, that is, after invalidateAll, and never for a change to a
        // single source. The content description is set only when the build SDK is 4 or higher.
        if ((dirtyFlags & 0x800L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.appLogo.setContentDescription(AppConfig.getInstance().getLogoDescription());
            }
            GradientBackgroundTransitionBindingAdapter.holdGradientBackground(this.browseFrame, true);
            this.errorDataView.setPosition(1000);
            this.backToStart.setImageUrl(getRoot().getResources().getString(R.string.back_to_start_return_start));
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            ImageBindingAdapter.setImageUrl(this.brandLogo, logoUrl, null);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            // The loading value drives the shelf list's loading state, the loading view's
            // visibility through booleanToVisibility, and ThreeDotLoadingView's own loading state.
            BooleanConversionAdapters.setLoading(this.shelfRecycler, bindingsControllerLoading);
            this.loadingView.setVisibility(BooleanConversionAdapters.booleanToVisibility(bindingsControllerLoading));
            ThreeDotLoadingView.setLoading(this.loadingView, bindingsControllerLoading);
        }
        if ((dirtyFlags & 0xa12L) != 0) {
            // The sections, the view model as controller and its PreviewCoordinator all come from
            // the same 0xa12 block and go to the adapter together.
            SectionsBindingAdapter.bindSections(this.shelfRecycler, bffItems, controllerViewModel, controllerPreviewCoordinator);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            GradientBackgroundTransitionBindingAdapter.setGradientBackground(this.browseFrame, gradientBackground);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            this.backToStartContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelVisible));
        }
        if ((dirtyFlags & 0xa84L) != 0) {
            // Setting the included view's model before executeBindingsOn below lets it bind the
            // new value in this same pass.
            this.errorDataView.setViewModel(viewModelSelectedAsset);
        }
        // Included bindings run last so they see the variables set above; each applies only its
        // own pending flags.
        executeBindingsOn(backToStart);
        executeBindingsOn(this.errorDataView);
    }
}
