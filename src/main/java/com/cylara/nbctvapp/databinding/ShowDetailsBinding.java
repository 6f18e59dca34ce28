/*
 * Binds the show details screen layout to a ShowDetailsScreenViewModel: observable flags, LiveData
 * and click subjects on the view model drive the three buttons' text, colours and listeners, the
 * hero texts and images, the shadows, the loading and error views and the shelf list of sections.
 * Each observed value is registered under a local field id from 0 to 20, and when one fires,
 * onFieldChange routes it to a handler that ORs one bit into dirtyFlags so a rebind is scheduled.
 * executeBindings then takes and clears the flags under the object lock, recomputes only the
 * values whose bits are set, writes them to the views and finally runs the two included layouts.
 * The constructor calls invalidateAll, so the first pass recomputes every value, using defaults
 * such as null and false while no view model is set.
 */
package com.cylara.nbctvapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.RecyclerViewBindingAdapter;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.Section;
import com.cylara.nbctvapp.bff.section.SectionsBindingAdapter;
import com.cylara.nbctvapp.menu.binding.MenuBindingAdapters;
import com.cylara.nbctvapp.menu.binding.MenuItem2;
import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

/**
 * Extends ShelfBinding2, which holds the view fields, headerBinding and viewModel used below; this
 * class adds the provider logo container, a second loading container, the included error view and
 * three cached click listeners.
 */
public class ShowDetailsBinding extends ShelfBinding2  {

    /**
     * Describes the two included layouts: the root in slot 0 includes the error data layout into
     * slot 19, and the view in slot 17 includes the back-to-start layout into slot 18. It is sized
     * for the same 25 slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding tag to fixed slots 20 to 24, so mapBindings still places
     * the toolbar container, toolbar, drawer logo, provider logo and headline container in the
     * array the constructor casts from.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        INCLUDES.setIncludes(0, 
            new String[] {"bff_error_data_view"},
            new int[] {19},
            new int[] {R.layout.bff_error_data_view});
        INCLUDES.setIncludes(17, 
            new String[] {"view_back_to_start"},
            new int[] {18},
            new int[] {R.layout.view_back_to_start});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar_container, 20);
        VIEW_ID_MAP.put(com.cylara.cpc.core.R.id.toolbar, 21);
        VIEW_ID_MAP.put(R.id.drawer_logo, 22);
        VIEW_ID_MAP.put(R.id.providerLogo, 23);
        VIEW_ID_MAP.put(R.id.headlineContainer, 24);
    }

    /**
     * Reused across passes: executeBindings creates each listener once, then only re-points it at
     * the PublishSubject it forwards to.
     */
    private AboutClickListener aboutClickListener;
    private ShowsClickListener showsClickListener;
    private FavoriteClickListener favoriteClickListener;

    /**
     * Slot 10; its visibility follows the shouldShowBrandLogo flag of the brand page data.
     */
    @NonNull
    private final FrameLayout providerLogoContainer;

