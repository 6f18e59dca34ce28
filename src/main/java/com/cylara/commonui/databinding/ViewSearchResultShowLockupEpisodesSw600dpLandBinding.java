/*
 * Binds a search hit for the wide landscape layout. It shows one card whose first row includes a
 * show layout and whose second row includes three episode layouts, each a nested binding that this
 * class feeds. Setters store their value in an inherited field, set one bit in pendingFlags and
 * request a rebind; observed videos and the view model also report whole-object changes through
 * onFieldChange. executeBindings takes and clears those bits, splits the hit's included entities
 * across three nested bindings, works out each shown video's out-of-package state through the view
 * model, and then runs every nested binding.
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

public class ViewSearchResultShowLockupEpisodesSw600dpLandBinding extends ViewSearchResultShowLockupEpisodesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final LinearLayout secondRow;
    /**
     * Bits: 1 video, 8 trailer video, 64 view model, 128 highlight video, 256 hit, 512 thumbnail
     * URL, 1024 click handler, 2048 banner URL, 4096 poster URL, 8192 full invalidate. Bits 2, 4,
     * 16 and 32 mark included bindings, and bits from 16384 up are set only inside
     * executeBindings.
     */
    private long pendingFlags;

    public ViewSearchResultShowLockupEpisodesSw600dpLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 binding slots: three views plus four included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViews));
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slots 0 to 2 are the card and the two rows; slot 3 is the show layout included into row
        // 1, and slots 4 to 6 are the episode layouts included into row 2, in that order.
        sIncludes.setIncludes(1, new String[]{"view_search_result_show_lockup_show"}, new int[]{3}, new int[]{LayoutIds.view_search_result_show_lockup_show});
        sIncludes.setIncludes(2, new String[]{"view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode"}, new int[]{4, 5, 6}, new int[]{LayoutIds.view_search_result_show_lockup_episode, LayoutIds.view_search_result_show_lockup_episode, LayoutIds.view_search_result_show_lockup_episode});
        sViews = null;
    }

    private ViewSearchResultShowLockupEpisodesSw600dpLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included bindings from slots 4, 5, 3 and 6 go to the parent constructor, with null
        // after the slot 4 binding; 8 is the number of observed slots handled by onFieldChange.
        super(bindingComponent, root, 8, (ViewSearchResultShowLockupEpisodeBinding) bindings[4], null, (ViewSearchResultShowLockupEpisodeBinding) bindings[5], (SearchHitBinding) bindings[3], (ViewSearchResultShowLockupEpisodeBinding) bindings[6]);
        // All ones keeps hasPendingBindings true until invalidateAll sets the single
        // full-invalidate bit.
        this.pendingFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstRow = (LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[2];
        this.secondRow.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8192 is part of every input mask in executeBindings, so this bit alone pushes every
            // value into the nested bindings.
            this.pendingFlags = 8192L;
        }

        // The nested bindings are invalidated too, so each rebuilds all of its own views on its
        // next pass.
        this.mThirdIncludedBinding.invalidateAll();
        this.mFirstIncludedBinding.invalidateAll();
        this.mSecondIncludedBinding.invalidateAll();
        this.mFourthIncludedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }

        // Own bits are checked under the lock; the nested bindings are asked after the lock is
        // released, and the first one with work ends the search.
        if (this.mThirdIncludedBinding.hasPendingBindings()) {
            return true;
        } else if (this.mFirstIncludedBinding.hasPendingBindings()) {
            return true;
        } else if (this.mSecondIncludedBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.mFourthIncludedBinding.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false only for IDs this layout does not declare. Each known ID is cast to its
        // setter's type, so a value of the wrong type throws ClassCastException.
        if (BindingVariables.video == variableId) {
            this.setVideo((Video) variable);
        } else if (BindingVariables.hit == variableId) {
            this.setHit((AlgoliaHit) variable);
        } else if (BindingVariables.thumbnailUrl == variableId) {
            this.setThumbnailUrl((String) variable);
        } else if (BindingVariables.clickHandler == variableId) {
            this.setClickHandler((SearchClickHandler) variable);
        } else if (BindingVariables.trailerVideo == variableId) {
            this.setTrailerVideo((Video) variable);
        } else if (BindingVariables.bannerUrl == variableId) {
            this.setBannerUrl((String) variable);
        } else if (BindingVariables.posterUrl == variableId) {
            this.setPosterUrl((String) variable);
        } else if (BindingVariables.viewModel == variableId) {
            this.setViewModel((SearchViewModel) variable);
        } else {
            if (BindingVariables.highlightVideo != variableId) {
                return false;
            }

            this.setHighlightVideo((Video) variable);
        }

        return true;
    }

    public void setVideo(@Nullable Video Video) {
        // Slot 0 observes this video for whole-object changes; it is stored in mNextVideo and ends
        // up in the fourth included binding.
        this.updateRegistration(0, Video);
        this.mNextVideo = Video;
        synchronized(this) {
            this.pendingFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit mAlgoliaHit) {
        // The hit is not registered for observation, so only calling this setter again refreshes
        // it; the same holds for the URL and click handler setters.
        this.mAlgoliaHit = mAlgoliaHit;
        synchronized(this) {
            this.pendingFlags |= 256L;
        }

        this.notifyPropertyChanged(BindingVariables.hit);
        super.requestRebind();
    }

    public void setThumbnailUrl(@Nullable String mSearchTerm) {
        // The thumbnail URL is kept in mSearchTerm and reaches the second included binding as its
        // image.
        this.mSearchTerm = mSearchTerm;
        synchronized(this) {
            this.pendingFlags |= 512L;
        }

        this.notifyPropertyChanged(BindingVariables.thumbnailUrl);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler SearchClickHandler) {
        this.mSearchClickHandler = SearchClickHandler;
        synchronized(this) {
            this.pendingFlags |= 1024L;
        }

        this.notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }

    public void setTrailerVideo(@Nullable Video mPreviousVideo) {
        this.updateRegistration(3, mPreviousVideo);
        // Slot 3; stored in mPreviousVideo and shown by the second included binding.
        this.mPreviousVideo = mPreviousVideo;
        synchronized(this) {
            this.pendingFlags |= 8L;
        }

        this.notifyPropertyChanged(BindingVariables.trailerVideo);
        super.requestRebind();
    }

    public void setBannerUrl(@Nullable String mSearchHint) {
        // Kept in mSearchHint and given to the fourth included binding as its image.
        this.mSearchHint = mSearchHint;
        synchronized(this) {
            this.pendingFlags |= 2048L;
        }

        this.notifyPropertyChanged(BindingVariables.bannerUrl);
        super.requestRebind();
    }

    public void setPosterUrl(@Nullable String mSearchQuery) {
        // Kept in mSearchQuery and given to the first included binding as its image.
        this.mSearchQuery = mSearchQuery;
        synchronized(this) {
            this.pendingFlags |= 4096L;
        }

        this.notifyPropertyChanged(BindingVariables.posterUrl);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SearchViewModel mSearchViewModel) {
        // Slot 6; a new view model also recomputes the out-of-package state of all three videos,
        // since bit 64 is in each of their masks.
        this.updateRegistration(6, mSearchViewModel);
        this.mSearchViewModel = mSearchViewModel;
        synchronized(this) {
            this.pendingFlags |= 64L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setHighlightVideo(@Nullable Video mVideo) {
        // Slot 7; stored in mVideo and shown, with its out-of-package state, by the first included
        // binding.
        this.updateRegistration(7, mVideo);
        this.mVideo = mVideo;
        synchronized(this) {
            this.pendingFlags |= 128L;
        }

        this.notifyPropertyChanged(BindingVariables.highlightVideo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every nested binding, so they observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.mThirdIncludedBinding.setLifecycleOwner(lifecycleOwner);
        this.mFirstIncludedBinding.setLifecycleOwner(lifecycleOwner);
        this.mSecondIncludedBinding.setLifecycleOwner(lifecycleOwner);
        this.mFourthIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The setters register slots 0, 3, 6 and 7; the handlers for 1, 2, 4 and 5 take nested
        // binding objects.
        switch (localFieldId) {
            case 0:
                return this.onVideoChange((Video) object, fieldId);
            case 1:
                return this.onFirstRowChange((ViewSearchResultShowLockupEpisodeBinding) object, fieldId);
            case 2:
                return this.onLockupChange((SearchHitBinding) object, fieldId);
            case 3:
                return this.onTrailerVideoChange((Video) object, fieldId);
            case 4:
                return this.onThirdRowChange((ViewSearchResultShowLockupEpisodeBinding) object, fieldId);
            case 5:
                return this.onSecondRowChange((ViewSearchResultShowLockupEpisodeBinding) object, fieldId);
            case 6:
                return this.onSearchViewModelChange((SearchViewModel) object, fieldId);
            case 7:
                return this.onHighlightChange((Video) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTrailerVideoChange(Video TrailerVideo, int fieldId) {
        // Only a whole-object change is recorded; any specific property ID returns false and
        // causes no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onVideoChange(Video Video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSecondRowChange(ViewSearchResultShowLockupEpisodeBinding SecondRow, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFirstRowChange(ViewSearchResultShowLockupEpisodeBinding FirstRow, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onLockupChange(SearchHitBinding Lockup, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onThirdRowChange(ViewSearchResultShowLockupEpisodeBinding ThirdRow, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSearchViewModelChange(SearchViewModel SearchViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onHighlightChange(Video Highlight, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0L;
        // Taking and clearing the bits under the lock lets a setter running during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        Video nextVideo = this.mNextVideo;
        AlgoliaHit hit = this.mAlgoliaHit;
        String thumbnailUrl = this.mSearchTerm;
        SearchClickHandler clickHandler = this.mSearchClickHandler;
        Video previousVideo = this.mPreviousVideo;
        String bannerUrl = this.mSearchHint;
        String posterUrl = this.mSearchQuery;
        SearchViewModel viewModel = this.mSearchViewModel;
        Video video = this.mVideo;
        // These locals stay null or false unless their input bit is set, so unchanged inputs are
        // not read from the hit.
        ArrayList<AlgoliaIncludedEntities> includedEntities = null;
        boolean hasThirdEntity = false;
        boolean hasFirstEntity = false;
        boolean hasSecondEntity = false;
        // 8448 is the full-invalidate bit plus the hit bit; entities are read again only then.
        long hitFlags = pendingFlags & 8448L;
        if (hitFlags != 0L) {
            if (hit != null) {
                includedEntities = hit.getIncludedEntities();
            }

            int includedEntitiesCount = 0;
            if (includedEntities != null) {
                includedEntitiesCount = includedEntities.size();
            }

            // Example: two entities give a count of 2, so the first and second are present and the
            // third is not; a null hit or list gives a count of 0 and none are present.
            hasThirdEntity = includedEntitiesCount > 2;
            hasFirstEntity = includedEntitiesCount > 0;
            hasSecondEntity = includedEntitiesCount > 1;
            // The high bits record which included entities are read below
            if (hitFlags != 0L) {
                if (hasThirdEntity) {
                    pendingFlags |= 32768L;
                } else {
                    pendingFlags |= 16384L;
                }
            }

            if ((pendingFlags & 8448L) != 0L) {
                if (hasFirstEntity) {
                    pendingFlags |= 524288L;
                } else {
                    pendingFlags |= 262144L;
                }
            }

            if ((pendingFlags & 8448L) != 0L) {
                if (hasSecondEntity) {
                    pendingFlags |= 131072L;
                } else {
                    pendingFlags |= 65536L;
                }
            }
        }

        // Each mask pairs one input bit with 8192; for example 8704 = 8192 + 512 for the thumbnail
        // URL.
        long thumbnailFlags = pendingFlags & 8704L;
        long clickHandlerFlags = pendingFlags & 9216L;
        long previousStateFlags = pendingFlags & 8264L;
        long bannerFlags = pendingFlags & 10240L;
        long posterFlags = pendingFlags & 12288L;
        boolean nextIsOutOfPackage = false;
        boolean previousIsOutOfPackage = false;
        // 8393 covers the invalidate, highlight, view model, trailer and video bits. The next
        // video's state needs 8257 (invalidate, view model, video) and the previous video's needs
        // 8264.
        if ((pendingFlags & 8393L) != 0L) {
            // Without a view model, each out-of-package flag stays false.
            if ((pendingFlags & 8257L) != 0L && viewModel != null) {
                nextIsOutOfPackage = viewModel.isOutOfPackage(nextVideo);
            }

            if (previousStateFlags != 0L && viewModel != null) {
                previousIsOutOfPackage = viewModel.isOutOfPackage(previousVideo);
            }
        }

        // 8384 is invalidate, view model and highlight video, so the highlight video's state is
        // recomputed when either input changes.
        long videoStateFlags = pendingFlags & 8384L;
        boolean videoIsOutOfPackage = false;
        if (videoStateFlags != 0L && viewModel != null) {
            videoIsOutOfPackage = viewModel.isOutOfPackage(video);
        }

        AlgoliaIncludedEntities firstEntity = null;
        // The presence bits guard each get, so no index past the list's end is read; with two
        // entities, get(2) never runs.
        if ((pendingFlags & 524288L) != 0L && includedEntities != null) {
            firstEntity = includedEntities.get(0);
        }

        AlgoliaIncludedEntities secondEntity = null;
        if ((pendingFlags & 131072L) != 0L && includedEntities != null) {
            secondEntity = includedEntities.get(1);
        }

        AlgoliaIncludedEntities thirdEntity = null;
        if ((pendingFlags & 32768L) != 0L && includedEntities != null) {
            thirdEntity = includedEntities.get(2);
        }

        long entityFlags = pendingFlags & 8448L;
        // A missing entity is forced to null so a nested binding that showed one earlier is
        // cleared; outside a hit change all three are null, but they are not pushed.
        if (entityFlags != 0L) {
            if (!hasThirdEntity) {
                thirdEntity = null;
            }

            if (!hasSecondEntity) {
                secondEntity = null;
            }

            if (!hasFirstEntity) {
                firstEntity = null;
            }
        } else {
            firstEntity = null;
            secondEntity = null;
            thirdEntity = null;
        }

        if (entityFlags != 0L) {
            // Entity 0 goes to the first, entity 1 to the second and entity 2 to the fourth
            // included binding; the third gets only the hit.
            this.mFirstIncludedBinding.setHit(hit);
            this.mFirstIncludedBinding.setIncludedEntity(firstEntity);
            this.mSecondIncludedBinding.setHit(hit);
            this.mSecondIncludedBinding.setIncludedEntity(secondEntity);
            this.mThirdIncludedBinding.setHit(hit);
            this.mFourthIncludedBinding.setHit(hit);
            this.mFourthIncludedBinding.setIncludedEntity(thirdEntity);
        }

        if (clickHandlerFlags != 0L) {
            this.mFirstIncludedBinding.setClickHandler(clickHandler);
            this.mSecondIncludedBinding.setClickHandler(clickHandler);
            this.mThirdIncludedBinding.setClickHandler(clickHandler);
            this.mFourthIncludedBinding.setClickHandler(clickHandler);
        }

        // The third included binding is not given the view model.
        if ((pendingFlags & 8256L) != 0L) {
            this.mFirstIncludedBinding.setViewModel(viewModel);
            this.mSecondIncludedBinding.setViewModel(viewModel);
            this.mFourthIncludedBinding.setViewModel(viewModel);
        }

        if ((pendingFlags & 8320L) != 0L) {
            // The highlight video and its state feed the first included binding, the trailer video
            // feeds the second and the video feeds the fourth.
            this.mFirstIncludedBinding.setVideo(video);
        }

        if (videoStateFlags != 0L) {
            this.mFirstIncludedBinding.setOutOfPackage(videoIsOutOfPackage);
        }

        if (posterFlags != 0L) {
            this.mFirstIncludedBinding.setImage(posterUrl);
        }

        if ((pendingFlags & 8200L) != 0L) {
            this.mSecondIncludedBinding.setVideo(previousVideo);
        }

        if (previousStateFlags != 0L) {
            this.mSecondIncludedBinding.setOutOfPackage(previousIsOutOfPackage);
        }

        if (thumbnailFlags != 0L) {
            this.mSecondIncludedBinding.setImage(thumbnailUrl);
        }

        if ((pendingFlags & 8193L) != 0L) {
            this.mFourthIncludedBinding.setVideo(nextVideo);
        }

        if ((pendingFlags & 8257L) != 0L) {
            // The fourth binding's state setter is named setIsOutOfPackage, not setOutOfPackage as
            // on the first two.
            this.mFourthIncludedBinding.setIsOutOfPackage(nextIsOutOfPackage);
        }

        if (bannerFlags != 0L) {
            this.mFourthIncludedBinding.setImage(bannerUrl);
        }

        // Runs each nested binding only after all of its variables for this pass are set, so
        // nested views update in this same pass rather than a later one.
        ViewDataBinding.executeBindingsOn(this.mThirdIncludedBinding);
        ViewDataBinding.executeBindingsOn(this.mFirstIncludedBinding);
        ViewDataBinding.executeBindingsOn(this.mSecondIncludedBinding);
        ViewDataBinding.executeBindingsOn(this.mFourthIncludedBinding);

    }
}
