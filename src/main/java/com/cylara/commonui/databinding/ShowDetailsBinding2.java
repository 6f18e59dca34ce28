/*
 * Binds a ShowDetailsViewModel to a show-details screen made of a root frame, a coordinator
 * layout, plain views and six included child bindings. Observable inputs (LiveData,
 * ObservableBoolean and observable objects) are registered in numbered slots, and a whole-object
 * change in slot n sets bit 1 << n in mDirtyFlags, while bit 0x4000 means refresh everything.
 * executeBindings takes and clears those bits under the object lock, recomputes only the value
 * groups whose masks they hit, writes the results into views and child bindings, and then runs
 * each child's own pass. Clicks on two image views are forwarded into RxJava subjects of the view
 * model through cached listener objects.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.adapter.BffSectionsBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.showdetails.helper.ShowDetailsViewsBindingAdapter;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SmartTileData;
import com.cylara.data.model.api.bff.SmartTileItem;
import com.cylara.data.model.api.bff.VideoItem;

import java.util.List;

/**
 * Concrete binding behind ShowDetailsBinding; it adds the views and child bindings the constructor
 * maps beyond those handed to the parent.
 */
public class ShowDetailsBinding2 extends ShowDetailsBinding  {

    /**
     * Tells mapBindings which layouts are included under which parent views, so it can create
     * their child bindings in the right slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 17 binding slots, the same count given to mapBindings: slots 0 to 10 hold
        // plain views and 11 to 16 the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Each call gives the parent slot (here 0, the root frame), the include tags, the slots
        // their bindings take and their layout resources.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_view"},
            new int[] {16},
            new int[] {com.cylara.commonui.R.layout.toolbar_view});
        // The coordinator layout in slot 1 carries two includes, whose bindings land in slots 11
        // and 15.
        sIncludes.setIncludes(1, 
            new String[] {"bff_featured_appbar_image", "bff_error_data_view"},
            new int[] {11, 15},
            new int[] {com.cylara.commonui.R.layout.bff_featured_appbar_image,
                    com.cylara.commonui.R.layout.bff_error_data_view});
        sIncludes.setIncludes(3, 
            new String[] {"bff_section_video_item", "bff_movie_section_video_item"},
            new int[] {12, 13},
            new int[] {com.cylara.commonui.R.layout.bff_section_video_item,
                    com.cylara.commonui.R.layout.bff_movie_section_video_item});
        sIncludes.setIncludes(10, 
            new String[] {"auth_button_loading_content"},
            new int[] {14},
            new int[] {com.cylara.commonui.R.layout.auth_button_loading_content});
        // No extra views are looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FitSystemWindowFrameLayout fitSystemWindowLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Child binding of the include in slot 14; like the others it is invalidated, given the
     * lifecycle owner and executed together with this binding.
     */
    @Nullable
    private final AuthButtonLoadingBinding authButtonBinding;
    @Nullable
    private final ErrorDataViewBinding errorDataBinding;
    // variables
    private SecondaryClickListener secondaryClickListener;
    /**
     * Listener objects are created once and reused; each pass that recomputes listeners only swaps
     * the subject they forward to.
     */
    private PrimaryClickListener primaryClickListener;
    /**
     * Bits 0x1 to 0x2000 match observable slots 0 to 13 and 0x4000 means full refresh. It starts
     * with all bits set, and the constructor's invalidateAll then replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns a 17-entry array of views and included
     * bindings indexed as laid out in sIncludes.
     */
    public ShowDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ShowDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 14 observable slots, numbered 0 to 13 in onFieldChange; the remaining arguments
        // are cast by their slot index.
        super(bindingComponent, root, 14
            , (ImageView) bindings[9]
            , (AuthButtonsBaseBinding) bindings[13]
            , (SeriesDetailBinding) bindings[12]
            , (ImageView) bindings[8]
            , (BffHeaderBinding) bindings[11]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageTitleBinding) bindings[16]
            );
        // Clears the tags the layout placed on these views for mapBindings to find them.
        this.backgroundImage.setTag(null);
        this.posterImage.setTag(null);
        // Slots 0, 1 and 10 are views only this class keeps, not passed to the parent constructor.
        this.fitSystemWindowLayout = (FitSystemWindowFrameLayout) bindings[0];
        this.fitSystemWindowLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[10];
        this.frameLayout.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding it keeps
        // here.
        this.authButtonBinding = (AuthButtonLoadingBinding) bindings[14];
        setContainedBinding(this.authButtonBinding);
        this.errorDataBinding = (ErrorDataViewBinding) bindings[15];
        setContainedBinding(this.errorDataBinding);
        this.titleText.setTag(null);
        this.episodeList.setTag(null);
        this.subtitleText.setTag(null);
        this.playIcon.setTag(null);
        this.loadingContainer.setTag(null);
        this.durationText.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same root returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first full bind; nothing is written to the
        // views before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: pending bits are replaced by the single full-refresh
                // bit, which every group mask in executeBindings includes.
                mDirtyFlags = 0x4000L;
        }
        // Child bindings are invalidated too, so their own views are fully rebound on the next
        // pass.
        footerBinding.invalidateAll();
        contentBinding.invalidateAll();
        headerBinding.invalidateAll();
        authButtonBinding.invalidateAll();
        errorDataBinding.invalidateAll();
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the writers use; children are only asked when this
        // binding has nothing pending.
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
        if (authButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (errorDataBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all six child bindings are clean.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to every child lets LiveData inside the included layouts observe with
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        authButtonBinding.setLifecycleOwner(lifecycleOwner);
        errorDataBinding.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BindingVariables.viewModel is handled; for any other id nothing is stored and false
        // tells the caller the variable is unknown here.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setDetailsViewModel((ShowDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailsViewModel(@Nullable ShowDetailsViewModel DetailsViewModel) {
        // Registering in slot 12 routes later whole-object changes of the view model to
        // onChangeDetailsViewModel; passing null or a new model removes the previous registration.
        updateRegistration(12, DetailsViewModel);
        this.viewModel = DetailsViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every group mask, so a new view model recomputes every group, as a
            // full refresh does except for the constant values written under 0x4000 alone.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // Flags accumulate until the pass runs, so several setter calls before it are handled in
        // one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration;
        // each case casts to the type registered there and its handler sets bit 1 << slot, e.g.
        // slot 11 (favorite flag) sets 0x800.
        switch (localFieldId) {
            case 0 :
                return onSectionsChanged((MutableLiveData<List<Section>>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDetailsData((MutableLiveData<HeroSection>) object, fieldId);
            case 3 :
                return onChangeHeroTitleData((MutableLiveData<PageData>) object, fieldId);
            case 4 :
                return onChangeActionState((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 5 :
                return onChangeVisibilityFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeToolbarBinding((ImageTitleBinding) object, fieldId);
            case 7 :
                return onChangeActionStateValue((ErrorViewModel) object, fieldId);
            case 8 :
                return onChangeBffViewModel((BffViewModel) object, fieldId);
            case 9 :
                return onChangeFeaturedImageBinding((AuthButtonsBaseBinding) object, fieldId);
            case 10 :
                return onChangeLoadingButtonBinding((SeriesDetailBinding) object, fieldId);
            case 11 :
                return onChangeFavoriteFlag((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeDetailsViewModel((ShowDetailsViewModel) object, fieldId);
            case 13 :
                return onChangeVideoItemBinding((BffHeaderBinding) object, fieldId);
        }
        // Unknown slots request no rebind.
        return false;
    }
    private boolean onSectionsChanged(MutableLiveData<List<Section>> Sections, int fieldId) {
        // Like every handler below, only a whole-object notification (_all) marks the bit; a
        // notification for a single property id returns false and causes no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean FeaturedLoadingFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsData(MutableLiveData<HeroSection> DetailsData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroTitleData(MutableLiveData<PageData> HeroTitleData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionState(MutableLiveData<ErrorViewModel> ActionState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityFlag(ObservableBoolean PlaybackButtonVisibleFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ImageTitleBinding ToolbarBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 watches the current ErrorViewModel object itself, while slot 4 watches the LiveData
     * that holds it.
     */
    private boolean onChangeActionStateValue(ErrorViewModel ActionState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the same view model object, registered as a BffViewModel by the sections group.
     */
    private boolean onChangeBffViewModel(BffViewModel BffViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeaturedImageBinding(AuthButtonsBaseBinding FeaturedImageBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingButtonBinding(SeriesDetailBinding LoadingButtonBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteFlag(ObservableBoolean FavoriteFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x1000 with setDetailsViewModel, so a whole-object change inside the view model
     * refreshes every group.
     */
    private boolean onChangeDetailsViewModel(ShowDetailsViewModel DetailsViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoItemBinding(BffHeaderBinding VideoItemBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Zeroing inside the lock means a change arriving while this pass runs sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works on one view model even if the setter runs meanwhile.
        ShowDetailsViewModel viewModel = this.viewModel;
        SecondaryClickListener secondaryListener;
        PrimaryClickListener primaryListener;
        HeroSection heroSection;
        String title;
        boolean hasSmartTile;
        boolean titleLogoMissing;
        Drawable favoriteDrawable;
        List sections;
        boolean notLoading;
        String shortTitle;
        BffImage titleLogo;
        ItemEventRelay<VideoItem> itemEventRelay;
        float overlayOpacity;
        boolean loading;
        String secondaryTitle;
        int tileVisibility;
        BffImage videoImage;
        VideoItem videoItem;
        ErrorViewModel errorViewModel;
        boolean playbackButtonHidden;
        boolean outOfPackage;
        String label;
        ShowDetailsViewModel bffViewModel;

        // 0x59bf is the union of all group masks below; bits 0x40, 0x200, 0x400 and 0x2000 are not
        // in it, so a change reported only in those slots computes nothing and only runs the child
        // passes at the end.
        if ((dirtyFlags & 0x59bfL) != 0L) {
            // Listeners and the item relay are recomputed only on a full refresh or a new view
            // model, since they depend on nothing observable.
            if ((dirtyFlags & 0x5000L) != 0L) {
                io.reactivex.subjects.PublishSubject<View> primaryClickSubject;
                io.reactivex.subjects.PublishSubject<View> secondaryClickSubject;
                // With no view model, both subjects and the relay are null, which clears the two
                // click listeners when applied.
                if (viewModel != null) {
                    primaryClickSubject = viewModel.onSeasonListClicked();
                    secondaryClickSubject = viewModel.onSeasonEpisodeClicked();
                    itemEventRelay = viewModel.getItemEventRelay();
                } else {
                    primaryClickSubject = null;
                    secondaryClickSubject = null;
                    itemEventRelay = null;
                }
                if (primaryClickSubject != null) {
                    PrimaryClickListener listener = this.primaryClickListener;
                    if (listener == null) {
                        listener = new PrimaryClickListener();
                        this.primaryClickListener = listener;
                    }
                    // setClickSubject returns null for a null subject, so the view then gets no
                    // listener instead of one forwarding to nothing.
                    primaryListener = listener.setClickSubject(primaryClickSubject);
                } else {
                    primaryListener = null;
                }
                if (secondaryClickSubject != null) {
                    SecondaryClickListener listener = this.secondaryClickListener;
                    if (listener == null) {
                        listener = new SecondaryClickListener();
                        this.secondaryClickListener = listener;
                    }
                    secondaryListener = listener.setClickSubject(secondaryClickSubject);
                } else {
                    secondaryListener = null;
                }
            } else {
                primaryListener = null;
                secondaryListener = null;
                itemEventRelay = null;
            }
            // 0x5101 combines the sections LiveData (0x1), the view model as BffViewModel (0x100)
            // and a new or refreshed view model (0x5000).
            if ((dirtyFlags & 0x5101L) != 0L) {
                LiveData sectionsData;
                if (viewModel != null) {
                    sectionsData = viewModel.getSections();
                    bffViewModel = viewModel;
                } else {
                    bffViewModel = null;
                    sectionsData = null;
                }
                // Re-registering each pass moves observation to the LiveData the current view
                // model returns; null leaves slot 0 unobserved.
                updateLiveDataRegistration(0, sectionsData);
                updateRegistration(8, bffViewModel);
                // Only the current value is read; a later value posted to this LiveData fires slot
                // 0 and brings the pass back here.
                if (sectionsData != null) {
                    sections = (List) sectionsData.getValue();
                } else {
                    sections = null;
                }
            } else {
                bffViewModel = null;
                sections = null;
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                ObservableBoolean loadingFlag;
                if (viewModel != null) {
                    loadingFlag = viewModel.getLoadingFlag();
                } else {
                    loadingFlag = null;
                }
                updateRegistration(1, loadingFlag);
                if (loadingFlag != null) {
                    loading = loadingFlag.get();
                } else {
                    loading = false;
                }
                // A null flag counts as not loading, so notLoading becomes true.
                notLoading = !loading;
            } else {
                notLoading = false;
                loading = false;
            }
            long heroFlags = dirtyFlags & 0x5004L;
            // Walks view model, hero LiveData, HeroSection, HeroData, smart tile and tile data;
            // each missing link makes every later value null, false or 0.
            if (heroFlags != 0L) {
                LiveData heroData;
                if (viewModel != null) {
                    heroData = viewModel.getHeroData();
                } else {
                    heroData = null;
                }
                updateLiveDataRegistration(2, heroData);
                if (heroData != null) {
                    heroSection = (HeroSection) heroData.getValue();
                } else {
                    heroSection = null;
                }
                HeroData heroSectionData;
                if (heroSection != null) {
                    heroSectionData = heroSection.getData();
                } else {
                    heroSectionData = null;
                }
                SmartTileItem smartTile;
                // Example: a hero without a smart tile gives hasSmartTile false, a null video item
                // and label, and tileVisibility INVISIBLE.
                if (heroSectionData != null) {
                    title = heroSectionData.getTitle();
                    secondaryTitle = heroSectionData.getSecondaryTitle();
                    smartTile = heroSectionData.getSmartTile();
                } else {
                    smartTile = null;
                    title = null;
                    secondaryTitle = null;
                }
                SmartTileData smartTileData;
                if (smartTile != null) {
                    smartTileData = smartTile.getData();
                } else {
                    smartTileData = null;
                }
                if (smartTile != null) {
                    hasSmartTile = true;
                } else {
                    hasSmartTile = false;
                }
                if (heroFlags != 0L) {
                    dirtyFlags |= hasSmartTile ? 262144L : 131072L;
                }
                if (smartTileData != null) {
                    videoItem = smartTileData.getVideoItem();
                    label = smartTileData.getLabel();
                } else {
                    videoItem = null;
                    label = null;
                }
                // VISIBLE when a smart tile exists, otherwise INVISIBLE
                if (hasSmartTile) {
                    tileVisibility = View.VISIBLE;
                } else {
                    tileVisibility = View.INVISIBLE;
                }
                // The three tile values are asked of the view model with the video item as found,
                // which is null whenever the hero has no smart tile data.
                if (viewModel != null) {
                    overlayOpacity = viewModel.getOverlayOpacity(videoItem);
                    outOfPackage = viewModel.isOutOfPackage(videoItem);
                    videoImage = viewModel.getVideoItemImage(videoItem);
                } else {
                    overlayOpacity = 0.0F;
                    outOfPackage = false;
                    videoImage = null;
                }
            } else {
                videoItem = null;
                label = null;
                heroSection = null;
                hasSmartTile = false;
                title = null;
                overlayOpacity = 0.0F;
                secondaryTitle = null;
                tileVisibility = 0;
                outOfPackage = false;
                videoImage = null;
            }
            // Only the title logo and short title are taken from the page data.
            if ((dirtyFlags & 0x5008L) != 0L) {
                LiveData pageLiveData;
                if (viewModel != null) {
                    pageLiveData = viewModel.getPageData();
                } else {
                    pageLiveData = null;
                }
                updateLiveDataRegistration(3, pageLiveData);
                PageData pageData;
                if (pageLiveData != null) {
                    pageData = (PageData) pageLiveData.getValue();
                } else {
                    pageData = null;
                }
                if (pageData != null) {
                    titleLogo = pageData.getTitleLogo();
                    shortTitle = pageData.getShortTitle();
                } else {
                    shortTitle = null;
                    titleLogo = null;
                }
                // True when the page has no logo or there is no page data at all; it drives the
                // subtitle's visibility below.
                titleLogoMissing = titleLogo == null;
            } else {
                shortTitle = null;
                titleLogo = null;
                titleLogoMissing = false;
            }
            // 0x5090 reacts both to a new value in the error LiveData (0x10) and to a change
            // inside the current ErrorViewModel (0x80).
            if ((dirtyFlags & 0x5090L) != 0L) {
                LiveData errorData;
                if (viewModel != null) {
                    errorData = viewModel.getErrorViewModel();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(4, errorData);
                if (errorData != null) {
                    errorViewModel = (ErrorViewModel) errorData.getValue();
                } else {
                    errorViewModel = null;
                }
                // Registering the value itself in slot 7 makes a whole-object change of the
                // current ErrorViewModel mark 0x80; a null value leaves slot 7 unobserved.
                updateRegistration(7, errorViewModel);
            } else {
                errorViewModel = null;
            }
            if ((dirtyFlags & 0x5020L) != 0L) {
                ObservableBoolean playbackFlag;
                if (viewModel != null) {
                    playbackFlag = viewModel.getPlaybackButtonVisibleFlag();
                } else {
                    playbackFlag = null;
                }
                updateRegistration(5, playbackFlag);
                // Inverted: a missing flag or a false value both give true here.
                playbackButtonHidden = !(playbackFlag != null ? playbackFlag.get() : false);
            } else {
                playbackButtonHidden = false;
            }
            // Example: toggling only the favorite flag fires slot 11, so dirtyFlags is 0x800; this
            // group and the poster image step run, while every other apply step, whose mask lacks
            // 0x800, is skipped.
            long favoriteFlags = dirtyFlags & 0x5800L;
            if (favoriteFlags != 0L) {
                ObservableBoolean favoriteFlag;
                if (viewModel != null) {
                    favoriteFlag = viewModel.getFavoriteFlag();
                } else {
                    favoriteFlag = null;
                }
                updateRegistration(11, favoriteFlag);
                boolean isFavorite;
                if (favoriteFlag != null) {
                    isFavorite = favoriteFlag.get();
                } else {
                    isFavorite = false;
                }
                if (favoriteFlags != 0L) {
                    dirtyFlags |= isFavorite ? 65536L : 32768L;
                }
                // posterImage only supplies the context to resolve the drawable; the selected icon
                // is used while the flag is true.
                favoriteDrawable = ViewDataBinding.getDrawableFromResource(posterImage,
                        isFavorite ? R.drawable.ic_fav_plus_selected : R.drawable.ic_fav_plus);
            } else {
                favoriteDrawable = null;
            }
        } else {
            // Every apply mask below is a subset of 0x59bf, so none of these defaults is ever
            // written to a view.
            itemEventRelay = null;
            videoImage = null;
            outOfPackage = false;
            overlayOpacity = 0.0F;
            primaryListener = null;
            videoItem = null;
            secondaryTitle = null;
            secondaryListener = null;
            heroSection = null;
            hasSmartTile = false;
            tileVisibility = 0;
            label = null;
            title = null;
            playbackButtonHidden = false;
            notLoading = false;
            titleLogoMissing = false;
            loading = false;
            favoriteDrawable = null;
            bffViewModel = null;
            errorViewModel = null;
            sections = null;
            titleLogo = null;
            shortTitle = null;
        }
        // Each apply step uses the same mask as its compute step, so views are written only with
        // values computed in this pass.
        if ((dirtyFlags & 0x5000L) != 0L) {
            this.backgroundImage.setOnClickListener(primaryListener);
            this.headerBinding.setItemEventRelay(itemEventRelay);
            this.contentBinding.setItemEventRelay(itemEventRelay);
            this.posterImage.setOnClickListener(secondaryListener);
        }
        // headerBinding and contentBinding receive the same tile values, and the footer receives
        // the whole HeroSection.
        if ((dirtyFlags & 0x5004L) != 0L) {
            this.headerBinding.setImage(videoImage);
            this.headerBinding.setOutOfPackage(outOfPackage);
            this.headerBinding.setOverlayOpacity(overlayOpacity);
            this.headerBinding.setVideoItem(videoItem);
            this.contentBinding.setImage(videoImage);
            this.contentBinding.setOutOfPackage(outOfPackage);
            this.contentBinding.setOverlayOpacity(overlayOpacity);
            this.contentBinding.setVideoItem(videoItem);
            this.footerBinding.setResource(heroSection);
            TextViewBindingAdapter.setText(this.titleText, secondaryTitle);
            // The episode list's top padding is set from the loading container and whether a smart
            // tile is shown.
            ShowDetailsViewsBindingAdapter.setTopPaddingFromView(this.episodeList, this.loadingContainer, hasSmartTile);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            this.loadingContainer.setVisibility(tileVisibility);
            TextViewBindingAdapter.setText(this.durationText, label);
            this.actionBinding.setTitle(title);
        }
        // These values depend on no input, so they are written only on a full refresh.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.headerBinding.setEnabled(true);
            this.headerBinding.setLoading(true);
            this.contentBinding.setSelected(true);
            this.contentBinding.setShowLoading(true);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            this.headerBinding.setVisible(loading);
            // The content binding is enabled exactly when loading is false.
            this.contentBinding.setEnabled(Boolean.valueOf(notLoading));
        }
        if ((dirtyFlags & 0x5800L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.posterImage, favoriteDrawable);
        }
        // The footer gets the view model registered in slot 8, or null when none is set.
        if ((dirtyFlags & 0x5100L) != 0L) {
            this.footerBinding.setBffViewModel(bffViewModel);
        }
        if ((dirtyFlags & 0x5020L) != 0L) {
            // The frame's visibility and the auth button's loading state both follow the inverted
            // playback flag.
            this.frameLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(playbackButtonHidden));
            this.authButtonBinding.setLoading(playbackButtonHidden);
        }
        if ((dirtyFlags & 0x5090L) != 0L) {
            this.errorDataBinding.setViewModel(errorViewModel);
        }
        // Sections and view model are sent to the episode list together, so a change to either
        // resends both.
        if ((dirtyFlags & 0x5101L) != 0L) {
            BffSectionsBindingAdapter.setSections(this.episodeList, sections, bffViewModel);
        }
        if ((dirtyFlags & 0x5008L) != 0L) {
            this.subtitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleLogoMissing));
            ImageView titleLogoView = this.playIcon;
            ImageBindingAdapter.setFitBffImageHeightOrWidthLeftAligned(titleLogoView, titleLogo,
                    titleLogoView.getResources().getDimension(R.dimen.show_detail_hero_title_image_max_width),
                    this.playIcon.getResources().getDimension(R.dimen.show_detail_hero_title_image_max_height));
            // setContentDescription exists from API level 4, hence the check.
            if (getBuildSdkInt() >= 4) {
                this.playIcon.setContentDescription(shortTitle);
            }
        }
        // Children run after their variables were set above, so they bind the new values in this
        // same pass and also flush their own pending changes.
        executeBindingsOn(footerBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(authButtonBinding);
        executeBindingsOn(errorDataBinding);
        executeBindingsOn(actionBinding);
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * Subject of the current view model; replaced whenever executeBindings recomputes
         * listeners.
         */
        private io.reactivex.subjects.PublishSubject<android.view.View> value0;
        public PrimaryClickListener setClickSubject(io.reactivex.subjects.PublishSubject<android.view.View> value) {
            value0 = value;
            return value0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click emits the clicked view to the subject's current subscribers.
            value0.onNext(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private io.reactivex.subjects.PublishSubject<android.view.View> value2;
        /**
         * Same scheme as PrimaryClickListener, serving the poster image with the view model's
         * second subject.
         */
        public SecondaryClickListener setClickSubject(io.reactivex.subjects.PublishSubject<android.view.View> value) {
            value2 = value;
            return value2 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value2.onNext(arg0);
        }
    }
}