    /**
     * Slot 6; shown and hidden together with loadingView, from the inverse of the loaded flag.
     */
    @NonNull
    private final View loadingContainer2;
    /**
     * Included error layout from slot 19; it receives the current ErrorViewModel and is
     * invalidated, checked for pending work and given the lifecycle owner together with this
     * binding.
     */
    @Nullable
    private final BaseBinding errorDataView;
    /**
     * Bit set of pending work guarded by synchronized(this): local field id n sets bit 1 << n, so
     * ids 0 to 20 use 0x1 to 0x100000, and 0x1000000 means recompute everything. It starts at -1,
     * all bits, and invalidateAll in the constructor replaces it.
     */
    private long dirtyFlags = -1;
    /**
     * Inflation entry point: mapBindings walks the root view once and fills a 25-slot array from
     * the binding tags, INCLUDES and VIEW_ID_MAP; the private constructor then casts each slot to
     * its view type.
     */
    public ShowDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_ID_MAP));
    }
    /**
     * Passes 21 to the superclass, the count of local field ids 0 to 20 that onFieldChange
     * handles, then the views in the order ShelfBinding2 expects. Slot 18 is the included
     * back-to-start binding and slot 19 the included error binding.
     */
    private ShowDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (android.widget.Button) bindings[14]
            , (ImageTextBinding) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Clears the binding tag each bound view had in the layout, now that mapBindings has
        // located it.
        this.primaryButton.setTag(null);
        this.logo.setTag(null);
        this.contentLayout.setTag(null);
        this.shelfBrowseFrame.setTag(null);
        this.secondaryButton.setTag(null);
        this.divider.setTag(null);
        this.loadingContainer.setTag(null);
        this.loadingView.setTag(null);
        this.errorDataView = (BaseBinding) bindings[19];
        setContainedBinding(this.errorDataView);
        this.providerLogoContainer = (FrameLayout) bindings[10];
        this.providerLogoContainer.setTag(null);
        this.loadingContainer2 = (View) bindings[6];
        this.loadingContainer2.setTag(null);
        this.topShadow.setTag(null);
        this.bottomShadow.setTag(null);
        this.title.setTag(null);
        this.shelfList.setTag(null);
        this.arrow.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.tertiaryButton.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the all-values bit, so the first pass binds every value plus the one-time header
        // value and shelf spacing.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x1000000; every block mask in executeBindings
     * includes that bit, so the next pass recomputes everything. Both included bindings are
     * invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        // Overwriting pending bits here loses nothing, because 0x1000000 already covers every
        // block those bits would have triggered.
        synchronized(this) {
                dirtyFlags = 0x1000000L;
        }
        headerBinding.invalidateAll();
        errorDataView.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own dirty bit is set or while either included binding still has work; only
     * the own check needs the lock that guards dirtyFlags.
     */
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
        if (errorDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its binding id: 376, 379 and 349 go to the three focus listener
     * setters and 75 to setViewModel. Any other id returns false so the caller knows the variable
     * is not part of this layout; a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (376 == variableId) {
            setSecondaryFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (379 == variableId) {
            setPrimaryFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (349 == variableId) {
            setTertiaryFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (75 == variableId) {
            setViewModel((ShowDetailsScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrimaryFocusListener(@Nullable android.view.View.OnFocusChangeListener PrimaryFocusListener) {
    }
    public void setSecondaryFocusListener(@Nullable android.view.View.OnFocusChangeListener SecondaryFocusListener) {
    }
    public void setTertiaryFocusListener(@Nullable android.view.View.OnFocusChangeListener TertiaryFocusListener) {
    }
    /**
     * Registers the view model under local field 20, so its own change notifications set bit
     * 0x100000, then sets that bit now. Because 0x100000 is in every block mask except the
     * one-time block, replacing the view model re-reads and re-registers every observable on the
     * next pass. notifyPropertyChanged uses 75, the same id setVariable maps to this setter.
     */
    public void setViewModel(@Nullable ShowDetailsScreenViewModel ViewModel) {
        updateRegistration(20, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Passes the owner to both included bindings so their LiveData registrations follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        errorDataView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot the value was registered
     * under in executeBindings or setViewModel. Each handler reacts only to fieldId 0, the
     * whole-object change id, and returns true once it has marked its bit, which lets the base
     * class schedule a rebind. Ids outside 0 to 20 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFavoriteFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onShowFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onWatchlistFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onShowInfoChanged((androidx.lifecycle.MutableLiveData<PageData>) object, fieldId);
            case 4 :
                return onLoadingStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onStateChanged((ErrorViewModel) object, fieldId);
            case 6 :
                return onTabChanged((androidx.lifecycle.MutableLiveData<MenuItem2>) object, fieldId);
            case 7 :
                return onPlaybackFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onEpisodesChanged((androidx.lifecycle.MutableLiveData<java.util.List<Section>>) object, fieldId);
            case 9 :
                return onBackToStartChanged((ImageTextBinding) object, fieldId);
            case 10 :
                return onSelectedTabChanged((androidx.lifecycle.MutableLiveData<MenuItem2>) object, fieldId);
            case 11 :
                return onTileChanged((androidx.lifecycle.MutableLiveData<HeroSection>) object, fieldId);
            case 12 :
                return onLoadingFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onStateLiveDataChanged((androidx.lifecycle.MutableLiveData<ErrorViewModel>) object, fieldId);
            case 14 :
                return onTrailerFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onVisibleFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onShowDataChanged((androidx.lifecycle.MutableLiveData<PageData>) object, fieldId);
            case 17 :
                return onBffModelChanged((BffViewModel) object, fieldId);
            case 18 :
                return onSecondaryFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onActiveFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onViewModelChanged((ShowDetailsScreenViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for local field 2, which executeBindings registers to the top shadow flag; bit 0x4
     * reruns only the top shadow block and its overlay animation.
     */
    private boolean onWatchlistFlagChanged(androidx.databinding.ObservableBoolean ViewModelIsInWatchlist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 is the sections LiveData; bit 0x100 reruns the block that reads the sections and
     * calls bindSections on the shelf list.
     */
    private boolean onEpisodesChanged(androidx.lifecycle.MutableLiveData<java.util.List<Section>> ViewModelEpisodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is the watchlist flag; bit 0x2 re-picks the secondary button's drawable and text.
     */
    private boolean onShowFlagChanged(androidx.databinding.ObservableBoolean ViewModelIsShowPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 is the about button active flag; bit 0x4000 recomputes the primary button's text
     * colour.
     */
    private boolean onTrailerFlagChanged(androidx.databinding.ObservableBoolean ViewModelIsTrailer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 is the divider visibility flag; bit 0x1000 updates only the divider.
     */
    private boolean onLoadingFlagChanged(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is the shows button active flag; bit 0x80 recomputes the tertiary button's text
     * colour.
     */
    private boolean onPlaybackFlagChanged(androidx.databinding.ObservableBoolean ViewModelIsPlayback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is the hero page data LiveData; bit 0x8 rebinds the brand logo, the title logo image
     * and which of subtitle and icon is shown.
     */
    private boolean onShowInfoChanged(androidx.lifecycle.MutableLiveData<PageData> ViewModelHeroData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is the smart tile flag; bit 0x10 recomputes the content layout's top margin.
     */
    private boolean onLoadingStateChanged(androidx.databinding.ObservableBoolean ViewModelHasSmartTile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 is the selected tab LiveData; bit 0x40 falls inside mask 0x1100440, so the three
     * menu focus listeners are set again with the current tab holders.
     */
    private boolean onTabChanged(androidx.lifecycle.MutableLiveData<MenuItem2> ViewModelShelfItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 is the bottom shadow flag; bit 0x1 reruns the bottom overlay animation.
     */
    private boolean onFavoriteFlagChanged(androidx.databinding.ObservableBoolean ViewModelIsInFavorites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is the current ErrorViewModel itself, registered after it is read from its LiveData;
     * bit 0x20 shares mask 0x1102020 with the LiveData bit, so a change inside the error model
     * also reaches the included error view.
     */
    private boolean onStateChanged(ErrorViewModel errorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackToStartChanged(ImageTextBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 is the focused tab LiveData; like field 6 it leads to the menu focus listeners
     * being set again.
     */
    private boolean onSelectedTabChanged(androidx.lifecycle.MutableLiveData<MenuItem2> ViewModelTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 is the hero section LiveData; bit 0x800 rebinds the title and subtitle text and the
     * arrow image from the hero data.
     */
    private boolean onTileChanged(androidx.lifecycle.MutableLiveData<HeroSection> ViewModelTile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 is the content visible LiveData; bit 0x8000 updates the content layout's
     * visibility.
     */
    private boolean onVisibleFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 is the LiveData holding the error model; when it emits, the error block re-reads
     * the value and moves registration 5 to the new ErrorViewModel.
     */
    private boolean onStateLiveDataChanged(androidx.lifecycle.MutableLiveData<ErrorViewModel> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17 is the view model registered a second time as the sections view model; bit 0x20000
     * lies in mask 0x1120100 and makes bindSections run again.
     */
    private boolean onBffModelChanged(BffViewModel BffModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 18 is the favorite button active flag; bit 0x40000 recomputes the secondary button's
     * text colour.
     */
    private boolean onSecondaryFlagChanged(androidx.databinding.ObservableBoolean ViewModelIsSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 19 is the loaded LiveData; bit 0x80000 toggles the loading views against the shelf
     * list.
     */
    private boolean onActiveFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16 is the brand page data LiveData; bit 0x10000 updates the provider logo container's
     * visibility.
     */
    private boolean onShowDataChanged(androidx.lifecycle.MutableLiveData<PageData> ViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20 is the view model from setViewModel; a whole-object change on it sets the same bit
     * setViewModel sets, so every observable is re-read.
     */
    private boolean onViewModelChanged(ShowDetailsScreenViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads each view model value whose bit is set and registers the
     * observable it came from, then it writes the computed values to the views under the same bit
     * tests. Locals start at null, false or 0, which is what the views receive when the view model
     * or a value is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step; a change that arrives while
        // this pass runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShowDetailsScreenViewModel viewModel = this.viewModel;
        AboutClickListener aboutClick = null;
        FavoriteClickListener favoriteClick = null;
        ShowsClickListener showsClick = null;
        boolean bottomShadowVisible = false;
        Drawable watchlistButtonDrawable = null;
        String watchlistButtonText = null;
        boolean topShadowVisible = false;
        String brandLogoUrl = null;
        BffImage titleLogo = null;
        String shortTitle = null;
        boolean titleLogoMissing = false;
        boolean titleLogoPresent = false;
        float buttonsMarginTop = 0F;
        MutableLiveData<MenuItem2> selectedTab = null;
        MutableLiveData<MenuItem2> focusedTab = null;
        int showsButtonTextColor = 0;
        PreviewCoordinator shelfCoordinator = null;
        ShowDetailsScreenViewModel sectionsViewModel = null;
        List<Section> sections = null;
        String heroSecondaryTitle = null;
        BffImage heroImage = null;
        String heroTitle = null;
        boolean dividerVisible = false;
        ErrorViewModel errorViewModel = null;
        int aboutButtonTextColor = 0;
        boolean contentVisible = false;
        boolean shouldShowBrandLogo = false;
        int favoriteButtonTextColor = 0;
        boolean dataLoaded = false;
        boolean loadingVisible = false;

        // Mask 0x11ffdff covers field bits 0 to 8 and 10 to 20 plus 0x1000000; when none of them
        // is set, no value is computed and every view block below is skipped as well, leaving only
        // the included bindings to run.
        if ((dirtyFlags & 0x11ffdffL) != 0) {

            // Click subjects are not registered as observables, so only the view model bit or the
            // invalidate bit brings this block back.
            if ((dirtyFlags & 0x1100000L) != 0) {
                io.reactivex.subjects.PublishSubject<View> aboutClicks = null;
                io.reactivex.subjects.PublishSubject<View> favoriteClicks = null;
                io.reactivex.subjects.PublishSubject<View> showsClicks = null;
                if (viewModel != null) {
                    aboutClicks = viewModel.getAboutClicks();
                    favoriteClicks = viewModel.getFavoriteClicks();
                    showsClicks = viewModel.getShowsClicks();
                }
                // Only reached with a non-null subject; the cached listener is created on first
                // use and re-pointed at the current subject on later passes. With a null subject
                // the local stays null and the button's click listener is cleared below.
                if (aboutClicks != null) {
                    AboutClickListener listener = aboutClickListener;
                    if (listener == null) {
                        listener = new AboutClickListener();
                        aboutClickListener = listener;
                    }
                    aboutClick = listener.setValue(aboutClicks);
                }
                if (favoriteClicks != null) {
                    FavoriteClickListener listener = favoriteClickListener;
                    if (listener == null) {
                        listener = new FavoriteClickListener();
                        favoriteClickListener = listener;
                    }
                    favoriteClick = listener.setValue(favoriteClicks);
                }
                if (showsClicks != null) {
                    ShowsClickListener listener = showsClickListener;
                    if (listener == null) {
                        listener = new ShowsClickListener();
                        showsClickListener = listener;
                    }
                    showsClick = listener.setValue(showsClicks);
                }
            }
            if ((dirtyFlags & 0x1100001L) != 0) {
                ObservableBoolean viewModelBottomShadow = null;
                if (viewModel != null) {
                    viewModelBottomShadow = viewModel.getBottomShadowVisible();
                }
                // Registering under id 0 also drops the flag registered there before, so only the
                // current view model's flag triggers field 0.
                updateRegistration(0, viewModelBottomShadow);
                if (viewModelBottomShadow != null) {
                    bottomShadowVisible = viewModelBottomShadow.get();
                }
            }
            if ((dirtyFlags & 0x1100002L) != 0) {
                ObservableBoolean viewModelIsInWatchlist = null;
                if (viewModel != null) {
                    viewModelIsInWatchlist = viewModel.getIsInWatchlist();
                }
                updateRegistration(1, viewModelIsInWatchlist);
                boolean isInWatchlist = false;
                if (viewModelIsInWatchlist != null) {
                    isInWatchlist = viewModelIsInWatchlist.get();
                }
                if ((dirtyFlags & 0x1100002L) != 0) {
                    if (isInWatchlist) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // For example, isInWatchlist true gives the remove drawable and the remove text;
                // false, including a null flag, gives the add pair.
                watchlistButtonDrawable = ViewDataBinding.getDrawableFromResource(secondaryButton, isInWatchlist ? R.drawable.ic_remove_from_watchlist : R.drawable.ic_add_to_watchlist);
                watchlistButtonText = secondaryButton.getResources().getString(isInWatchlist ? R.string.show_detail_title_remove_from_watch_list : R.string.show_detail_title_add_to_watch_list);
            }
            if ((dirtyFlags & 0x1100004L) != 0) {
                ObservableBoolean viewModelTopShadow = null;
                if (viewModel != null) {
                    viewModelTopShadow = viewModel.getTopShadowVisible();
                }
                updateRegistration(2, viewModelTopShadow);
                if (viewModelTopShadow != null) {
                    topShadowVisible = viewModelTopShadow.get();
                }
            }
            if ((dirtyFlags & 0x1100008L) != 0) {
                LiveData<PageData> heroPageData = null;
                if (viewModel != null) {
                    heroPageData = viewModel.getHeroPageData();
                }
                // LiveData goes through updateLiveDataRegistration, which observes it through the
                // lifecycle owner set on this binding.
                updateLiveDataRegistration(3, heroPageData);
                PageData pageData = null;
                if (heroPageData != null) {
                    pageData = heroPageData.getValue();
                }
                // With no page data, brandLogoUrl, titleLogo and shortTitle stay null, so the logo
                // gets a null URL and titleLogoMissing ends up true.
                if (pageData != null) {
                    brandLogoUrl = pageData.getWhiteBrandLogo();
                    titleLogo = pageData.getTitleLogo();
                    shortTitle = pageData.getShortTitle();
                }
                // Exactly one of these two is true, so the subtitle and the icon always receive
                // opposite visibility inputs.
                titleLogoMissing = titleLogo == null;
                titleLogoPresent = titleLogo != null;
            }
            if ((dirtyFlags & 0x1100010L) != 0) {
                ObservableBoolean viewModelHasSmartTile = null;
                if (viewModel != null) {
                    viewModelHasSmartTile = viewModel.getHasSmartTile();
                }
                updateRegistration(4, viewModelHasSmartTile);
                boolean hasSmartTile = false;
                if (viewModelHasSmartTile != null) {
                    hasSmartTile = viewModelHasSmartTile.get();
                }
                if ((dirtyFlags & 0x1100010L) != 0) {
                    if (hasSmartTile) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // hasSmartTile true picks show_details_buttons_margin_top; false, or a null flag,
                // picks the margin without smart tile. getDimension returns the value in pixels as
                // a float.
                buttonsMarginTop = hasSmartTile ? contentLayout.getResources().getDimension(R.dimen.show_details_buttons_margin_top) : contentLayout.getResources().getDimension(R.dimen.show_details_buttons_margin_top_without_smart_tile);
            }
            // Both tab holders are registered, not just read, so a change to either value reruns
            // this block; the holders themselves, not their values, go to the focus listeners.
            if ((dirtyFlags & 0x1100440L) != 0) {
                if (viewModel != null) {
                    selectedTab = viewModel.getSelectedTab();
                    focusedTab = viewModel.getFocusedTab();
                }
                updateLiveDataRegistration(6, selectedTab);
                updateLiveDataRegistration(10, focusedTab);
                if ((dirtyFlags & 0x1100040L) != 0 && selectedTab != null) {
                    selectedTab.getValue();
                }
                if ((dirtyFlags & 0x1100400L) != 0 && focusedTab != null) {
                    focusedTab.getValue();
                }
            }
            if ((dirtyFlags & 0x1100080L) != 0) {
                ObservableBoolean viewModelShowsActive = null;
                if (viewModel != null) {
                    viewModelShowsActive = viewModel.getShowsButtonActive();
                }
                updateRegistration(7, viewModelShowsActive);
                boolean showsActive = false;
                if (viewModelShowsActive != null) {
                    showsActive = viewModelShowsActive.get();
                }
                if ((dirtyFlags & 0x1100080L) != 0) {
                    if (showsActive) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // showsActive true gives white and false gives white50; the about flag sets the
                // primary button's colour by the same rule.
                showsButtonTextColor = ViewDataBinding.getColorFromResource(tertiaryButton, showsActive ? android.R.color.white : R.color.white50);
            }
            // Mask 0x1120100 joins the sections LiveData bit and the bit of the view model
            // registered as field 17. The view model is passed on as the sections view model and
            // the preview coordinator comes from it; with no view model, bindSections gets null
            // for all three.
            if ((dirtyFlags & 0x1120100L) != 0) {
                LiveData<List<Section>> sectionsData = null;
                if (viewModel != null) {
                    shelfCoordinator = viewModel.getShelfCoordinator();
                    sectionsData = viewModel.getSections();
                    sectionsViewModel = viewModel;
                }
                updateLiveDataRegistration(8, sectionsData);
                updateRegistration(17, sectionsViewModel);
                if (sectionsData != null) {
                    sections = sectionsData.getValue();
                }
            }
            // A null at any level, LiveData, section or data, leaves both titles and the image
            // null.
            if ((dirtyFlags & 0x1100800L) != 0) {
                LiveData<HeroSection> heroSectionData = null;
                if (viewModel != null) {
                    heroSectionData = viewModel.getHeroSection();
                }
                updateLiveDataRegistration(11, heroSectionData);
                HeroSection heroSection = null;
                if (heroSectionData != null) {
                    heroSection = heroSectionData.getValue();
                }
                HeroData heroData = null;
                if (heroSection != null) {
                    heroData = heroSection.getData();
                }
                if (heroData != null) {
                    heroSecondaryTitle = heroData.getSecondaryTitle();
                    heroImage = heroData.getImage();
                    heroTitle = heroData.getTitle();
                }
            }
            if ((dirtyFlags & 0x1101000L) != 0) {
                ObservableBoolean viewModelDividerVisible = null;
                if (viewModel != null) {
                    viewModelDividerVisible = viewModel.getDividerVisible();
                }
                updateRegistration(12, viewModelDividerVisible);
                if (viewModelDividerVisible != null) {
                    dividerVisible = viewModelDividerVisible.get();
                }
            }
            // Two-level observation: id 13 watches the LiveData and id 5 watches the
            // ErrorViewModel it holds. Re-registering id 5 on every pass keeps it on the current
            // value; an empty LiveData registers id 5 with null.
            if ((dirtyFlags & 0x1102020L) != 0) {
                LiveData<ErrorViewModel> errorData = null;
                if (viewModel != null) {
                    errorData = viewModel.getErrorViewModel();
                }
                updateLiveDataRegistration(13, errorData);
                if (errorData != null) {
                    errorViewModel = errorData.getValue();
                }
                updateRegistration(5, errorViewModel);
            }
            if ((dirtyFlags & 0x1104000L) != 0) {
                ObservableBoolean viewModelAboutActive = null;
                if (viewModel != null) {
                    viewModelAboutActive = viewModel.getAboutButtonActive();
                }
                updateRegistration(14, viewModelAboutActive);
                boolean aboutActive = false;
                if (viewModelAboutActive != null) {
                    aboutActive = viewModelAboutActive.get();
                }
                if ((dirtyFlags & 0x1104000L) != 0) {
                    if (aboutActive) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                aboutButtonTextColor = ViewDataBinding.getColorFromResource(primaryButton, aboutActive ? android.R.color.white : R.color.white50);
            }
            if ((dirtyFlags & 0x1108000L) != 0) {
                LiveData<Boolean> contentVisibleData = null;
                if (viewModel != null) {
                    contentVisibleData = viewModel.getContentVisible();
                }
                updateLiveDataRegistration(15, contentVisibleData);
                // safeUnbox turns a null LiveData or a null value into false, so the content
                // layout gets a false visibility input until a value arrives.
                contentVisible = ViewDataBinding.safeUnbox(contentVisibleData != null ? contentVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x1110000L) != 0) {
                LiveData<PageData> brandPageData = null;
                if (viewModel != null) {
                    brandPageData = viewModel.getBrandPageData();
                }
                updateLiveDataRegistration(16, brandPageData);
                PageData pageData = null;
                if (brandPageData != null) {
                    pageData = brandPageData.getValue();
                }
                // Without page data shouldShowBrandLogo stays false.
                if (pageData != null) {
                    shouldShowBrandLogo = pageData.shouldShowBrandLogo();
                }
            }
            if ((dirtyFlags & 0x1140000L) != 0) {
                ObservableBoolean viewModelFavoriteActive = null;
                if (viewModel != null) {
                    viewModelFavoriteActive = viewModel.getFavoriteButtonActive();
                }
                updateRegistration(18, viewModelFavoriteActive);
                boolean favoriteActive = false;
                if (viewModelFavoriteActive != null) {
                    favoriteActive = viewModelFavoriteActive.get();
                }
                if ((dirtyFlags & 0x1140000L) != 0) {
                    if (favoriteActive) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Favorite uses white75 when inactive, where the other two buttons use white50;
                // the colour lands on secondaryButton, the same button that shows the watchlist
                // text.
                favoriteButtonTextColor = ViewDataBinding.getColorFromResource(secondaryButton, favoriteActive ? android.R.color.white : R.color.white75);
            }
            if ((dirtyFlags & 0x1180000L) != 0) {
                LiveData<Boolean> loadedData = null;
                if (viewModel != null) {
                    loadedData = viewModel.getIsLoaded();
                }
                updateLiveDataRegistration(19, loadedData);
                // Example: isLoaded holding true gives dataLoaded true and loadingVisible false;
                // an empty LiveData gives false and true, so the loading views are shown and the
                // shelf list is not.
                dataLoaded = ViewDataBinding.safeUnbox(loadedData != null ? loadedData.getValue() : null);
                loadingVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!dataLoaded));
            }
        }

        // Listeners may be null here, which clears the button's click handler.
        if ((dirtyFlags & 0x1100000L) != 0) {
            this.primaryButton.setOnClickListener(aboutClick);
            this.secondaryButton.setOnClickListener(favoriteClick);
            this.tertiaryButton.setOnClickListener(showsClick);
        }
        if ((dirtyFlags & 0x1104000L) != 0) {
            this.primaryButton.setTextColor(aboutButtonTextColor);
        }
        // Each button passes its own MenuItem2 constant, so the adapter can style it against the
        // focused and selected tabs.
        if ((dirtyFlags & 0x1100440L) != 0) {
            MenuBindingAdapters.setMenuItemFocusListener(this.primaryButton, focusedTab, selectedTab, MenuItem2.ABOUT);
            MenuBindingAdapters.setMenuItemFocusListener(this.secondaryButton, focusedTab, selectedTab, MenuItem2.FAVORITE);
            MenuBindingAdapters.setMenuItemFocusListener(this.tertiaryButton, focusedTab, selectedTab, MenuItem2.SHOWS);
        }
        // Only invalidateAll sets this bit by itself, so the header value from the back_to_start
        // string and the shelf spacing decoration are applied only on passes that follow an
        // invalidation, not on data changes.
        if ((dirtyFlags & 0x1000000L) != 0) {
            headerBinding.setImageUrl(getRoot().getResources().getString(R.string.back_to_start_return_start));
            ShelfRecyclerView shelfListView = shelfList;
            RecyclerViewBindingAdapter.addSpacingDecoration(shelfListView, shelfListView.getResources().getDimension(R.dimen.show_detail_cell_spacing), 0F, 0F);
        }
        if ((dirtyFlags & 0x1100008L) != 0) {
            ImageBindingAdapter.setImageUrl(this.logo, brandLogoUrl, null);
            this.subtitle.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleLogoMissing));
            this.icon.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleLogoPresent));
            // Fits the title logo inside the max width and height dimensions, aligned to the left.
            ImageBindingAdapter.setFitBffImageHeightOrWidthLeftAligned(this.icon, titleLogo, this.icon.getResources().getDimension(R.dimen.show_detail_hero_title_image_max_width), this.icon.getResources().getDimension(R.dimen.show_detail_hero_title_image_max_height));
            // The content description is the page's short title, applied only when the SDK level
            // check passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(shortTitle);
            }
        }
        if ((dirtyFlags & 0x1100010L) != 0) {
            // Applies the margin chosen from the smart tile flag as the content layout's top
            // margin.
            VisibilityBindingAdapters.setLayoutMarginTop(this.contentLayout, buttonsMarginTop);
        }
        if ((dirtyFlags & 0x1108000L) != 0) {
            this.contentLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(contentVisible));
        }
        if ((dirtyFlags & 0x1100002L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.secondaryButton, watchlistButtonDrawable);
            TextViewBindingAdapter.setText(this.secondaryButton, watchlistButtonText);
        }
        if ((dirtyFlags & 0x1140000L) != 0) {
            this.secondaryButton.setTextColor(favoriteButtonTextColor);
        }
        if ((dirtyFlags & 0x1101000L) != 0) {
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(dividerVisible));
        }
        // shelfList follows dataLoaded while the loading views follow its inverse, so both sides
        // switch in the same pass; setLoading receives the flag in addition to the visibility
        // call.
        if ((dirtyFlags & 0x1180000L) != 0) {
            this.loadingView.setVisibility(BooleanConversionAdapters.booleanToVisibility(loadingVisible));
            ThreeDotLoadingView.setLoading(this.loadingView, loadingVisible);
            this.loadingContainer2.setVisibility(BooleanConversionAdapters.booleanToVisibility(loadingVisible));
            this.shelfList.setVisibility(BooleanConversionAdapters.booleanToVisibility(dataLoaded));
        }
        if ((dirtyFlags & 0x1102020L) != 0) {
            // Hands the current ErrorViewModel, possibly null, to the included layout, whose views
            // update when executeBindingsOn runs at the end of this pass.
            this.errorDataView.setViewModel(errorViewModel);
        }
        if ((dirtyFlags & 0x1110000L) != 0) {
            this.providerLogoContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(shouldShowBrandLogo));
        }
        if ((dirtyFlags & 0x1100004L) != 0) {
            // Shadows go through the overlay animation adapters rather than a direct visibility
            // set.
            VisibilityBindingAdapters.setOverlayAnimation(this.topShadow, topShadowVisible);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {
            VisibilityBindingAdapters.setBottomOverlayAnimation(this.bottomShadow, bottomShadowVisible);
        }
        // The hero's secondary title goes to title and its title to subtitle; subtitle's
        // visibility comes separately from the title logo block.
        if ((dirtyFlags & 0x1100800L) != 0) {
            TextViewBindingAdapter.setText(this.title, heroSecondaryTitle);
            ImageBindingAdapter.setBffImage(this.arrow, heroImage, null, false);
            TextViewBindingAdapter.setText(this.subtitle, heroTitle);
        }
        if ((dirtyFlags & 0x1120100L) != 0) {
            SectionsBindingAdapter.bindSections(this.shelfList, sections, sectionsViewModel, shelfCoordinator);
        }
        if ((dirtyFlags & 0x1100080L) != 0) {
            this.tertiaryButton.setTextColor(showsButtonTextColor);
        }
        // Included bindings run last, after errorDataView has its new view model, so they bind
        // within the same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(errorDataView);
    }
    // Listener Stub Implementations
    public static class AboutClickListener implements android.view.View.OnClickListener{
        /**
         * Subject that clicks are forwarded to; setValue fills it before the listener is attached
         * to a button.
         */
        private io.reactivex.subjects.PublishSubject<android.view.View> relay;

        /**
         * Stores the subject and returns this listener, or null for a null subject so the caller
         * attaches no listener at all.
         */
        public AboutClickListener setValue(io.reactivex.subjects.PublishSubject<android.view.View> aValue) {
            relay = aValue;
            return aValue == null ? null : this;
        }
        /**
         * Pushes the clicked view into the subject, so subscribers to the view model's about click
         * stream receive it.
         */
        @Override
        public void onClick(android.view.View arg0) {
            relay.onNext(arg0);
        }
    }
    /**
     * Same forwarding as AboutClickListener, for the secondary button and the favorite click
     * subject.
     */
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        private io.reactivex.subjects.PublishSubject<android.view.View> relay;

        public FavoriteClickListener setValue(io.reactivex.subjects.PublishSubject<android.view.View> aValue) {
            relay = aValue;
            return aValue == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            relay.onNext(arg0);
        }
    }
    /**
     * Same forwarding again, for the tertiary button and the shows click subject.
     */
    public static class ShowsClickListener implements android.view.View.OnClickListener{
        private io.reactivex.subjects.PublishSubject<android.view.View> relay;

        public ShowsClickListener setValue(io.reactivex.subjects.PublishSubject<android.view.View> aValue) {
            relay = aValue;
            return aValue == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            relay.onNext(arg0);
        }
    }
}
