/*
 * Binds a home carousel screen to a HomeViewModel2: the slide-show carousel with its tab strip,
 * the shelf recycler of sections, a back-to-start container, a three-dot loading view and an
 * included error view. setCarouselViewModel stores the model and requests a rebind.
 * executeBindings then reads each LiveData or observable that the dirty bits call for, registers
 * it under a local field id, and pushes the values to the views and to the two included child
 * bindings. Later changes in those sources arrive through onFieldChange, which sets one dirty bit
 * per source, so the next pass touches only the affected views.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.nbctvapp.features.bff.section.BffViewBindingAdapters;
import com.cylara.nbctvapp.home.viewmodel.HomeViewModel2;
import com.cylara.nbctvapp.ui.carousel.CarouselBindingAdapters;
import com.cylara.nbctvapp.ui.carousel.CarouselView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

/**
 * The parent's fields (carousel, tabs, shelfRecycler, container, loadingView, backToStart,
 * shelfFragment) are filled by the private constructor from the mapped slot array.
 */
public class CarouselFragmentBinding extends CarouselTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots (0 to 8) are mapped. The error-view layout is included under the root
        // at slot 0, and its binding lands in slot 6. The back-to-start layout is included under
        // the container at slot 4, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"bff_error_data_view"}, new int[]{6}, new int[]{R.layout.bff_error_data_view});
        sIncludes.setIncludes(4, new String[]{"view_back_to_start"}, new int[]{5}, new int[]{R.layout.view_back_to_start});
        // These two views are found by id rather than by binding tag. They land in slot 7 (the tab
        // strip) and slot 8 (the overlay).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageIndicator, 7);
        sViewsWithIds.put(R.id.carouselOverlay, 8);
    }

    /**
     * Binding of the included error-view layout; it receives the error model on data changes and a
     * fixed position on full invalidation.
     */
    @Nullable
    private final BaseBinding mErrorDataView;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills the nine-slot array, which the private constructor
     * then casts into fields.
     */
    public CarouselFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Registers the model as local field 7, so a whole-object change of it sets bit 0x80. That bit
     * is in every mask in executeBindings, so a new model rebinds every view that reads from it.
     * Id 75 is the same id that setVariable routes here.
     */
    public void setCarouselViewModel(@Nullable HomeViewModel2 CarouselViewModel) {
        updateRegistration(7, CarouselViewModel);
        this.shelfFragment = CarouselViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);

        // Schedules executeBindings rather than binding immediately, so several setter calls can
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock. A change that arrives during this pass sets
        // new bits and gets its own pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel2 carouselViewModel = this.shelfFragment;
        HomeViewModel2 bffViewModel;
        List itemsValue;
        boolean backToStartVisible;
        PreviewCoordinator carouselViewModelGetCoordinator;
        ErrorViewModel carouselStateGetValue;
        Section slideItemValue;
        boolean loadingVisible;
        ItemEventRelay<SlideItem> slideItemEvents;
        CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

        // 0x5fb joins every bit that a read block below needs: 0x1, 0x2, 0x8, 0x10, 0x20, 0x40,
        // 0x80, 0x100 and 0x400.
        if ((dirtyFlags & 0x5fbL) != 0) {

            // 0x491 covers four cases: full invalidation (0x400), a new model (0x80), a change
            // inside the error model (0x10), or a new value in the errorState LiveData (0x1).
            if ((dirtyFlags & 0x491L) != 0) {
                LiveData carouselState;
                if (carouselViewModel != null) {
                    // read carouselViewModel.errorState
                    carouselState = carouselViewModel.getErrorState();
                } else {
                    carouselState = null;
                }
                // Registering the LiveData as field 0 routes each new value through
                // onChangeErrorState. The current ErrorViewModel is then registered as field 4, so
                // changes inside it also rebind the error view.
                updateLiveDataRegistration(0, carouselState);
                if (carouselState != null) {
                    carouselStateGetValue = (ErrorViewModel) carouselState.getValue();
                } else {
                    carouselStateGetValue = null;
                }
                updateRegistration(4, carouselStateGetValue);
            } else {
                carouselStateGetValue = null;
            }
            // 0x482 covers the slideItem LiveData (0x2) plus a new model and full invalidation.
            // The event relay and page callback are read here but not observed, so they change
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x482L) != 0) {
                LiveData slideItem;
                if (carouselViewModel != null) {
                    // read carouselViewModel.slideItem
                    slideItem = carouselViewModel.getSlideItem();
                    slideItemEvents = carouselViewModel.getSlideItemEvents();
                    pageChangeCallback = carouselViewModel.getPageChangeCallback();
                } else {
                    slideItem = null;
                    slideItemEvents = null;
                    pageChangeCallback = null;
                }
                updateLiveDataRegistration(1, slideItem);
                if (slideItem != null) {
                    slideItemValue = (Section) slideItem.getValue();
                } else {
                    slideItemValue = null;
                }
            } else {
                slideItemValue = null;
                slideItemEvents = null;
                pageChangeCallback = null;
            }
            // 0x4a8 covers the sections LiveData (0x20) and the model seen as a BffViewModel
            // (0x8).
            if ((dirtyFlags & 0x4a8L) != 0) {
                LiveData items;
                if (carouselViewModel != null) {
                    // read carouselViewModel.sections
                    items = carouselViewModel.getSections();
                    // The same model object becomes the shelf's BffViewModel and is registered
                    // again as field 3, so its whole-object change also arrives through
                    // onChangeBffViewModel with bit 0x8.
                    bffViewModel = carouselViewModel;
                } else {
                    bffViewModel = null;
                    items = null;
                }
                updateRegistration(3, bffViewModel);
                updateLiveDataRegistration(5, items);
                if (items != null) {
                    itemsValue = (List) items.getValue();
                } else {
                    itemsValue = null;
                }
            } else {
                bffViewModel = null;
                itemsValue = null;
            }
            // 0x4c0 covers the back-to-start observable (0x40). A null model or a null observable
            // leaves the flag false.
            if ((dirtyFlags & 0x4c0L) != 0) {
                ObservableBoolean emptyState;
                if (carouselViewModel != null) {
                    emptyState = carouselViewModel.isBackToStartVisible();
                } else {
                    emptyState = null;
                }
                updateRegistration(6, emptyState);
                if (emptyState != null) {
                    backToStartVisible = emptyState.get();
                } else {
                    backToStartVisible = false;
                }
            } else {
                backToStartVisible = false;
            }
            // 0x580 covers the content-loaded observable (0x100). Example: with no model, isEmpty
            // is null, the expression gives !false, and the loading view is shown. Once
            // getContentLoaded() reports true, the next pass hands false to both loading setters.
            if ((dirtyFlags & 0x580L) != 0) {
                ObservableBoolean isEmpty;
                if (carouselViewModel != null) {
                    isEmpty = carouselViewModel.getContentLoaded();
                } else {
                    isEmpty = null;
                }
                updateRegistration(8, isEmpty);
                // the loading view shows until the content is loaded
                loadingVisible = !(isEmpty != null ? isEmpty.get() : false);
            } else {
                loadingVisible = false;
            }
            // 0x4aa is the union of 0x482 and 0x4a8, because both the slide show and the shelf
            // binding take the preview coordinator. It must be read whenever either of them is
            // rebound.
            if ((dirtyFlags & 0x4aaL) != 0) {
                if (carouselViewModel != null) {
                    carouselViewModelGetCoordinator = carouselViewModel.getPreviewCoordinator();
                } else {
                    carouselViewModelGetCoordinator = null;
                }
            } else {
                carouselViewModelGetCoordinator = null;
            }
        } else {
            // No relevant bit is set, so every value keeps its default. No setter below runs
            // either, since each of their masks lies inside 0x5fb.
            carouselViewModelGetCoordinator = null;
            loadingVisible = false;
            carouselStateGetValue = null;
            bffViewModel = null;
            backToStartVisible = false;
            itemsValue = null;
            slideItemValue = null;
            slideItemEvents = null;
            pageChangeCallback = null;
        }
        // Each setter block repeats the mask of its read block, so a view is touched only when one
        // of its own sources changed.
        if ((dirtyFlags & 0x482L) != 0) {

            CarouselBindingAdapters.bindSlideShow(this.carousel, slideItemValue, carouselViewModelGetCoordinator, this.tabs, slideItemEvents, pageChangeCallback);
        }
        if ((dirtyFlags & 0x4a8L) != 0) {

            BffViewBindingAdapters.bind(this.shelfRecycler, itemsValue, bffViewModel, carouselViewModelGetCoordinator);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            // The back-to-start view is shown or hidden through its parent container at slot 4,
            // not through its own root.
            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(backToStartVisible));
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // The visibility and the loading animation receive the same flag.
            this.loadingView.setVisibility(BooleanConversionAdapters.booleanToVisibility(loadingVisible));
            ThreeDotLoadingView.setLoading(this.loadingView, loadingVisible);
        }
        if ((dirtyFlags & 0x491L) != 0) {

            // Passes null when the model, the LiveData or its current value is null.
            this.mErrorDataView.setViewModel(carouselStateGetValue);
        }
        // Bit 0x400 is set only by invalidateAll and by the initial -1 flags. These constant
        // values are therefore written on the first pass and after a full invalidation, never on
        // data changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mErrorDataView.setPosition(1000);
            this.backToStart.setImageUrl(getRoot().getResources().getString(R.string.back_to_start_return_start));
        }
        // Child bindings run after this binding's setters, so they bind the values just handed to
        // them in this same pass.
        executeBindingsOn(backToStart);
        executeBindingsOn(mErrorDataView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backToStart.hasPendingBindings()) {
            return true;
        }
        if (mErrorDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only 0x400 is set, but it is part of every mask, so the next pass still rereads and
        // rebinds everything, including the constant values.
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        backToStart.invalidateAll();
        mErrorDataView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given at registration: 0 errorState, 1 slideItem, 2 tab
        // binding, 3 model as BffViewModel, 4 error model, 5 sections, 6 back-to-start flag, 7
        // model, 8 content-loaded flag. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSlideItem((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeTabBinding((ImageTextBinding) object, fieldId);
            case 3 :
                return onChangeBffViewModel((BffViewModel) object, fieldId);
            case 4 :
                return onChangeCarouselState((ErrorViewModel) object, fieldId);
            case 5 :
                return onChangeItems((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeCarouselViewModel((HomeViewModel2) object, fieldId);
            case 8 :
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }


    /**
     * fieldId 0 is the whole-object change that LiveData and observable fields report; any other
     * property id returns false and sets no bit. The handlers below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeErrorState(MutableLiveData<ErrorViewModel> ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSlideItem(MutableLiveData<Section> SlideItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabBinding(ImageTextBinding TabBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBffViewModel(BffViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCarouselState(ErrorViewModel CarouselState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(MutableLiveData<List<Section>> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(ObservableBoolean EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCarouselViewModel(HomeViewModel2 CarouselViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEmpty(ObservableBoolean IsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner, so the LiveData they observe follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        backToStart.setLifecycleOwner(lifecycleOwner);
        mErrorDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only ids 14 and 75. Any other id returns false, so the caller can tell that the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (14 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (75 == variableId) {
            setCarouselViewModel((HomeViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CarouselFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 9 is the number of local fields and matches cases 0 to 8 of onFieldChange.
        // Slots: 0 browse frame, 1 carousel, 2 shelf recycler, 3 loading view, 4 container, 5
        // back-to-start binding, 7 tab strip, 8 overlay.
        super(bindingComponent, root, 9
              , (CarouselView) bindings[1], (View) bindings[8], (ShelfRecyclerView) bindings[2]
              , (BrowseFrameLayout) bindings[0], (FrameLayout) bindings[4], (ThreeDotLoadingView) bindings[3]
              , (TabLayout) bindings[7], (ImageTextBinding) bindings[5]
        );
        // The tags served only to let mapBindings find these views, so they are cleared once the
        // fields are assigned.
        this.carousel.setTag(null);
        this.shelfRecycler.setTag(null);
        this.browseFrame.setTag(null);
        this.container.setTag(null);
        this.loadingView.setTag(null);
        this.mErrorDataView = (BaseBinding) bindings[6];
        // Marks the error binding as a child of this binding.
        setContainedBinding(this.mErrorDataView);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x400 and requests the first pass, which binds
        // every view.
        invalidateAll();
    }

    public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
    }

}
