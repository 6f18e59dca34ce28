/*
 * Binds a show-details screen to a ShowDetailsViewModel through a bit-mask of dirty flags.
 * Observed view-model values such as LiveData, ObservableBoolean and the view model itself each
 * own one bit. When one changes, onFieldChange sets its bit and a rebind is requested.
 * executeBindings then reads and clears the mask, recomputes only the values whose bits are set,
 * pushes them into views and included child bindings, and finally runs each child's pending
 * bindings. invalidateAll, setLifecycleOwner and hasPendingBindings fan out to the same six child
 * bindings, so every child follows the parent's refresh and lifecycle.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.components.ui.bffcomponent.adapter.BffSectionsBindingAdapter;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;

import java.util.List;

/**
 * Concrete binding for the ShowDetailsBinding layout; the view fields and child bindings it writes
 * to (backgroundImage, headerBinding and so on) are declared in the superclass and filled by the
 * super constructor call.
 */
public class ShowDetailsBinding3 extends ShowDetailsBinding {

    /**
     * Describes which child layouts are included under which parent view slot, so mapBindings can
     * inflate them into the shared 17-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Always null here, so mapBindings resolves views only from layout tags and includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 matches the slot count passed to mapBindings; each setIncludes below names a parent
        // slot, the include tags, the slots the child bindings land in and their layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root view in slot 0 includes the toolbar layout, whose binding lands in slot 16 and
        // is later cast to ImageTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_view"},
            new int[] {16},
            new int[] {com.cylara.commonui.LayoutIds.toolbar_view});
        // The coordinator in slot 1 hosts two includes: the app-bar header in slot 11 and the
        // error view in slot 15.
        sIncludes.setIncludes(1, 
            new String[] {"bff_featured_appbar_image", "bff_error_data_view"},
            new int[] {11, 15},
            new int[] {com.cylara.commonui.LayoutIds.bff_featured_appbar_image, com.cylara.commonui.LayoutIds.bff_error_data_view});
        // The frame in slot 3 hosts two video-item includes, whose bindings land in slots 12 and
        // 13.
        sIncludes.setIncludes(3, 
            new String[] {"bff_section_video_item", "bff_movie_section_video_item"},
            new int[] {12, 13},
            new int[] {com.cylara.commonui.LayoutIds.bff_section_video_item, com.cylara.commonui.LayoutIds.bff_movie_section_video_item});
        // The frame in slot 10 hosts the auth-button loading content, whose binding lands in slot
        // 14 and becomes myButtons.
        sIncludes.setIncludes(10, 
            new String[] {"auth_button_loading_content"},
            new int[] {14},
            new int[] {com.cylara.commonui.LayoutIds.auth_button_loading_content});
        // No id-only views are looked up.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Root view of the layout (slot 0); it is kept only so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final com.cylara.commonui.widgets.FitSystemWindowFrameLayout mboundView0;
    /**
     * Container in slot 10 whose visibility follows authButtonsVisible together with myButtons.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * Included binding from slot 14; it receives the same auth-buttons visibility as mboundView10.
     */
    @Nullable
    private final com.cylara.commonui.databinding.AuthButtonLoadingBinding myButtons;
    /**
     * Included binding from slot 15; it is fed the current ErrorViewModel on each error-state
     * change.
     */
    @Nullable
    private final com.cylara.commonui.databinding.ToggleBaseBinding myError;
    // variables
    private PrimaryClickListener mBackgroundImageClickListener;
    /**
     * Click adapters are cached here and reused on every rebind, so a new view model only swaps
     * the subject they forward to and no new listener object is allocated.
     */
    private SecondaryClickListener mFavoriteClickListener;

