/*
 * Binds a HomeViewModel to this layout by pushing its values into the header and footer
 * sub-bindings held by the superclass, the included error-data and loading layouts, the root
 * container's gradient and the sections RecyclerView. Setters and observed fields only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under
 * the lock, refetches only the values whose bits are set, re-registers observers on whatever it
 * fetched, and finally runs each included binding. Bits 0x1 to 0x800 follow local field ids 0 to
 * 11, 0x2000000 and 0x4000000 follow the two gradient properties, and 0x8000000 means everything
 * is invalid.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.bindingadapters.GradientBindingAdapters;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.bffcomponent.adapter.BffSectionsBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SlideItem;

import java.util.List;

public class HomeHeroBindingImpl extends HomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the size of the bindings array that mapBindings fills; the slot numbers below must
        // stay in step with the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1, the NestedCoordinatorLayout passed to super, contains three included
        // layouts whose bindings land in slots 4, 5 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"view_hero_image_carousel", "bff_hero_appbar_slideshow", "bff_error_data_view"},
            new int[] {4, 5, 7},
            new int[] {com.cylara.commonui.LayoutIds.view_hero_image_carousel,
                com.cylara.commonui.LayoutIds.bff_hero_appbar_slideshow,
                com.cylara.commonui.LayoutIds.bff_error_data_view});
        // The single include inside slot 3, the FrameLayout, gets its binding in slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"auth_button_loading_content"},
            new int[] {6},
            new int[] {com.cylara.commonui.LayoutIds.auth_button_loading_content});
        // No view is looked up by id; every view is reached through its slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final FrameLayout frameContainer;
    /**
     * Holds the slot 7 binding from the bff_error_data_view include, which receives the current
     * ErrorViewModel from the view model.
     */
    @Nullable
    private final BraveErrorDataViewBinding heroCarouselBinding;
    /**
     * Holds the slot 6 binding of the include under frameContainer; its loading flag follows the
     * negated contentLoaded value.
     */
    @Nullable
    private final AuthButtonLoadingBinding authButtonBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single bit
     * 0x8000000.
     */
    private long mDirtyFlags = -1L;

    public HomeHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-element array by slot index, which the private
        // constructor then unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, matching ids 0 to 11 in onFieldChange;
        // slots 5, 1, 2 and 4 go to the superclass in the order its constructor takes them.
        super(bindingComponent, root, 12
            , (CarouselBinding2) bindings[5]
            , (NestedCoordinatorLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (CarouselViewBindingBase) bindings[4]
            );
        // Clears the tags that mapBindings matched on; setRootTag then tags the root for this
        // binding.
        this.coordinatorLayout.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.heroCarouselBinding = (BraveErrorDataViewBinding) bindings[7];
        // Registers the include as a child of this binding, so rebind requests from it go through
        // this binding.
        setContainedBinding(this.heroCarouselBinding);
        this.frameContainer = (FrameLayout) bindings[3];
        this.frameContainer.setTag(null);
        this.authButtonBinding = (AuthButtonLoadingBinding) bindings[6];
        setContainedBinding(this.authButtonBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so all earlier bits are replaced by 0x8000000. That bit is
            // present in every mask tested in executeBindings, so each block runs. The included
            // bindings are invalidated too, and requestRebind then schedules one pass.
            mDirtyFlags = 0x8000000L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        authButtonBinding.invalidateAll();
        heroCarouselBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the four sub-bindings
        // has its own pending bindings; the lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (authButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (heroCarouselBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare, so
        // callers can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            // The boolean and int casts unbox, so passing null for showLoading, currentPage or
            // retryCount throws NullPointerException.
            setShowLoading((boolean) variable);
        }
        else if (BR.colorScheme == variableId) {
            setColorScheme((int[]) variable);
        }
        else if (BR.carouselConfig == variableId) {
            setCarouselConfig((PreviewCoordinator) variable);
        }
        else if (BR.slideListener == variableId) {
            setSlideListener((AdapterItem) variable);
        }
        else if (BR.currentPage == variableId) {
            setCurrentPage((int) variable);
        }
        else if (BR.slideItem == variableId) {
            setSlideItem((SlideItem) variable);
        }
        else if (BR.section == variableId) {
            setSection((Section) variable);
        }
        else if (BR.slideItems == variableId) {
            setSlideItems((ItemEventRelay) variable);
        }
        else if (BR.carouselPages == variableId) {
            setCarouselPages((List) variable);
        }
        else if (BR.retryCount == variableId) {
            setRetryCount((int) variable);
        }
        else if (BR.bffViewModel == variableId) {
            setBffViewModel((BffViewModel) variable);
        }
        else if (BR.items == variableId) {
            setItems((ItemEventRelay) variable);
        }
        else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((PageIndicatorDecoration.IndicatorAlignment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((CarouselScrollListener.OnPageChangeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Registers the new view model as local field 11 before storing it, so its property
        // changes arrive through onFieldChange; the same call drops the listener on the previous
        // object.
        updateRegistration(11, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x800 appears in every per-value mask in executeBindings, so a new view model
            // refreshes all derived values on the next pass.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setCurrentPage(int currentPage) {
    }
    public void setSlideItems(@Nullable ItemEventRelay<SlideItem> slideItems) {
    }
    public void setSlideListener(@Nullable AdapterItem<SlideItem> slideListener) {
    }
    public void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment) {
    }
    public void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageCallback) {
    }
    public void setBffViewModel(@Nullable BffViewModel bffViewModel) {
    }
    public void setCarouselConfig(@Nullable PreviewCoordinator carouselConfig) {
    }
    public void setSlideItem(@Nullable SlideItem slideItem) {
    }
    public void setSection(@Nullable Section section) {
    }
    public void setCarouselPages(@Nullable List<CarouselScrollPageData> pages) {
    }
    public void setShowLoading(boolean showLoading) {
    }
    public void setColorScheme(@Nullable int[] colorScheme) {
    }
    public void setRetryCount(int retryCount) {
    }
    public void setItems(@Nullable ItemEventRelay<Item> items) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every included binding so the LiveData they observe follows the
        // same lifecycle; this binding's own LiveData registrations in slots 0, 1 and 4 rely on it
        // as well.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        authButtonBinding.setLifecycleOwner(lifecycleOwner);
        heroCarouselBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its handler; each handler turns a whole-object change (BR._all)
        // into bit 1 << id and returns true so a rebind is requested, while unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentPageLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeHeroItemLiveData((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 2 :
                return onChangeCarouselItemsField((ObservableField<List<CarouselScrollPageData>>) object, fieldId);
            case 3 :
                return onChangeHeroItem((ErrorViewModel) object, fieldId);
            case 4 :
                return onChangeSectionsLiveData((MutableLiveData<List<Section>>) object, fieldId);
            case 5 :
                return onChangeHeroCarouselBinding((CarouselBinding2) object, fieldId);
            case 6 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVisibilityState((ObservableBoolean) object, fieldId);
            case 8 :
                // Id 8 is the same view model object that is registered as id 11 (see
                // executeBindings), cast here to BffViewModel; its whole-object change sets 0x100,
                // which re-sends it to header and footer.
                return onChangeBffViewModelPage((BffViewModel) object, fieldId);
            case 9 :
                return onChangeBffViewModel((BffViewModel) object, fieldId);
            case 10 :
                return onChangeAppbarBinding((CarouselViewBindingBase) object, fieldId);
            case 11 :
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentPageLiveData(MutableLiveData<Integer> CurrentPageLiveData, int fieldId) {
        // Only a whole-object notification counts, and LiveData observers report every new value
        // that way, so each emission sets 0x1 and the page index is read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroItemLiveData(MutableLiveData<ErrorViewModel> HeroItemLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarouselItemsField(ObservableField<List<CarouselScrollPageData>> CarouselItemsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroItem(ErrorViewModel HeroItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionsLiveData(MutableLiveData<List<Section>> SectionsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroCarouselBinding(CarouselBinding2 HeroCarouselBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityState(ObservableBoolean VisibilityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBffViewModelPage(BffViewModel BffViewModelPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBffViewModel(BffViewModel BffViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbarBinding(CarouselViewBindingBase AppbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x800 and redoes everything, while the two gradient
        // properties get their own bits so a single colour change re-applies only the gradient.
        // For example, gradientStartColor fires and 0x2000000 is set; of the masks in
        // executeBindings only 0xe0009df and 0xe000800 contain it, so just the background is
        // redrawn. Other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.gradientStartColor) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.gradientEndColor) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so bits that a setter sets while this
            // pass runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default of 0, null or false when viewModel is null or its fetch
        // block is skipped; a skipped block's value is also not written out below.
        HomeViewModel viewModel = this.viewModel;
        int viewModelPageIndexLiveGetValue = 0;
        ErrorViewModel viewModelErrorLiveDataGetValue = null;
        List<CarouselScrollPageData> viewModelCarouselPagesGet = null;
        PageIndicatorDecoration.IndicatorAlignment viewModelIndicatorAlignment = null;
        ItemEventRelay<Item> viewModelItemEventRelay = null;
        List<Section> viewModelSectionsGetValue = null;
        boolean viewModelCarouselLoadingGet = false;
        int viewModelGradientEndColor = 0;
        boolean viewModelContentLoadedGetNot = false;
        HomeViewModel viewModelBffViewModel = null;
        CarouselScrollListener.OnPageChangeCallback viewModelPageChangeCallback = null;
        int viewModelGradientStartColor = 0;

        // The mask is exactly the union of the bits tested by the fetch blocks below, so a pass
        // triggered only by other bits skips every read.
        if ((dirtyFlags & 0xe0009dfL) != 0) {

            if ((dirtyFlags & 0x8000801L) != 0) {
                LiveData<Integer> viewModelPageIndexLive = null;
                if (viewModel != null) {
                    viewModelPageIndexLive = viewModel.getPageIndexLive();
                }
                // Re-registering slot 0 each time moves the observer onto whichever LiveData the
                // view model now returns, or removes it when that is null.
                updateLiveDataRegistration(0, viewModelPageIndexLive);
                // safeUnbox turns a missing LiveData or a null value into 0, so header and footer
                // then get page 0.
                viewModelPageIndexLiveGetValue = ViewDataBinding.safeUnbox(viewModelPageIndexLive != null ? viewModelPageIndexLive.getValue() : null);
            }
            // Runs on 0x2 (new LiveData value), 0x8 (the current ErrorViewModel changed) or 0x800
            // (new view model).
            if ((dirtyFlags & 0x800080aL) != 0) {
                LiveData<ErrorViewModel> viewModelErrorLiveData = null;
                if (viewModel != null) {
                    viewModelErrorLiveData = viewModel.getErrorLiveData();
                }
                updateLiveDataRegistration(1, viewModelErrorLiveData);
                if (viewModelErrorLiveData != null) {
                    viewModelErrorLiveDataGetValue = viewModelErrorLiveData.getValue();
                }
                // Slot 3 observes the ErrorViewModel object itself, so changes inside it reach
                // this binding; the registration follows the value whenever the LiveData emits a
                // new one.
                updateRegistration(3, viewModelErrorLiveDataGetValue);
            }
            if ((dirtyFlags & 0x8000804L) != 0) {
                ObservableField<List<CarouselScrollPageData>> viewModelCarouselPages = null;
                if (viewModel != null) {
                    viewModelCarouselPages = viewModel.getCarouselPages();
                }
                updateRegistration(2, viewModelCarouselPages);
                if (viewModelCarouselPages != null) {
                    viewModelCarouselPagesGet = viewModelCarouselPages.get();
                }
            }
            // These three are plain getters with no observable wrapper, so they refresh only when
            // the view model itself changes or everything is invalidated.
            if ((dirtyFlags & 0x8000800L) != 0 && viewModel != null) {
                viewModelIndicatorAlignment = viewModel.getIndicatorAlignment();
                viewModelItemEventRelay = viewModel.getItemEventRelay();
                viewModelPageChangeCallback = viewModel.getPageChangeCallback();
            }
            if ((dirtyFlags & 0x8000810L) != 0) {
                LiveData<List<Section>> viewModelSections = null;
                if (viewModel != null) {
                    viewModelSections = viewModel.getSections();
                }
                updateLiveDataRegistration(4, viewModelSections);
                if (viewModelSections != null) {
                    viewModelSectionsGetValue = viewModelSections.getValue();
                }
            }
            if ((dirtyFlags & 0x8000840L) != 0) {
                ObservableBoolean viewModelCarouselLoading = null;
                if (viewModel != null) {
                    viewModelCarouselLoading = viewModel.getCarouselLoading();
                }
                updateRegistration(6, viewModelCarouselLoading);
                if (viewModelCarouselLoading != null) {
                    viewModelCarouselLoadingGet = viewModelCarouselLoading.get();
                }
            }
            // Both colours are read together, so either property change re-applies both; with a
            // null view model both stay 0.
            if ((dirtyFlags & 0xe000800L) != 0 && viewModel != null) {
                viewModelGradientEndColor = viewModel.getGradientEndColor();
                viewModelGradientStartColor = viewModel.getGradientStartColor();
            }
            if ((dirtyFlags & 0x8000880L) != 0) {
                ObservableBoolean viewModelContentLoaded = null;
                if (viewModel != null) {
                    viewModelContentLoaded = viewModel.getContentLoaded();
                }
                updateRegistration(7, viewModelContentLoaded);
                // A null contentLoaded counts as false, so the negated value is true; until the
                // view model supplies the field, frameContainer gets the visibility for true and
                // the loading include is set to loading.
                viewModelContentLoadedGetNot = !(viewModelContentLoaded != null ? viewModelContentLoaded.get() : false);
            }
            if ((dirtyFlags & 0x8000900L) != 0) {
                // The view model is registered again as local field 8 and handed to header and
                // footer as their bff view model.
                viewModelBffViewModel = viewModel;
                updateRegistration(8, viewModelBffViewModel);
            }
        }
        // Each write block tests the same bits as the block that fetched its value, so header and
        // footer always receive values fetched in this pass.
        if ((dirtyFlags & 0x8000900L) != 0) {
            header.setBffViewModel(viewModelBffViewModel);
            footer.setBffViewModel(viewModelBffViewModel);
        }
        if ((dirtyFlags & 0x8000800L) != 0) {
            header.setPageChangeCallback(viewModelPageChangeCallback);
            header.setIndicatorAlignment(viewModelIndicatorAlignment);
            header.setItems(viewModelItemEventRelay);
            footer.setPageChangeCallback(viewModelPageChangeCallback);
            footer.setIndicatorAlignment(viewModelIndicatorAlignment);
            footer.setItems(viewModelItemEventRelay);
        }
        if ((dirtyFlags & 0x8000840L) != 0) {
            header.setShowLoading(viewModelCarouselLoadingGet);
            footer.setShowLoading(viewModelCarouselLoadingGet);
        }
        if ((dirtyFlags & 0x8000801L) != 0) {
            header.setCurrentPage(viewModelPageIndexLiveGetValue);
            footer.setCurrentPage(viewModelPageIndexLiveGetValue);
        }
        if ((dirtyFlags & 0x8000804L) != 0) {
            header.setCarouselPages(viewModelCarouselPagesGet);
            footer.setCarouselPages(viewModelCarouselPagesGet);
        }
        if ((dirtyFlags & 0xe000800L) != 0) {
            // The root container always gets a top-left to bottom-right gradient; both colours are
            // 0 when no view model is set.
            GradientBindingAdapters.setGradientBackground(container, viewModelGradientStartColor, viewModelGradientEndColor, GradientDrawable.Orientation.TL_BR);
        }
        if ((dirtyFlags & 0x800080aL) != 0) {
            heroCarouselBinding.setViewModel(viewModelErrorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x8000880L) != 0) {
            frameContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelContentLoadedGetNot));
            authButtonBinding.setLoading(viewModelContentLoadedGetNot);
        }
        if ((dirtyFlags & 0x8000810L) != 0) {
            // Hands the sections list, which can be null, to the sections adapter helper along
            // with the view model.
            BffSectionsBindingAdapter.bindSections(recyclerView, viewModelSectionsGetValue, viewModel);
        }
        // Runs each included binding now, after this pass has set its variables, rather than
        // waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(authButtonBinding);
        ViewDataBinding.executeBindingsOn(heroCarouselBinding);
    }
}
