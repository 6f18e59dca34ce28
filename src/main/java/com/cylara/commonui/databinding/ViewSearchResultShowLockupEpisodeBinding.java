/*
 * Binds one episode search result. It turns the hit's included entities into an air date, episode
 * title, season/episode footer, lock badge and brand logo, asks the search view model whether the
 * episode is watched and how far, and styles a status badge from the video's live flag and flag
 * string. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, derives values only for the groups whose bits are set, and
 * pushes them into its own views and four included bindings. Clicks on the root go through
 * IndexedClickListener to onItemClick, which forwards the current video, entities and hit to the
 * click handler.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters3.BadgeBindingAdapter;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.Video;

public class ViewSearchResultShowLockupEpisodeBinding extends SearchResultBinding6 implements IndexedClickListener.ClickCallback {

    /**
     * Thirteen binding slots: index 0 is the root ConstraintLayout, which includes the progress,
     * watched-layer and dim-overlay layouts at slots 10 to 12. Index 2 is the FrameLayout that
     * includes the brand logo at slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id alone, so mapBindings receives null here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 progress binding, 0x2 view model, 0x4 video, 0x8 image, 0x10 included
     * entities, 0x20 enabled, 0x40 alpha, 0x80 hit, 0x100 click handler, 0x200 live flag, 0x400
     * flag string, 0x800 full rebind. Bits from 0x1000 upward are set only on the local copy
     * inside executeBindings. The field starts as all ones until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @Nullable
    private final VisibleBinding watchedLayerBinding;
    @Nullable
    private final DimOverlayBinding dimOverlayBinding;
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    @NonNull
    private final TextView statusText;
    /**
     * A single listener instance is created in the constructor with id 1, and it calls back into
     * onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"view_progress_watched", "view_watched_layer_search", "bff_brand_in_package_dim_overlay"},
                new int[]{10, 11, 12},
                new int[]{LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_search, LayoutIds.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(2,
                new String[]{"brand_tile_logo_view"},
                new int[]{9},
                new int[]{LayoutIds.brand_tile_logo_view});
        sViewsWithIds = null;
    }

    public ViewSearchResultShowLockupEpisodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 13-slot array described by sIncludes
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultShowLockupEpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observer slots handled in onFieldChange.
        // bindings[10], the included progress layout, goes to the superclass as its
        // ItemStateBinding.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[2]
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (com.cylara.commonui.databinding.ItemStateBinding) bindings[10]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.container.setTag(null);
        this.title.setTag(null);
        this.logo.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.watchedLayerBinding = (VisibleBinding) bindings[11];
        // Registers this binding as the container of each included binding, so a rebind requested
        // by a child is routed through this binding.
        setContainedBinding(this.watchedLayerBinding);
        this.dimOverlayBinding = (DimOverlayBinding) bindings[12];
        setContainedBinding(this.dimOverlayBinding);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[9];
        setContainedBinding(this.brandLogoBinding);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.caption.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickCallback = new IndexedClickListener(this, 1);
        // Schedules the first pass with every group dirty, so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x800 is part of every group mask tested in
            // executeBindings, so this one bit forces every group to recompute.
            mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated as well.
        brandLogoBinding.invalidateAll();
        progressView.invalidateAll();
        watchedLayerBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then each included binding; pending work in
            // any of them counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a layout variable id to its typed setter. An id this layout does not declare
        // returns false and leaves state untouched.
        boolean variableSet = true;
        if (BindingVariables.image == variableId) {
            setImage((String) variable);
        } else if (BindingVariables.includedEntities == variableId) {
            setIncludedEntities((AlgoliaIncludedEntities) variable);
        } else if (BindingVariables.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingVariables.alpha == variableId) {
            setAlpha((Float) variable);
        } else if (BindingVariables.hit == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (BindingVariables.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BindingVariables.searchViewModel == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        } else if (BindingVariables.video == variableId) {
            setVideo((Video) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        // Every setter here follows the same order: store the field, set its dirty bit under the
        // lock, notify observers of the bindable property, then schedule a pass. Storing first
        // means any pass reads the new value.
        this.image = Image;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.image);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
        this.watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        this.dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 for the view model and 2 for the
        // video. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewProgressBinding((ItemStateBinding) object, fieldId);
            case 1:
                return onChangeViewModel((SearchViewModel) object, fieldId);
            case 2:
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewProgressBinding(ItemStateBinding ViewProgressBinding, int fieldId) {
        // Only a change of the whole object (_all) is tracked for this slot; any specific property
        // id returns false and triggers nothing.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVideo(Video Video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // Property-specific changes set narrower bits. liveFlag redoes only the badge colours and
        // flagString only the badge visibility, without recomputing entity-based views.
        if (fieldId == BindingVariables.liveFlag) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == BindingVariables.flagString) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIncludedEntities(@Nullable AlgoliaIncludedEntities IncludedEntities) {
        this.includedEntities = IncludedEntities;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.includedEntities);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }

    public void setAlpha(float Alpha) {
        this.alpha = Alpha;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.alpha);
        super.requestRebind();
    }

    @Override
    public void setHit(@Nullable AlgoliaHit Hit) {
        // The hit is read only at click time in onItemClick, so no view update tests its bit 0x80.
        this.hit = Hit;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.hit);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        // Like the hit, the click handler is used only in onItemClick, so no view update tests bit
        // 0x100.
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        // Moves the slot-1 observer from the previous view model to this one, so later
        // whole-object changes on it reach onChangeViewModel.
        updateRegistration(1, SearchViewModel);
        this.searchViewModel = SearchViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.searchViewModel);
        super.requestRebind();
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Moves the slot-2 observer to the new video, so its liveFlag and flagString changes reach
        // onChangeVideo.
        updateRegistration(2, Video);
        this.video = Video;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so setters called during this pass set fresh bits
            // and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String imageImage = image;
        AlgoliaIncludedEntities includedEntitiesIncludedEntities = includedEntities;
        boolean enabledEnabled = enabled;
        float alphaAlpha = alpha;
        SearchViewModel searchViewModelSearchViewModel = searchViewModel;
        Video videoVideo = video;
        boolean hasProgress = true;
        String videoGetFlagString = null;
        boolean booleanFalse = false;
        boolean hasEntities;
        float progressDataFloat;
        boolean notWatched;
        boolean brandShouldShowBrandLogo;
        boolean algoliaVideoIsWatchedBoolean;
        String algoliaBrandDisplayTitle;
        String episegmentTitle;
        boolean lockBadgeIncludedEntities;
        String stringFormatSearchSeasonEpisodeValueOf;
        long episegmentAirDate;
        String logoUrl;
        // Entity and view-model group: runs when included entities (0x10), the view model (0x2) or
        // a full rebind (0x800) is dirty, because watched state and progress depend on both.
        if ((dirtyFlags & 0x812L) != 0L) {
            long entitiesDirtyFlags = dirtyFlags & 0x810L;
            // Entity-derived texts are computed only when the entities themselves changed. A
            // view-model-only change leaves them at defaults, which are never applied because they
            // are written only under the 0x810 mask below.
            if (entitiesDirtyFlags != 0L) {
                boolean lockBadgeVisible;
                AlgoliaEpisegment episegment;
                AlgoliaSeason season;
                // Null entities give a null episode and season and no lock badge.
                if (includedEntitiesIncludedEntities != null) {
                    lockBadgeVisible = includedEntitiesIncludedEntities.lockBadgeVisible();
                    episegment = includedEntitiesIncludedEntities.getEpisegment();
                    season = includedEntitiesIncludedEntities.getAlgoliaSeason();
                } else {
                    episegment = null;
                    season = null;
                    lockBadgeVisible = false;
                }
                if (entitiesDirtyFlags != 0L) {
                    if (lockBadgeVisible) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                hasEntities = includedEntitiesIncludedEntities != null;
                // The lock icon needs both the entities' flag and a workflow other than TV
                // provider; if either fails, the icon is hidden.
                lockBadgeIncludedEntities = lockBadgeVisible && !CloudPathManager.getInstance().getWorkflow().isTvprovider();
                int episodeNumber;
                if (episegment != null) {
                    episegmentAirDate = episegment.getAirDate();
                    episegmentTitle = episegment.getTitle();
                    episodeNumber = episegment.getEpisodeNumber();
                } else {
                    episegmentAirDate = 0L;
                    episegmentTitle = null;
                    episodeNumber = 0;
                }
                // A missing season or episode formats as 0. For example, season 3 with no episode
                // passes the arguments 3 and 0 to the search_season_episode string.
                int seasonNumber = season != null ? season.getSeasonNumber() : 0;
                // The format string comes from the footer's resources and is formatted in the
                // default locale.
                stringFormatSearchSeasonEpisodeValueOf = String.format(footer.getResources().getString(StringIds.search_season_episode),
                        Integer.valueOf(seasonNumber), Integer.valueOf(episodeNumber));
            } else {
                stringFormatSearchSeasonEpisodeValueOf = null;
                episegmentTitle = null;
                episegmentAirDate = 0L;
                lockBadgeIncludedEntities = false;
                hasEntities = false;
            }
            AlgoliaVideo algoliaIncludedEntitiesAlgoliaVideo;
            // The video is read from the entities outside the entity-only branch because the view
            // model lookups below also run when only the view model changed.
            if (includedEntitiesIncludedEntities != null) {
                algoliaIncludedEntitiesAlgoliaVideo = includedEntitiesIncludedEntities.getAlgoliaVideo();
            } else {
                algoliaIncludedEntitiesAlgoliaVideo = null;
            }
            // Without a view model, the episode counts as unwatched with zero progress.
            if (searchViewModelSearchViewModel != null) {
                algoliaVideoIsWatchedBoolean = searchViewModelSearchViewModel.isVideoWatched(algoliaIncludedEntitiesAlgoliaVideo);
                progressDataFloat = searchViewModelSearchViewModel.getVideoProgress(algoliaIncludedEntitiesAlgoliaVideo);
            } else {
                progressDataFloat = 0.0F;
                algoliaVideoIsWatchedBoolean = false;
            }
            notWatched = !algoliaVideoIsWatchedBoolean;
            // Bit 0x20000 marks unwatched and 0x10000 watched. 0x20000 is read below to decide
            // whether the progress bar is active.
            if ((dirtyFlags & 0x812L) != 0L) {
                if (notWatched) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
            if ((dirtyFlags & 0x810L) != 0L) {
                AlgoliaBrand brandAlgoliaBrand;
                // No video or no brand gives a null title, a null URL and a false show flag. A
                // brand without a white logo still gives a title but a null URL.
                if (algoliaIncludedEntitiesAlgoliaVideo != null) {
                    brandAlgoliaBrand = algoliaIncludedEntitiesAlgoliaVideo.getBrand();
                } else {
                    brandAlgoliaBrand = null;
                }
                AlgoliaImageObject logoImageWhiteBrandLogo;
                if (brandAlgoliaBrand != null) {
                    logoImageWhiteBrandLogo = brandAlgoliaBrand.getWhiteBrandLogo();
                    algoliaBrandDisplayTitle = brandAlgoliaBrand.getDisplayTitle();
                    brandShouldShowBrandLogo = brandAlgoliaBrand.shouldShowBrandLogo();
                } else {
                    logoImageWhiteBrandLogo = null;
                    algoliaBrandDisplayTitle = null;
                    brandShouldShowBrandLogo = false;
                }
                if (logoImageWhiteBrandLogo != null) {
                    logoUrl = logoImageWhiteBrandLogo.getPath();
                } else {
                    logoUrl = null;
                }
            } else {
                algoliaBrandDisplayTitle = null;
                brandShouldShowBrandLogo = false;
                logoUrl = null;
            }
        } else {
            logoUrl = null;
            stringFormatSearchSeasonEpisodeValueOf = null;
            algoliaBrandDisplayTitle = null;
            episegmentTitle = null;
            brandShouldShowBrandLogo = false;
            progressDataFloat = 0.0F;
            episegmentAirDate = 0L;
            lockBadgeIncludedEntities = false;
            notWatched = false;
            hasEntities = false;
            algoliaVideoIsWatchedBoolean = false;
        }
        boolean showFlag;
        int textColor;
        int backgroundColor;
        // Status badge group: video (0x4), live flag (0x200), flag string (0x400) or full rebind.
        if ((dirtyFlags & 0xe04L) != 0L) {
            long liveFlagDirtyFlags = dirtyFlags & 0xa04L;
            if (liveFlagDirtyFlags != 0L) {
                boolean videoIsLiveFlag;
                if (videoVideo != null) {
                    videoIsLiveFlag = videoVideo.isLiveFlag();
                } else {
                    videoIsLiveFlag = false;
                }
                if (liveFlagDirtyFlags != 0L) {
                    if (videoIsLiveFlag) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Live videos get a colorSelected background with white text; all others get a
                // white background with black text.
                backgroundColor = ViewDataBinding.getColorFromResource(statusText, videoIsLiveFlag ? ColorResources.colorSelected : ColorResources.white);
                if (videoIsLiveFlag) {
                    textColor = ViewDataBinding.getColorFromResource(statusText, ColorResources.white);
                } else {
                    textColor = ViewDataBinding.getColorFromResource(statusText, ColorResources.black);
                }
            } else {
                backgroundColor = 0;
                textColor = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                if (videoVideo != null) {
                    videoGetFlagString = videoVideo.getFlagString();
                }
                // The badge is hidden only when the flag string is empty.
                showFlag = !(videoGetFlagString != null ? videoGetFlagString.isEmpty() : false);
            } else {
                showFlag = false;
            }
        } else {
            backgroundColor = 0;
            textColor = 0;
            showFlag = false;
        }
        // hasProgress stays true only when the unwatched bit 0x20000 was set above and progress is
        // above zero. For example, unwatched with progress 0.4 keeps it true, while progress 0 or
        // a watched episode makes it false.
        if ((dirtyFlags & 0x20000L) == 0L || !(progressDataFloat > 0.0F)) {
            hasProgress = false;
        }
        long progressDirtyFlags = dirtyFlags & 0x812L;
        boolean showProgress;
        if (progressDirtyFlags != 0L) {
            // A watched episode never gets an active progress bar; the watched layer is made
            // visible for it instead.
            showProgress = notWatched ? hasProgress : booleanFalse;
        } else {
            showProgress = false;
        }
        // View.setAlpha needs API 11, hence the build check.
        if ((dirtyFlags & 0x840L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.title.setAlpha(alphaAlpha);
            this.subtitle.setAlpha(alphaAlpha);
            this.caption.setAlpha(alphaAlpha);
            this.footer.setAlpha(alphaAlpha);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            TextBindingAdapters.setUnixTimeToDate(this.title, episegmentAirDate);
            TextViewBindingAdapter.setText(this.subtitle, episegmentTitle);
            this.icon.setVisibility(BooleanConversionAdapters.booleanToVisibility(lockBadgeIncludedEntities));
            // Without included entities, the whole result row is hidden.
            this.constraintRoot.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasEntities));
            this.brandLogoBinding.setShowBadge(brandShouldShowBrandLogo);
            this.brandLogoBinding.setBrandTitle(algoliaBrandDisplayTitle);
            this.brandLogoBinding.setLogoUrl(logoUrl);
            TextViewBindingAdapter.setText(this.footer, stringFormatSearchSeasonEpisodeValueOf);
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            // The image is rebound only when the image URL (0x8) changes or on a full rebind. The
            // 16:9 placeholder drawable is handed to the adapter with it.
            ImageBindingAdapters.bindImageUrl(this.logo, imageImage, ViewDataBinding.getDrawableFromResource(this.logo, DrawableIds.placeholder_image_16_9));
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.constraintRoot.setOnClickListener(onClickCallback);
        }
        // The watched layer, progress fraction and active state are set together whenever the view
        // model or entities change.
        if (progressDirtyFlags != 0L) {
            this.watchedLayerBinding.setVisible(algoliaVideoIsWatchedBoolean);
            this.progressView.setFraction(progressDataFloat);
            this.progressView.setActive(showProgress);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            this.dimOverlayBinding.setEnabled(enabledEnabled);
        }
        if ((dirtyFlags & 0xa04L) != 0L) {
            ViewBindingAdapter.setBackground(this.statusText, Converters.convertColorToDrawable(backgroundColor));
            this.statusText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            // Badge content is rebound on any video change or full rebind, but flag-string-only
            // changes update just its visibility.
            BadgeBindingAdapter.bindFlagBadge(this.statusText, videoVideo);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.statusText.setVisibility(BooleanConversionAdapters.booleanToVisibility(showFlag));
        }
        // Runs the included layouts' pending bindings now, so they show the values set above in
        // this same pass.
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(progressView);
        executeBindingsOn(watchedLayerBinding);
        executeBindingsOn(dimOverlayBinding);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The fields are read at click time, so the click uses whatever video, entities and hit
        // were last set, even if no rebind has run since.
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler callbackSearchClickHandlerLocalVarClickHandler = clickHandler;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntitiesInner = includedEntities;
        com.cylara.logic.model.Video videoInner = video;
        com.cylara.logic.model.AlgoliaHit hitInner = hit;
        boolean clickHandlerAndroidDatabindingAndroidDatabindingContainedBindingPojoObjectObjectAndroidDatabindingContainedBindingPojoObjectObjectAndroidDatabindingContainedBindingPojoObjectObject = (callbackSearchClickHandlerLocalVarClickHandler != null);
        // With no handler set, the click does nothing.
        if (clickHandlerAndroidDatabindingAndroidDatabindingContainedBindingPojoObjectObjectAndroidDatabindingContainedBindingPojoObjectObjectAndroidDatabindingContainedBindingPojoObjectObject) {
            callbackSearchClickHandlerLocalVarClickHandler.onVideoClick(view, videoInner, includedEntitiesInner, hitInner);
        }
    }

    public void setOutOfPackage(boolean OutOfPackage) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.outOfPackage = OutOfPackage;
    }

    public void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel ViewModel) {
        // Like setOutOfPackage, this only stores the value.
        this.viewModel = ViewModel;
    }

    public void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities IncludedEntity) {
        this.includedEntity = IncludedEntity;
    }
}