    /**
     * Public entry point: resolves all 17 slots from the inflated root, then delegates to the
     * private constructor that casts and stores them.
     */
    public ShowDetailsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must agree with the IncludedLayouts table; a mismatch would produce a
     * ClassCastException at construction time.
     */
    private ShowDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observer ids, 0 through 13, that onFieldChange dispatches on.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[9]
            , (com.cylara.commonui.databinding.AuthButtonsBaseBinding) bindings[13]
            , (com.cylara.commonui.databinding.SeriesDetailBinding) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.cylara.commonui.databinding.BffHeaderBinding) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.cylara.commonui.databinding.ImageTitleBinding) bindings[16]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.backgroundImage.setTag(null);
        this.posterImage.setTag(null);
        this.mboundView0 = (com.cylara.commonui.widgets.FitSystemWindowFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        // The included bindings must be stored before invalidateAll runs at the end of the
        // constructor, because invalidateAll calls straight into them.
        this.myButtons = (com.cylara.commonui.databinding.AuthButtonLoadingBinding) bindings[14];
        // Registering as a contained binding ties the child to this parent, so the child is
        // treated as part of this binding.
        setContainedBinding(this.myButtons);
        this.myError = (com.cylara.commonui.databinding.ToggleBaseBinding) bindings[15];
        setContainedBinding(this.myError);
        this.titleText.setTag(null);
        this.episodeList.setTag(null);
        this.subtitleText.setTag(null);
        this.playIcon.setTag(null);
        this.loadingContainer.setTag(null);
        this.durationText.setTag(null);
        // Marks the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, views show layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x4000 is part of every mask in executeBindings, so this
        // one bit forces every value to be recomputed. It also runs the block that sets the fixed
        // show-title and show-label flags, which only a full invalidation triggers.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Children are invalidated as well, so a full refresh reaches the included layouts' own
        // values.
        footerBinding.invalidateAll();
        contentBinding.invalidateAll();
        headerBinding.invalidateAll();
        myButtons.invalidateAll();
        myError.invalidateAll();
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first under the lock; children are consulted only when this
        // binding is clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (myButtons.hasPendingBindings()) {
            return true;
        }
        if (myError.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel ViewModel) {
        // Registers the view model as observable id 12, so its own change notifications reach
        // onChangeViewModel and set bit 0x1000.
        updateRegistration(12, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is included in every per-value mask in executeBindings, so a new view model
            // recomputes every derived value.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration; each
        // case maps it to one dirty bit, so a change to one observed source only recomputes the
        // values built from it.
        switch (localFieldId) {
            case 0 :
                // Ids 0 to 6, 8, 11 and 12 are registered in executeBindings and setViewModel;
                // each handler accepts only BR._all, so notifications about a single property id
                // return false and leave the flags untouched.
                return onChangeViewModelP((androidx.lifecycle.MutableLiveData<com.cylara.commonui.error.ErrorViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelState((com.cylara.commonui.error.ErrorViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelL0((androidx.lifecycle.MutableLiveData<java.util.List<com.cylara.data.model.api.bff.Section>>) object, fieldId);
            case 3 :
                return onChangeViewModelW0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelU0((androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.HeroSection>) object, fieldId);
            case 5 :
                return onChangeViewModelI0((androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.PageData>) object, fieldId);
            case 6 :
                return onChangeViewModelT((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMyWatchlist((com.cylara.commonui.databinding.ImageTitleBinding) object, fieldId);
            case 8 :
                return onChangeViewModelAdapter((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
            case 9 :
                return onChangeMyHeader((com.cylara.commonui.databinding.AuthButtonsBaseBinding) object, fieldId);
            case 10 :
                return onChangeMyContent((com.cylara.commonui.databinding.SeriesDetailBinding) object, fieldId);
            case 11 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModel((com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel) object, fieldId);
            case 13 :
                return onChangeMyFooter((com.cylara.commonui.databinding.BffHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelP(androidx.lifecycle.MutableLiveData<com.cylara.commonui.error.ErrorViewModel> ViewModelP, int fieldId) {
        // A whole-object change of the error-state LiveData sets bit 0x1; together with 0x2 it
        // makes up mask 0x5003 in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(com.cylara.commonui.error.ErrorViewModel ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 tracks changes inside the ErrorViewModel value itself, which is
                // registered separately as id 1 each time the LiveData value is read.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelL0(androidx.lifecycle.MutableLiveData<java.util.List<com.cylara.data.model.api.bff.Section>> ViewModelL0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 belongs to the sections LiveData; it shares mask 0x5104 with the
                // view-model-as-adapter bit 0x100.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelW0(androidx.databinding.ObservableBoolean ViewModelW0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 drives both the loading flag for headerBinding and the inverted loaded
                // flag for contentBinding.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelU0(androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.HeroSection> ViewModelU0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10 recomputes the whole hero-section chain, from titles down to the video
                // image and progress.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelI0(androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.PageData> ViewModelI0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x20 recomputes the title logo, the short title and whether the logo is
                // missing.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelT(androidx.databinding.ObservableBoolean ViewModelT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40 recomputes whether the auth buttons are visible.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyWatchlist(com.cylara.commonui.databinding.ImageTitleBinding MyWatchlist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bits 0x80, 0x200, 0x400 and 0x2000 belong to child bindings; none of them is in
                // mask 0x597f, so they do not make executeBindings recompute view-model values.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModelAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // The view model is also registered under id 8 as a BffViewModel for the sections
                // list, so its changes set 0x100 and re-run bindSections and setBffViewModel.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyHeader(com.cylara.commonui.databinding.AuthButtonsBaseBinding MyHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyContent(com.cylara.commonui.databinding.SeriesDetailBinding MyContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x800 is the favorite ObservableBoolean; it selects the poster-image
                // drawable through mask 0x5800.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyFooter(com.cylara.commonui.databinding.BffHeaderBinding MyFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered with updateLiveDataRegistration is only observed once a lifecycle
        // owner is set, so the owner is passed to every child binding too, letting their LiveData
        // bindings observe as well.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        myButtons.setLifecycleOwner(lifecycleOwner);
        myError.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets fresh bits and is handled by the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model, even if setViewModel is called
        // concurrently.
        ShowDetailsViewModel viewModel = this.viewModel;
        Drawable favoriteDrawable = null;
        PrimaryClickListener backgroundImageClickListener;
        SecondaryClickListener favoriteClickListener;
        boolean titleLogoMissing;
        com.cylara.commonui.error.ErrorViewModel errorState;
        List<com.cylara.data.model.api.bff.Section> sections;
        String shortTitle;
        com.cylara.data.model.api.bff.BffImage titleLogoImage;
        boolean notVideoLoading;
        com.cylara.data.model.api.bff.VideoItem videoItem;
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> itemClickHandler;
        String title;
        String secondaryTitle;
        String label;
        com.cylara.data.model.api.bff.BffImage videoImage;
        float progress;
        com.cylara.data.model.api.bff.HeroSection heroSection;
        boolean authButtonsVisible;
        int videoLoadingVisibility;
        boolean progressVisible;
        boolean videoLoading;
        ShowDetailsViewModel sectionsViewModel;

        // 0x597f covers bits 0 to 6, 8, 11, 12 and 14, every bit that feeds a computed value. For
        // example, if only headerBinding changed (0x200), the test fails, all locals take the
        // defaults in the else branch, and only the child executeBindingsOn calls at the end do
        // work.
        if ((dirtyFlags & 0x597fL) != 0) {
            // Click wiring depends only on which view model is set, so it reacts to 0x1000 or the
            // full-invalidate bit 0x4000.
            if ((dirtyFlags & 0x5000L) != 0) {
                io.reactivex.subjects.PublishSubject<View> backgroundImageClick;
                io.reactivex.subjects.PublishSubject<View> favoriteClick;
                if (viewModel != null) {
                    backgroundImageClick = viewModel.getBackgroundImageClick();
                    favoriteClick = viewModel.getFavoriteClick();
                    itemClickHandler = viewModel.getItemEventRelay();
                } else {
                    backgroundImageClick = null;
                    favoriteClick = null;
                    itemClickHandler = null;
                }
                if (backgroundImageClick != null) {
                    PrimaryClickListener listener = mBackgroundImageClickListener;
                    if (listener == null) {
                        listener = new PrimaryClickListener();
                        mBackgroundImageClickListener = listener;
                    }
                    // setValue returns null when the subject is null, so a view model without a
                    // subject clears the click listener instead of installing one that would call
                    // a null subject.
                    backgroundImageClickListener = listener.setValue(backgroundImageClick);
                } else {
                    backgroundImageClickListener = null;
                }
                if (favoriteClick != null) {
                    SecondaryClickListener listener = mFavoriteClickListener;
                    if (listener == null) {
                        listener = new SecondaryClickListener();
                        mFavoriteClickListener = listener;
                    }
                    favoriteClickListener = listener.setValue(favoriteClick);
                } else {
                    favoriteClickListener = null;
                }
            } else {
                backgroundImageClickListener = null;
                favoriteClickListener = null;
                itemClickHandler = null;
            }
            // Re-registering on every pass moves the observer to whatever LiveData the current
            // view model returns, and to the ErrorViewModel value it currently holds.
            if ((dirtyFlags & 0x5003L) != 0) {
                LiveData<com.cylara.commonui.error.ErrorViewModel> errorStateData;
                if (viewModel != null) {
                    errorStateData = viewModel.getErrorState();
                } else {
                    errorStateData = null;
                }
                updateLiveDataRegistration(0, errorStateData);
                if (errorStateData != null) {
                    errorState = errorStateData.getValue();
                } else {
                    errorState = null;
                }
                updateRegistration(1, errorState);
            } else {
                errorState = null;
            }
            // The same view model is registered as id 8 so that both a new section list (0x4) and
            // adapter-side changes (0x100) re-run the list binding.
            if ((dirtyFlags & 0x5104L) != 0) {
                LiveData<List<com.cylara.data.model.api.bff.Section>> sectionsData;
                if (viewModel != null) {
                    sectionsData = viewModel.getSections();
                    sectionsViewModel = viewModel;
                } else {
                    sectionsData = null;
                    sectionsViewModel = null;
                }
                updateLiveDataRegistration(2, sectionsData);
                updateRegistration(8, sectionsViewModel);
                // An empty LiveData or a missing view model yields null sections, which
                // bindSections receives unchanged.
                sections = sectionsData != null ? sectionsData.getValue() : null;
            } else {
                sections = null;
                sectionsViewModel = null;
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                ObservableBoolean videoLoadingState;
                if (viewModel != null) {
                    videoLoadingState = viewModel.getVideoLoading();
                } else {
                    videoLoadingState = null;
                }
                updateRegistration(3, videoLoadingState);
                if (videoLoadingState != null) {
                    videoLoading = videoLoadingState.get();
                } else {
                    videoLoading = false;
                }
                // With no view model or observable, videoLoading is false, so notVideoLoading is
                // true and contentBinding is told the content is loaded.
                notVideoLoading = !videoLoading;
            } else {
                videoLoading = false;
                notVideoLoading = false;
            }
            // The mask is kept in a local so the smart-tile branch below can check it a second
            // time.
            long heroSectionFlags = dirtyFlags & 0x5010L;
            if (heroSectionFlags != 0) {
                LiveData<com.cylara.data.model.api.bff.HeroSection> heroSectionData;
                if (viewModel != null) {
                    heroSectionData = viewModel.getHeroSection();
                } else {
                    heroSectionData = null;
                }
                updateLiveDataRegistration(4, heroSectionData);
                if (heroSectionData != null) {
                    heroSection = heroSectionData.getValue();
                } else {
                    heroSection = null;
                }
                com.cylara.data.model.api.bff.HeroData heroData;
                if (heroSection != null) {
                    heroData = heroSection.getData();
                } else {
                    heroData = null;
                }
                com.cylara.data.model.api.bff.SmartTileItem smartTile;
                if (heroData != null) {
                    title = heroData.getTitle();
                    secondaryTitle = heroData.getSecondaryTitle();
                    smartTile = heroData.getSmartTile();
                } else {
                    smartTile = null;
                    title = null;
                    secondaryTitle = null;
                }
                com.cylara.data.model.api.bff.SmartTileData smartTileData;
                if (smartTile != null) {
                    smartTileData = smartTile.getData();
                } else {
                    smartTileData = null;
                }
                // Whether a smart tile exists decides two things: the loading container's
                // visibility and whether the duration label has a source. For example, a hero with
                // no smart tile gives a null label and INVISIBLE.
                boolean hasSmartTile = smartTile != null;
                if (heroSectionFlags != 0) {
                    dirtyFlags |= hasSmartTile ? 0x40000L : 0x20000L;
                }
                if (smartTileData != null) {
                    videoItem = smartTileData.getVideoItem();
                    label = smartTileData.getLabel();
                } else {
                    videoItem = null;
                    label = null;
                }
                // INVISIBLE rather than GONE keeps the container's space in the layout when there
                // is no smart tile.
                videoLoadingVisibility = hasSmartTile ? View.VISIBLE : View.INVISIBLE;
                if (viewModel != null) {
                    // Progress, progress visibility and image are derived by the view model from
                    // the video item, which may be null when the hero has no smart tile.
                    progress = viewModel.getProgress(videoItem);
                    progressVisible = viewModel.isProgressVisible(videoItem);
                    videoImage = viewModel.getVideoImage(videoItem);
                } else {
                    videoImage = null;
                    progress = 0f;
                    progressVisible = false;
                }
            } else {
                heroSection = null;
                videoItem = null;
                title = null;
                secondaryTitle = null;
                label = null;
                videoImage = null;
                progress = 0f;
                // 0 here is never applied to a view: the visibility is written only under mask
                // 0x5010, which is false on this path.
                videoLoadingVisibility = 0;
                progressVisible = false;
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                LiveData<com.cylara.data.model.api.bff.PageData> pageDataLive;
                if (viewModel != null) {
                    pageDataLive = viewModel.getPageMetaDataLiveData();
                } else {
                    pageDataLive = null;
                }
                updateLiveDataRegistration(5, pageDataLive);
                com.cylara.data.model.api.bff.PageData pageData;
                if (pageDataLive != null) {
                    pageData = pageDataLive.getValue();
                } else {
                    pageData = null;
                }
                if (pageData != null) {
                    titleLogoImage = pageData.getTitleLogo();
                    shortTitle = pageData.getShortTitle();
                } else {
                    shortTitle = null;
                    titleLogoImage = null;
                }
                // Drives a fallback: when page data has no title logo, subtitleText is shown
                // instead. For example, page data with a logo gives titleLogoMissing false and the
                // subtitle hidden.
                titleLogoMissing = titleLogoImage == null;
            } else {
                shortTitle = null;
                titleLogoImage = null;
                // When this mask is not set, the subtitle visibility written under the same mask
                // is skipped, so false here never reaches a view.
                titleLogoMissing = false;
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                ObservableBoolean authButtonsHidden;
                if (viewModel != null) {
                    authButtonsHidden = viewModel.getAuthButtonsHidden();
                } else {
                    authButtonsHidden = null;
                }
                updateRegistration(6, authButtonsHidden);
                // A missing observable counts as not hidden. For example, with no view model
                // authButtonsHidden is null, get is skipped, hidden is false and the buttons are
                // visible.
                authButtonsVisible = !(authButtonsHidden != null ? authButtonsHidden.get() : false);
            } else {
                authButtonsVisible = false;
            }
            long favoriteFlags = dirtyFlags & 0x5800L;
            if (favoriteFlags != 0) {
                // A null view model or observable leaves favorite false, so the unselected icon is
                // chosen below.
                ObservableBoolean favoriteState = viewModel != null ? viewModel.getIsFavorite() : null;
                updateRegistration(11, favoriteState);
                boolean favorite;
                if (favoriteState != null) {
                    favorite = favoriteState.get();
                } else {
                    favorite = false;
                }
                if (favoriteFlags != 0) {
                    dirtyFlags |= favorite ? 0x10000L : 0x8000L;
                }
                // The drawable is resolved against posterImage's resources; posterImage is the
                // view that receives both this icon and the favorite click listener.
                favoriteDrawable = ViewDataBinding.getDrawableFromResource(this.posterImage,
                        favorite ? com.cylara.commonui.DrawableIds.ic_fav_plus_selected : com.cylara.commonui.DrawableIds.ic_fav_plus);
            }
        } else {
            itemClickHandler = null;
            videoImage = null;
            backgroundImageClickListener = null;
            favoriteClickListener = null;
            videoItem = null;
            heroSection = null;
            secondaryTitle = null;
            title = null;
            label = null;
            favoriteDrawable = null;
            sectionsViewModel = null;
            errorState = null;
            sections = null;
            titleLogoImage = null;
            shortTitle = null;
            progressVisible = false;
            progress = 0f;
            videoLoadingVisibility = 0;
            videoLoading = false;
            authButtonsVisible = false;
            notVideoLoading = false;
            titleLogoMissing = false;
        }

        // batch finished
        if ((dirtyFlags & 0x5000L) != 0) {
            // Only these two views get click adapters; headerBinding and contentBinding instead
            // share the item event relay for video-item events.
            this.backgroundImage.setOnClickListener(backgroundImageClickListener);
            this.headerBinding.setItemEventRelay(itemClickHandler);
            this.contentBinding.setItemEventRelay(itemClickHandler);
            this.posterImage.setOnClickListener(favoriteClickListener);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            // headerBinding and contentBinding receive identical video values, so both show the
            // same smart-tile item.
            this.headerBinding.setImage(videoImage);
            this.headerBinding.setProgressVisible(progressVisible);
            this.headerBinding.setProgress(progress);
            this.headerBinding.setVideoItem(videoItem);
            this.contentBinding.setImage(videoImage);
            this.contentBinding.setProgressVisible(progressVisible);
            this.contentBinding.setProgress(progress);
            this.contentBinding.setVideoItem(videoItem);
            this.footerBinding.setHeroSection(heroSection);
            // The hero's secondary title goes into titleText while the primary title fills
            // subtitleText and the action binding's title.
            TextViewBindingAdapter.setText(this.titleText, secondaryTitle);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            this.loadingContainer.setVisibility(videoLoadingVisibility);
            TextViewBindingAdapter.setText(this.durationText, label);
            this.actionBinding.setTitle(title);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // These constants are written only on a full invalidation (bit 0x4000), not on
            // ordinary view-model updates.
            this.headerBinding.setShowTitle(true);
            this.headerBinding.setShowLabel(true);
            this.contentBinding.setShowTitle(true);
            this.contentBinding.setShowLabel(true);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            this.headerBinding.setLoading(videoLoading);
            // Boxed because contentBinding's setLoaded takes a Boolean; the value is always the
            // inverse of videoLoading from the same pass.
            this.contentBinding.setLoaded(Boolean.valueOf(notVideoLoading));
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.posterImage, favoriteDrawable);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            // Gated on 0x5100, so a change to the sections list alone (0x4) does not reassign the
            // footer's view model.
            this.footerBinding.setBffViewModel(sectionsViewModel);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            // The container and the child binding are both driven by the same flag, so they stay
            // in sync.
            this.mboundView10.setVisibility(com.cylara.commonui.adapters.BindingAdapters.booleanToVisibility(authButtonsVisible));
            this.myButtons.setVisible(authButtonsVisible);
        }
        if ((dirtyFlags & 0x5003L) != 0) {
            // Gated on 0x5003: runs when either the error LiveData or the ErrorViewModel held
            // inside it reports a change.
            this.myError.setViewModel(errorState);
        }
        if ((dirtyFlags & 0x5104L) != 0) {
            // Gets the list and the view model that supplies item handling together, and runs when
            // either the LiveData (0x4) or the view model's adapter side (0x100) changed.
            BffSectionsBindingAdapter.bindSections(this.episodeList, sections, sectionsViewModel);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // The subtitle is visible only when no title logo exists, acting as a text fallback
            // for the logo in playIcon.
            this.subtitleText.setVisibility(com.cylara.commonui.adapters.BindingAdapters.booleanToVisibility(titleLogoMissing));
            ImageView titleLogoView = this.playIcon;
            // The logo is loaded with the two dimension resources as width and height limits, both
            // read from the same view's resources.
            com.cylara.commonui.binding.ImageBindingAdapter.loadImage(titleLogoView, titleLogoImage,
                    titleLogoView.getResources().getDimension(com.cylara.commonui.DimenIds.show_detail_hero_title_image_max_width),
                    this.playIcon.getResources().getDimension(com.cylara.commonui.DimenIds.show_detail_hero_title_image_max_height));
            // The content description is set only when getBuildSdkInt returns at least 4.
            if(getBuildSdkInt() >= 4) {
                this.playIcon.setContentDescription(shortTitle);
            }
        }
        // Child bindings run after this binding has pushed new values into them, so the children
        // render those values in the same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(myButtons);
        executeBindingsOn(myError);
        executeBindingsOn(actionBinding);
    }
    // callback impls
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * Subject that receives each click; it is replaced on every rebind through setValue.
         */
        private io.reactivex.subjects.PublishSubject<android.view.View> value;
        public PrimaryClickListener setValue(io.reactivex.subjects.PublishSubject<android.view.View> value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the subject; only installed when setValue was given a
            // non-null subject.
            this.value.onNext(arg0);
        }
    }
    /**
     * Same contract as PrimaryClickListener, used for the favorite icon on posterImage; it is kept
     * as a separate cached instance so each view has its own subject.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private io.reactivex.subjects.PublishSubject<android.view.View> value;
        public SecondaryClickListener setValue(io.reactivex.subjects.PublishSubject<android.view.View> value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getErrorState()
        flag 1 (0x2L): viewModel.getErrorState().getValue()
        flag 2 (0x4L): viewModel.getSections()
        flag 3 (0x8L): viewModel.getVideoLoading()
        flag 4 (0x10L): viewModel.getHeroSection()
        flag 5 (0x20L): viewModel.getPageData()
        flag 6 (0x40L): viewModel.getAuthButtonsHidden()
        flag 7 (0x80L): actionBinding
        flag 8 (0x100L): viewModel as BffViewModel
        flag 9 (0x200L): headerBinding
        flag 10 (0x400L): contentBinding
        flag 11 (0x800L): viewModel.getIsFavorite()
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): footerBinding
        flag 14 (0x4000L): null
    flag mapping end*/
}
