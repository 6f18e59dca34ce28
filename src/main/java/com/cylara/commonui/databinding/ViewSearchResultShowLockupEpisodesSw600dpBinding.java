/*
 * Binds a search result card made of one included show layout in the first row and three included
 * episode tiles in the second. All of them are driven by a search hit, three videos, three image
 * URLs, a click handler and a SearchViewModel. Setters store values in inherited fields, set a
 * dirty bit and request a rebind; the videos and view model are also observed, so their change
 * notifications set the same bits. executeBindings takes the bits, picks up to three included
 * entities from the hit and asks the view model whether each video is out of package. It passes
 * the results to the four child bindings and then runs each child's own bindings.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

import java.util.ArrayList;

public class ViewSearchResultShowLockupEpisodesSw600dpBinding extends SearchResultBinding7  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    static {
        // Seven slots: the show layout is included inside the view at slot 1 as slot 3, and three
        // copies of the episode layout are included inside slot 2 as slots 4, 5 and 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, 
            new String[] {"view_search_result_show_lockup_show"},
            new int[] {3},
            new int[] {LayoutIds.view_search_result_show_lockup_show});
        includedLayouts.setIncludes(2, 
            new String[] {"view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode"},
            new int[] {4, 5, 6},
            new int[] {LayoutIds.view_search_result_show_lockup_episode, LayoutIds.view_search_result_show_lockup_episode, LayoutIds.view_search_result_show_lockup_episode});
        sparseIds = null;
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final LinearLayout secondRow;

    public ViewSearchResultShowLockupEpisodesSw600dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with the card, 1 and 2 with the two rows, and 3 to 6 with the
        // include bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
    }
    private ViewSearchResultShowLockupEpisodesSw600dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field ids are observed, matching cases 0 to 7 in onFieldChange; the four
        // include slots are handed to the superclass as child bindings.
        super(bindingComponent, root, 8
            , (SearchResultBinding6) bindings[4]
            , null
            , (SearchResultBinding6) bindings[5]
            , (SearchHitBinding) bindings[3]
            , (SearchResultBinding6) bindings[6]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstRow = (LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[2];
        this.secondRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x2000 is in every mask executeBindings tests, and each child is
            // invalidated as well, so everything is rewritten on the next pass.
            mDirtyFlags = 0x2000L;
        }
        mThirdIncludedBinding.invalidateAll();
        mFirstIncludedBinding.invalidateAll();
        mSecondIncludedBinding.invalidateAll();
        mFourthIncludedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are clear, so the card is pending only if one of the four children still is.
        if (mThirdIncludedBinding.hasPendingBindings()) {
            return true;
        }
        if (mFirstIncludedBinding.hasPendingBindings()) {
            return true;
        }
        if (mSecondIncludedBinding.hasPendingBindings()) {
            return true;
        }
        if (mFourthIncludedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised id is routed to its typed setter, whose cast throws if the value has
        // another type; unknown ids return false.
        boolean variableSet = true;
        if (BindingVariables.video == variableId) {
            setVideo((Video) variable);
        }
        else if (BindingVariables.hit == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BindingVariables.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BindingVariables.episode == variableId) {
            setEpisode((Video) variable);
        }
        else if (BindingVariables.posterUrl == variableId) {
            setPosterUrl((String) variable);
        }
        else if (BindingVariables.backgroundUrl == variableId) {
            setBackgroundUrl((String) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else if (BindingVariables.featuredVideo == variableId) {
            setFeaturedVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Click handler, hit and the three URLs are stored without observation, so only calling their
     * setters again refreshes them.
     */
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.mSearchClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    public void setEpisode(@Nullable Video episode) {
        // Observed at local id 3, so a notification from the episode reaches onEpisodeChanged and
        // sets 0x8, as this setter does.
        updateRegistration(3, episode);
        this.mPreviousVideo = episode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.episode);
        super.requestRebind();
    }
    public void setPosterUrl(@Nullable String posterUrl) {
        // The poster URL ends up as mFourthIncludedBinding's image, through mask 0x2800.
        this.mSearchHint = posterUrl;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingVariables.posterUrl);
        super.requestRebind();
    }
    public void setBackgroundUrl(@Nullable String backgroundUrl) {
        // The background URL ends up as mFirstIncludedBinding's image, through mask 0x3000.
        this.mSearchQuery = backgroundUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.backgroundUrl);
        super.requestRebind();
    }


    public void setVideo(@Nullable Video video) {
        updateRegistration(0, video);
        this.mNextVideo = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }
    public void setHit(@Nullable AlgoliaHit hit) {
        this.mAlgoliaHit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.hit);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable String imageUrl) {
        // The image URL ends up as mSecondIncludedBinding's image, through mask 0x2200.
        this.mSearchTerm = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // Observed at local id 6; a change sets 0x40, which reruns all three out-of-package checks
        // and hands the model to three of the children.
        updateRegistration(6, viewModel);
        this.mSearchViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setFeaturedVideo(@Nullable Video featuredVideo) {
        // Observed at local id 7; bit 0x80 refreshes mFirstIncludedBinding's video and its
        // out-of-package flag.
        updateRegistration(7, featuredVideo);
        this.mVideo = featuredVideo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.featuredVideo);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3, 6 and 7 are the observed videos and view model; ids 1, 2, 4 and 5 go to
        // handlers typed for the included bindings. Each handler reacts only to
        // BindingVariables.all and returns false for any other property id.
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
            case 1 :
                return onPrimaryTileChanged((SearchResultBinding6) object, fieldId);
            case 2 :
                return onSectionChanged((SearchHitBinding) object, fieldId);
            case 3 :
                return onEpisodeChanged((Video) object, fieldId);
            case 4 :
                return onTileChanged((SearchResultBinding6) object, fieldId);
            case 5 :
                return onSecondaryTileChanged((SearchResultBinding6) object, fieldId);
            case 6 :
                return onViewModelChanged((SearchViewModel) object, fieldId);
            case 7 :
                return onFeaturedVideoChanged((Video) object, fieldId);
        }
        return false;
    }
    private boolean onEpisodeChanged(Video episode, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoChanged(Video video, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTileChanged(SearchResultBinding6 SecondaryTile, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryTileChanged(SearchResultBinding6 PrimaryTile, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(SearchViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSectionChanged(SearchHitBinding section, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFeaturedVideoChanged(Video featuredVideo, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTileChanged(SearchResultBinding6 Tile, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so the children observe LiveData alongside this card.
        mThirdIncludedBinding.setLifecycleOwner(lifecycleOwner);
        mFirstIncludedBinding.setLifecycleOwner(lifecycleOwner);
        mSecondIncludedBinding.setLifecycleOwner(lifecycleOwner);
        mFourthIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock; a change arriving during the pass sets a
            // new bit that is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.mNextVideo;
        AlgoliaHit hit = this.mAlgoliaHit;
        String imageUrl = this.mSearchTerm;
        SearchClickHandler clickHandler = this.mSearchClickHandler;
        Video episode = this.mPreviousVideo;
        String posterUrl = this.mSearchHint;
        String backgroundUrl = this.mSearchQuery;
        SearchViewModel viewModel = this.mSearchViewModel;
        Video featuredVideo = this.mVideo;
        ArrayList<AlgoliaIncludedEntities> includedEntities = null;
        boolean includedEntitiesSizeGt0 = false;
        boolean includedEntitiesSizeGt1 = false;
        boolean includedEntitiesSizeGt2 = false;

        // Mask 0x2100 is hit or full rebind. A null hit or null entity list counts as size 0, so
        // every size test is false and no list element is read.
        if ((dirtyFlags & 0x2100L) != 0) {
            if (hit != null) {
                // read hit.includedEntities
                includedEntities = hit.getIncludedEntities();
            }
            int includedEntitiesSize = 0;
            if (includedEntities != null) {
                includedEntitiesSize = includedEntities.size();
            }
            // With two entities, for example, the tests give false, true and true for sizes above
            // 2, 0 and 1.
            includedEntitiesSizeGt2 = includedEntitiesSize > 2;
            includedEntitiesSizeGt0 = includedEntitiesSize > 0;
            includedEntitiesSizeGt1 = includedEntitiesSize > 1;
            // The bits chosen here are local to this pass and gate the list reads further down, so
            // get(i) is reached only when the size exceeds i; two entities set 0x80000 and 0x20000
            // but not 0x8000.
            if((dirtyFlags & 0x2100L) != 0) {
                if(includedEntitiesSizeGt2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x2100L) != 0) {
                if(includedEntitiesSizeGt0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x2100L) != 0) {
                if(includedEntitiesSizeGt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        boolean videoOutOfPackage = false;
        boolean episodeOutOfPackage = false;
        // Mask 0x20c9 covers full rebind, view model, featured video, episode and video. Each
        // check inside narrows to the view model plus its own video, so a change to the episode
        // alone (0x8) reruns only the episode check. With no view model, every out-of-package flag
        // stays false.
        if ((dirtyFlags & 0x20c9L) != 0) {
            if ((dirtyFlags & 0x2041L) != 0 && viewModel != null) {
                videoOutOfPackage = viewModel.isOutOfPackage(video);
            }
            if ((dirtyFlags & 0x2048L) != 0 && viewModel != null) {
                episodeOutOfPackage = viewModel.isOutOfPackage(episode);
            }
        }
        boolean featuredVideoOutOfPackage = false;
        if ((dirtyFlags & 0x20c0L) != 0 && viewModel != null) {
            featuredVideoOutOfPackage = viewModel.isOutOfPackage(featuredVideo);
        }

        AlgoliaIncludedEntities includedEntitiesGet0 = null;
        if ((dirtyFlags & 0x80000L) != 0 && includedEntities != null) {
            includedEntitiesGet0 = includedEntities.get(0);
        }
        AlgoliaIncludedEntities includedEntitiesGet1 = null;
        if ((dirtyFlags & 0x20000L) != 0 && includedEntities != null) {
            includedEntitiesGet1 = includedEntities.get(1);
        }
        AlgoliaIncludedEntities includedEntitiesGet2 = null;
        if ((dirtyFlags & 0x8000L) != 0 && includedEntities != null) {
            includedEntitiesGet2 = includedEntities.get(2);
        }
        AlgoliaIncludedEntities firstEntity = null;
        // On a hit change, the second and third entities are dropped when the list is too short,
        // and the first is kept only for a non-empty list; a two-entity hit gives
        // mFourthIncludedBinding a null entity.
        if ((dirtyFlags & 0x2100L) != 0) {
            // entries beyond the list size stay empty
            if (!includedEntitiesSizeGt2) {
                includedEntitiesGet2 = null;
            }
            if (!includedEntitiesSizeGt1) {
                includedEntitiesGet1 = null;
            }
            firstEntity = includedEntitiesSizeGt0 ? includedEntitiesGet0 : null;
        }
        else {
            includedEntitiesGet1 = null;
            includedEntitiesGet2 = null;
        }

        if ((dirtyFlags & 0x2100L) != 0) {
            // Every child gets the hit, but only three get an entity: the first, second and fourth
            // children receive list items 0, 1 and 2.
            mFirstIncludedBinding.setHit(hit);
            mFirstIncludedBinding.setIncludedEntity(firstEntity);
            mSecondIncludedBinding.setHit(hit);
            mSecondIncludedBinding.setIncludedEntity(includedEntitiesGet1);
            mThirdIncludedBinding.setHit(hit);
            mFourthIncludedBinding.setHit(hit);
            mFourthIncludedBinding.setIncludedEntity(includedEntitiesGet2);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The click handler goes to all four children; the view model below goes to all but
            // mThirdIncludedBinding.
            mFirstIncludedBinding.setClickHandler(clickHandler);
            mSecondIncludedBinding.setClickHandler(clickHandler);
            mThirdIncludedBinding.setClickHandler(clickHandler);
            mFourthIncludedBinding.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            mFirstIncludedBinding.setViewModel(viewModel);
            mSecondIncludedBinding.setViewModel(viewModel);
            mFourthIncludedBinding.setViewModel(viewModel);
        }
        // From here each child pairs one video with its own out-of-package flag and image: the
        // first takes featuredVideo and backgroundUrl, the second episode and imageUrl, the fourth
        // video and posterUrl.
        if ((dirtyFlags & 0x2080L) != 0) {
            mFirstIncludedBinding.setVideo(featuredVideo);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {
            mFirstIncludedBinding.setOutOfPackage(featuredVideoOutOfPackage);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            mFirstIncludedBinding.setImage(backgroundUrl);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            mSecondIncludedBinding.setVideo(episode);
        }
        if ((dirtyFlags & 0x2048L) != 0) {
            mSecondIncludedBinding.setOutOfPackage(episodeOutOfPackage);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            mSecondIncludedBinding.setImage(imageUrl);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            mFourthIncludedBinding.setVideo(video);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            mFourthIncludedBinding.setOutOfPackage(videoOutOfPackage);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            mFourthIncludedBinding.setImage(posterUrl);
        }
        // Children run on every pass, whatever bits this card had, so the values pushed above and
        // any changes queued inside a child are applied now.
        executeBindingsOn(mThirdIncludedBinding);
        executeBindingsOn(mFirstIncludedBinding);
        executeBindingsOn(mSecondIncludedBinding);
        executeBindingsOn(mFourthIncludedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flags 1, 4, 5 (0x2L, 0x10L, 0x20L): included episode tiles
        flag 2 (0x4L): included show lockup
        flag 3 (0x8L): episode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): featuredVideo
        flag 8 (0x100L): hit
        flag 9 (0x200L): imageUrl
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): posterUrl
        flag 12 (0x1000L): backgroundUrl
        flag 13 (0x2000L): full rebind
        flags 14-15 (0x4000L, 0x8000L): hit.includedEntities.size() > 2
        flags 16-17 (0x10000L, 0x20000L): hit.includedEntities.size() > 1
        flags 18-19 (0x40000L, 0x80000L): hit.includedEntities.size() > 0
    flag mapping end*/
}
