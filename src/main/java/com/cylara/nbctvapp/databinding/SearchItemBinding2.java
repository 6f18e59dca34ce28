/*
 * Binds one search result card on a TV screen. Each setter stores a value, such as the result's
 * entities, video, view model, image, query text, listeners, alpha or selection, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and derives
 * the season/episode text, air date, brand logo values, watched state, progress and flag
 * visibility. It pushes only the parts whose bits are set into the card's views and its six
 * included child bindings. The view model and video are observed, so their change notifications
 * come back through onFieldChange as more dirty bits, and a card click goes through mCallback1 to
 * onItemClick.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.databinding.ItemStateBinding;
import com.cylara.commonui.databinding.VisibleBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.Video;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Implementing ItemClickHandler lets the ClickListener built in the constructor call back into
 * onItemClick with listener id 1.
 */
public class SearchItemBinding2 extends SearchBinding2 implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    /**
     * Maps each parent view slot to the layouts included inside it and the binding slots those
     * includes occupy; filled once in the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by resource id; every view and child binding comes from the
     * slot array built by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Included layout in slot 12, whose setVisible receives the watched state.
     */
    @Nullable
    private final VisibleBinding mboundView12;
    /**
     * Included layout in slot 13; it receives the video and the computed flag visibility through
     * setPosition.
     */
    @Nullable
    private final ViewFlagItemContainerBinding mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Included layout in slot 14, which receives the same video as slot 13.
     */
    @Nullable
    private final com.cylara.nbctvapp.databinding.SigninEpisodeBinding mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Included layout in slot 15, which receives the selected state.
     */
    @Nullable
    private final com.cylara.nbctvapp.databinding.ComponentBinding mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Brand logo include in slot 10; it receives the brand title, white logo path and badge flag
     * derived from the entities' video brand.
     */
    @Nullable
    private final BrandLogoBinding3 mcontainedBinding10;

    /**
     * Bit per input: 0x1 progress child, 0x2 view model, 0x4 video, 0x8 image, 0x10 entities, 0x20
     * query text, 0x40 focus listener, 0x80 selected, 0x100 alpha, 0x200 search hit, 0x400 click
     * handler, 0x800 video field 259, 0x1000 full invalidate. Starts at -1 with every bit set
     * until the constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1;

    static {
        // Sixteen slots, matching the 16 passed to mapBindings, so binding indices run 0 to 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Inside view slot 1 the progress, watched-layer and flag layouts fill slots 11, 12 and
        // 13; slot 11 becomes the progressBar passed to the superclass.
        sIncludes.setIncludes(1,
            new String[]{"view_progress_watched", "view_watched_layer_search", "view_flag_item_container"},
            new int[]{11, 12, 13},
            new int[]{com.nbcu.tve.oxygentv.androidtv.R.layout.view_progress_watched, com.nbcu.tve.oxygentv.androidtv.R.layout.view_watched_layer_search, com.nbcu.tve.oxygentv.androidtv.R.layout.view_flag_item_container});
        // The brand logo layout sits inside the frame in slot 3 and is stored in slot 10.
        sIncludes.setIncludes(3,
            new String[]{"brand_tile_logo_view"},
            new int[]{10},
            new int[]{com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
        // The sign-in episode layout sits inside the frame in slot 4 and is stored in slot 14.
        sIncludes.setIncludes(4,
            new String[]{"view_signin_episode"},
            new int[]{14},
            new int[]{com.nbcu.tve.oxygentv.androidtv.R.layout.view_signin_episode});
        // The dim overlay layout sits inside the frame in slot 5 and is stored in slot 15.
        sIncludes.setIncludes(5,
            new String[]{"bff_brand_in_package_dim_overlay"},
            new int[]{15},
            new int[]{com.nbcu.tve.oxygentv.androidtv.R.layout.bff_brand_in_package_dim_overlay});
        sViewsWithIds = null;
    }


    /**
     * mapBindings walks the root into a 16-element array using sIncludes, and the private
     * constructor then casts each slot to its view or child binding type.
     */
    public SearchItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 8, 2, 9, 7 and 6 become the brand frame, meta text, poster, title, result count
        // and season text, and slot 11 becomes the progress child binding.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (ItemStateBinding) bindings[11]
            );
        // Tags are cleared on each bound view once it has been picked out of the slot array.
        this.layoutBrandTitle.setTag(null);
        this.metaText.setTag(null);
        this.poster.setTag(null);
        this.titleText.setTag(null);
        this.txtResultCount.setTag(null);
        this.txtSeaon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (VisibleBinding) bindings[12];
        // Registering each included binding as contained ties it to this parent binding, so later
        // calls can reach it as a child.
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ViewFlagItemContainerBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mcontainedBinding10 = (BrandLogoBinding3) bindings[10];
        setContainedBinding(this.mcontainedBinding10);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView14 = (com.cylara.nbctvapp.databinding.SigninEpisodeBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView15 = (com.cylara.nbctvapp.databinding.ComponentBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        // Sets the dirty bits to 0x1000, which every mask in executeBindings includes, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and executeBindings both read and write.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Each child is invalidated as well, because a full rebind of the card must also refresh
        // the included layouts.
        mcontainedBinding10.invalidateAll();
        progressBar.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or any one of the six children has
        // its own; the first hit returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mcontainedBinding10.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each numeric variable id to its typed setter; an unknown id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (63 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (128 == variableId) {
            setIncludedEntities((com.cylara.logic.model.AlgoliaIncludedEntities) variable);
        }
        else if (363 == variableId) {
            setQueryText((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setFocusChangeListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (224 == variableId) {
            // The cast unboxes a Boolean, so passing null here throws NullPointerException.
            setSelected((boolean) variable);
        }
        else if (43 == variableId) {
            // The Float is unboxed when it is passed to the float parameter, so a null value
            // throws NullPointerException.
            setAlphaValue(
                (java.lang.Float) variable
            );
        }
        else if (94 == variableId) {
            setSearchHit(
                (com.cylara.logic.model.AlgoliaHit) variable
            );
        }
        else if (89 == variableId) {
            setClickHandler(
                (SearchClickHandler) variable
            );
        }
        else if (75 == variableId) {
            setSearchViewModel(
                (SearchViewModel) variable
            );
        }
        else if (138 == variableId) {
            setVideo(
                (com.cylara.logic.model.Video) variable
            );
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of the variable id, then request a rebind that eventually runs
     * executeBindings.
     */
    public void setImage(@Nullable String image) {
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities) {
        this.mIncludedEntities = includedEntities;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setQueryText(@Nullable String queryText) {
        this.mQueryText = queryText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    public void setFocusChangeListener(@Nullable View.OnFocusChangeListener focusChangeListener) {
        this.mFocusChangeListener = focusChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    public void setAlphaValue(float alphaValue) {
        this.mAlphaValue = alphaValue;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setSearchHit(@Nullable AlgoliaHit searchHit) {
        this.mSearchHit = searchHit;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel viewModel) {
        // Registers the view model under local field id 1, so its change notifications reach
        // onFieldChange case 1 and set bit 0x2 again.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Registers the video under local field id 2; onChangeVideo separates a whole-object
        // change from a change to field 259.
        updateRegistration(2, video);
        this.mVideo = video;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to every child binding so the included layouts observe
        // with the same owner as the card.
        super.setLifecycleOwner(lifecycleOwner);
        mcontainedBinding10.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration; 0 is the progress child, 1
        // the view model and 2 the video, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgressBinding((ItemStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
            case 2 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProgressBinding(ItemStateBinding LayoutProgressBinding, int fieldId) {
        // Field id 0 is treated as a change of the whole object, so bit 0x1 is set and the change
        // is accepted.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // A whole view-model change reuses bit 0x2, the same bit set by setSearchViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // marks bits for the next pass and does not lose them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works on a consistent set of values.
        java.lang.String image = mImage;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntities = mIncludedEntities;
        java.lang.String queryText = mQueryText;
        android.view.View.OnFocusChangeListener focusChangeListener = mFocusChangeListener;
        boolean selected = mSelected;
        float alphaValue = mAlphaValue;
        SearchViewModel viewModel = mViewModel;
        com.cylara.logic.model.Video video = mVideo;
        String videoFlag = null;
        // Bits 0x10, 0x2 and 0x1000 mark this block: a new entity set, a new view model or a full
        // invalidate all change the watched state.
        long includedEntitiesDirtyFlags = dirtyFlags & 0x1012L;
        boolean includedEntitiesNotNull;
        float viewModelGetWatchedRatio;
        boolean notWatched;
        String seasonEpisodeText;
        boolean viewModelWatched;
        String brandDisplayTitle;
        long episegmentAirDate;
        String episegmentTitle;
        boolean brandShouldShowBrandLogo;
        String brandWhiteBrandLogoPath;
        if (includedEntitiesDirtyFlags != 0) {
            // Text, air date and brand values depend only on the entities, so a view-model change
            // alone (bit 0x2) skips this part.
            if ((dirtyFlags & 0x1010L) != 0) {
                AlgoliaEpisegment includedEntitiesEpisegment;
                AlgoliaSeason includedEntitiesAlgoliaSeason;
                if (includedEntities != null) {
                    includedEntitiesEpisegment = includedEntities.getEpisegment();
                    includedEntitiesAlgoliaSeason = includedEntities.getAlgoliaSeason();
                } else {
                    includedEntitiesEpisegment = null;
                    includedEntitiesAlgoliaSeason = null;
                }
                // Feeds the card's root visibility, so a null entity set hides or shows the card
                // through booleanToVisibility.
                includedEntitiesNotNull = includedEntities != null;
                int episodeNumber;
                if (includedEntitiesEpisegment != null) {
                    episegmentAirDate = includedEntitiesEpisegment.getAirDate();
                    episegmentTitle = includedEntitiesEpisegment.getTitle();
                    episodeNumber = includedEntitiesEpisegment.getEpisodeNumber();
                } else {
                    // With no episegment the air date falls back to 0, the title to null and the
                    // episode number to 0.
                    episegmentAirDate = 0L;
                    episegmentTitle = null;
                    episodeNumber = 0;
                }
                // A missing season gives season number 0. For example, season 2 and episode 5 pass
                // (2, 5) to the format string resource, and no entities at all pass (0, 0).
                int seasonNumber = includedEntitiesAlgoliaSeason != null ? includedEntitiesAlgoliaSeason.getSeasonNumber() : 0;
                seasonEpisodeText = String.format(this.txtSeaon.getResources().getString(R.string.search_season_episode),
                        seasonNumber, episodeNumber);
            } else {
                episegmentAirDate = 0L;
                seasonEpisodeText = null;
                episegmentTitle = null;
                includedEntitiesNotNull = false;
            }
            AlgoliaVideo includedEntitiesVideo;
            if (includedEntities != null) {
                includedEntitiesVideo = includedEntities.getAlgoliaVideo();
            } else {
                includedEntitiesVideo = null;
            }
            // Without a view model the item counts as unwatched with a ratio of 0.
            if (viewModel != null) {
                viewModelWatched = viewModel.isVideoWatched(includedEntitiesVideo);
                viewModelGetWatchedRatio = viewModel.getWatchProgress(includedEntitiesVideo);
            } else {
                viewModelGetWatchedRatio = 0.0f;
                viewModelWatched = false;
            }
            notWatched = !viewModelWatched;
            // Bits 0x4000 and 0x2000 exist only in the local copy and record which branch of the
            // watched test was taken for the progress check below.
            if (includedEntitiesDirtyFlags != 0) {
                if (notWatched) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1010L) != 0) {
                AlgoliaBrand includedEntitiesVideoBrand;
                if (includedEntitiesVideo != null) {
                    includedEntitiesVideoBrand = includedEntitiesVideo.getBrand();
                } else {
                    includedEntitiesVideoBrand = null;
                }
                AlgoliaImageObject includedEntitiesVideoBrandWhiteBrandLogo;
                if (includedEntitiesVideoBrand != null) {
                    includedEntitiesVideoBrandWhiteBrandLogo = includedEntitiesVideoBrand.getWhiteBrandLogo();
                    brandDisplayTitle = includedEntitiesVideoBrand.getDisplayTitle();
                    brandShouldShowBrandLogo = includedEntitiesVideoBrand.shouldShowBrandLogo();
                } else {
                    includedEntitiesVideoBrandWhiteBrandLogo = null;
                    brandDisplayTitle = null;
                    brandShouldShowBrandLogo = false;
                }
                // The logo path is read only when a white logo object exists; otherwise null goes
                // to the logo child.
                if (includedEntitiesVideoBrandWhiteBrandLogo != null) {
                    brandWhiteBrandLogoPath = includedEntitiesVideoBrandWhiteBrandLogo.getPath();
                } else {
                    brandWhiteBrandLogoPath = null;
                }
            } else {
                brandWhiteBrandLogoPath = null;
                brandDisplayTitle = null;
                brandShouldShowBrandLogo = false;
            }
        } else {
            episegmentAirDate = 0L;
            brandWhiteBrandLogoPath = null;
            seasonEpisodeText = null;
            brandDisplayTitle = null;
            episegmentTitle = null;
            viewModelGetWatchedRatio = 0.0f;
            notWatched = false;
            brandShouldShowBrandLogo = false;
            includedEntitiesNotNull = false;
            viewModelWatched = false;
        }
        // Flag visibility depends on a new video (0x4), a change to video field 259 (0x800) or a
        // full invalidate (0x1000).
        long flagDirtyFlags = dirtyFlags & 0x1804L;
        boolean videoFlagIsEmpty;
        if (flagDirtyFlags != 0) {
            if (video != null) {
                videoFlag = video.getFlag();
            }
            // A null flag counts as not empty, so the clip test below decides the visibility.
            if (videoFlag != null) {
                videoFlagIsEmpty = videoFlag.isEmpty();
            } else {
                videoFlagIsEmpty = false;
            }
            if (flagDirtyFlags != 0) {
                // A non-empty or null flag sets local bit 0x20000, which enables the isClip call
                // below.
                if (videoFlagIsEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            videoFlagIsEmpty = false;
        }
        // Local bit 0x4000 means not watched, so a ratio above 0 gives true only for an unwatched
        // item.
        boolean watchedRatioPositive = (dirtyFlags & 0x4000L) != 0 && viewModelGetWatchedRatio > 0.0f;
        boolean videoClip;
        // A null video gives false, so an item without a video is treated as not a clip.
        if ((dirtyFlags & 0x20000L) != 0 && video != null) {
            videoClip = video.isClip();
        } else {
            videoClip = false;
        }
        // Example: unwatched with a ratio of 0.4 gives true; a ratio of 0 gives false; a watched
        // item gives false at any ratio.
        boolean showProgress = (dirtyFlags & 0x1012L) != 0 ? (notWatched ? watchedRatioPositive : false) : false;
        long clipDirtyFlags = dirtyFlags & 0x1804L;
        int flagVisibility;
        // Examples: flag "" forces videoClip to true and gives GONE; flag "NEW" on a non-clip
        // video gives VISIBLE; a null video gives VISIBLE.
        if (clipDirtyFlags != 0) {
            // the flag is hidden when it is empty or the video is a clip
            if (videoFlagIsEmpty) {
                videoClip = true;
            }
            if (clipDirtyFlags != 0) {
                dirtyFlags |= videoClip ? 0x10000L : 0x8000L;
            }
            flagVisibility = videoClip ? View.GONE : View.VISIBLE;
        } else {
            // The value 0 is never applied, because setPosition below runs only under this same
            // 0x1804 mask.
            flagVisibility = 0;
        }

        // Alpha is reapplied to the four text views when bit 0x100 or a full invalidate is set,
        // and only when the build SDK is 11 or higher.
        if ((dirtyFlags & 0x1100L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.metaText.setAlpha(alphaValue);
            this.titleText.setAlpha(alphaValue);
            this.txtResultCount.setAlpha(alphaValue);
            this.txtSeaon.setAlpha(alphaValue);
        }
        // Entity-derived values go to the views together, so the air date, title, card visibility,
        // brand logo child and season text stay consistent with each other.
        if ((dirtyFlags & 0x1010L) != 0) {
            TextBindingAdapters.setUnixTimeToDate(this.metaText, episegmentAirDate);
            TextViewBindingAdapter.setText(this.titleText, episegmentTitle);
            this.mboundView0.setVisibility(BooleanConversionAdapters.booleanToVisibility(includedEntitiesNotNull));
            this.mcontainedBinding10.setBrandTitle(brandDisplayTitle);
            this.mcontainedBinding10.setLogoUrl(brandWhiteBrandLogoPath);
            this.mcontainedBinding10.setShowBadge(brandShouldShowBrandLogo);
            TextViewBindingAdapter.setText(this.txtSeaon, seasonEpisodeText);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // A null or failed image URL leaves the 16:9 placeholder drawable to bindImageUrl.
            ImageBindingAdapters.bindImageUrl(this.poster, image, ViewDataBinding.getDrawableFromResource(this.poster, R.drawable.placeholder_image_16_9));
        }
        // The click listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The current query text is stored as the card view's tag.
        if ((dirtyFlags & 0x1020L) != 0) {
            this.mboundView0.setTag(queryText);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.mboundView0.setOnFocusChangeListener(focusChangeListener);
        }
        // The watched layer, progress fraction and progress activity all come from the watched
        // test, so they refresh together.
        if ((dirtyFlags & 0x1012L) != 0) {
            this.mboundView12.setVisible(viewModelWatched);
            this.progressBar.setFraction(viewModelGetWatchedRatio);
            this.progressBar.setActive(showProgress);
        }
        // Both the flag child and the sign-in child receive the same video object.
        if ((dirtyFlags & 0x1004L) != 0) {
            this.mboundView13.setVideo(video);
            this.mboundView14.setVideo(video);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.mboundView13.setPosition(flagVisibility);
        }
        // Only the dim overlay child receives the selected state.
        if ((dirtyFlags & 0x1080L) != 0) {
            this.mboundView15.setSelected(selected);
        }
        // Children are bound after this pass has set their variables, so their views reflect the
        // new values within the same frame.
        executeBindingsOn(mcontainedBinding10);
        executeBindingsOn(progressBar);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // includedEntities
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntities = mIncludedEntities;
        // video
        com.cylara.logic.model.Video video = mVideo;
        // clickHandler
        SearchClickHandler clickHandler = mClickHandler;
        // searchHit
        com.cylara.logic.model.AlgoliaHit searchHit = mSearchHit;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Fields are read at click time, so the handler gets the current video, entities and hit
        // rather than the ones last bound. With no click handler set, the click does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            // The clicked view goes to the handler along with the video, entities and search hit,
            // any of which may be null.
            clickHandler.onVideoClick(callbackArg_0, video, includedEntities, searchHit);
        }
    }
}
