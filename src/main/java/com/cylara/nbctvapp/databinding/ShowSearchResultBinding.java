/*
 * Binds one show search result: a header card for the show plus up to three episode cards, filled
 * from the search hit's included entities. Each setter stores its value in a field, sets a bit in
 * mDirtyFlags and requests a rebind. Observed models report property changes through
 * onFieldChange, which sets the same bits. executeBindings then takes and clears the flags and
 * pushes only the values whose bits are set into the four child card bindings, the container and
 * the root layout, before running the children's own pending bindings. Bit 0x8000, set by
 * invalidateAll, makes every step run.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.search.TvSearchViewModel;

public class ShowSearchResultBinding extends SearchResultBinding {

    /**
     * Describes which layouts are included inside which mapped views, so mapBindings can
     * inflate-bind them into their slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits per value: 0x1 video, 0x20 episode video, 0x40 item view model, 0x80 highlight video,
     * 0x100 focus listener, 0x200 header listener, 0x400 hit, 0x800 query, 0x1000 click handler,
     * 0x2000 secondary listener, 0x4000 a view-model property change, 0x8000 full rebind. Bits
     * from 0x10000 up only ever appear in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six binding slots, the same count passed to mapBindings: 0 is the root, 1 a LinearLayout
        // handed to the superclass, 2 the show header include, 3 to 5 the episode includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root view (slot 0) holds the show header include, stored at slot 2.
        sIncludes.setIncludes(0, new String[]{"view_search_result_show"}, new int[]{2}, new int[]{com.nbcu.tve.oxygentv.androidtv.R.layout.view_search_result_show});
        // The view in slot 1 includes the same episode layout three times, at slots 3, 4 and 5, so
        // each episode card gets its own binding instance.
        sIncludes.setIncludes(1, new String[]{"view_search_result_show_episode", "view_search_result_show_episode", "view_search_result_show_episode"},
                new int[]{3, 4, 5}, new int[]{com.nbcu.tve.oxygentv.androidtv.R.layout.view_search_result_show_episode,
                        com.nbcu.tve.oxygentv.androidtv.R.layout.view_search_result_show_episode,
                        com.nbcu.tve.oxygentv.androidtv.R.layout.view_search_result_show_episode});
        sViewsWithIds = null;
    }

    public ShowSearchResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the six-slot array that the private
        // constructor casts into typed child bindings.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShowSearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observed fields, matching localFieldIds 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (SearchBinding2) bindings[3]
                , (SearchBinding2) bindings[4]
                , (SearchItemBinding) bindings[2]
                , (SearchBinding2) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Replaces the root's mapping tag with a fixed tag once mapping is done.
        this.mboundView0.setTag("mainLL");
        // Clears the mapping tag left on the container after mapBindings has used it.
        this.container.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs every branch and binds all
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because every mask tested in executeBindings
            // includes 0x8000.
            mDirtyFlags = 0x8000L;
        }
        // Children are invalidated too so their own bindings are redone on the next pass.
        cardThree.invalidateAll();
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of the four child bindings still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardThree.hasPendingBindings()) {
            return true;
        }
        if (cardOne.hasPendingBindings()) {
            return true;
        }
        if (cardTwo.hasPendingBindings()) {
            return true;
        }
        if (cardFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps numeric variable ids to the typed setters; an id this layout does not use returns
        // false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (354 == variableId) {
            setFocusChangeListener((View.OnFocusChangeListener) variable);
        } else if (190 == variableId) {
            setVideo((Video) variable);
        } else if (347 == variableId) {
            setHeaderFocusListener((View.OnFocusChangeListener) variable);
        } else if (128 == variableId) {
            setAlgoliaHit((AlgoliaHit) variable);
        } else if (363 == variableId) {
            setSearchQuery((String) variable);
        } else if (89 == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (191 == variableId) {
            setEpisodeVideo((Video) variable);
        } else if (345 == variableId) {
            setSecondaryFocusListener((View.OnFocusChangeListener) variable);
        } else if (75 == variableId) {
            setItemViewModel((TvSearchViewModel) variable);
        } else if (185 == variableId) {
            setHighlightVideo((Video) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFocusChangeListener(@Nullable View.OnFocusChangeListener focusChangeListener) {
        // Listeners, hit, query and click handler are not observed, so calling their setter again
        // is the only way to rebind them.
        this.focusChangeListener = focusChangeListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    public void setVideo(@Nullable Video video) {
        // Observes the video under local id 0; a later property change on it reaches
        // onVideoChanged and sets 0x1 again.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    public void setAlgoliaHit(@Nullable AlgoliaHit algoliaHit) {
        this.algoliaHit = algoliaHit;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    public void setSecondaryFocusListener(@Nullable View.OnFocusChangeListener secondaryFocusListener) {
        this.secondaryFocusListener = secondaryFocusListener;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }

    public void setHeaderFocusListener(@Nullable View.OnFocusChangeListener headerFocusListener) {
        this.headerFocusListener = headerFocusListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    public void setSearchQuery(@Nullable String searchQuery) {
        this.searchQuery = searchQuery;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public void setEpisodeVideo(@Nullable Video episodeVideo) {
        // Local id 5 pairs with onPrimaryVideoChanged, which sets the same 0x20 bit as this
        // setter.
        updateRegistration(5, episodeVideo);
        this.episodeVideo = episodeVideo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    public void setItemViewModel(@Nullable TvSearchViewModel itemViewModel) {
        // Local id 6; onItemViewModelChanged also reacts to property 386 of this model by setting
        // 0x4000.
        updateRegistration(6, itemViewModel);
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setHighlightVideo(@Nullable Video highlightVideo) {
        // Local id 7 pairs with onHighlightVideoChanged, which sets 0x80 again.
        updateRegistration(7, highlightVideo);
        this.highlightVideo = highlightVideo;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the framework to schedule a rebind; an unknown local id returns
        // false and nothing is marked.
        switch (localFieldId) {
            case 0:
                return onVideoChanged((Video) object, fieldId);
            case 1:
                // Cases 1 to 4 cover the child bindings and set bits 0x2 to 0x10.
                return onFirstEpisodeChanged((SearchBinding2) object, fieldId);
            case 2:
                return onThirdEpisodeChanged((SearchBinding2) object, fieldId);
            case 3:
                return onShowResultChanged((SearchItemBinding) object, fieldId);
            case 4:
                return onSecondEpisodeChanged((SearchBinding2) object, fieldId);
            case 5:
                return onPrimaryVideoChanged((Video) object, fieldId);
            case 6:
                return onItemViewModelChanged((TvSearchViewModel) object, fieldId);
            case 7:
                return onHighlightVideoChanged((Video) object, fieldId);
        }
        return false;
    }

    private boolean onVideoChanged(Video object, int fieldId) {
        // Only property id 0 marks the video dirty; changes to other properties are ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstEpisodeChanged(SearchBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdEpisodeChanged(SearchBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowResultChanged(SearchItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondEpisodeChanged(SearchBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryVideoChanged(Video object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemViewModelChanged(TvSearchViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 386) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onHighlightVideoChanged(Video object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called while binding runs sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnFocusChangeListener focusChangeListener = this.focusChangeListener;
        Video video = this.video;
        android.view.View.OnFocusChangeListener headerFocusListener = this.headerFocusListener;
        AlgoliaHit algoliaHit = this.algoliaHit;
        com.cylara.logic.model.AlgoliaIncludedEntities firstEntity = null;
        java.lang.String searchQuery = this.searchQuery;
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        Video episodeVideo = this.episodeVideo;
        android.view.View.OnFocusChangeListener secondaryFocusListener = this.secondaryFocusListener;
        com.cylara.nbctvapp.search.TvSearchViewModel itemViewModel = this.itemViewModel;
        int focusedIndex = 0;
        Video highlightVideo = this.highlightVideo;
        java.util.List<com.cylara.logic.model.AlgoliaIncludedEntities> includedEntities = null;

        int firstEntityCount = 0;
        boolean isThree = false;
        com.cylara.logic.model.AlgoliaIncludedEntities secondEntity = null;
        boolean isOne = false;
        com.cylara.logic.model.AlgoliaIncludedEntities thirdEntity = null;
        boolean isTwo = false;
        // 0x8400 means the hit changed or a full rebind; only then is the entity list read and
        // counted.
        if ((dirtyFlags & 0x8400L) != 0) {
            if (algoliaHit != null) {
                includedEntities = algoliaHit.getIncludedEntities();
            }
            if (includedEntities != null) {
                // A null hit or null list leaves the count at 0, so all three flags below end up
                // false.
                firstEntityCount = includedEntities.size();
            }
            // Example: two entities give count 2, so isOne and isTwo are true and isThree false,
            // adding 0x200000, 0x80000 and 0x10000 below.
            isThree = firstEntityCount > 2;
            isOne = firstEntityCount > 0;
            isTwo = firstEntityCount > 1;
            // The branch bits are added to the local copy only; they decide which list indices are
            // read further down.
            if ((dirtyFlags & 0x8400L) != 0) {
                if (isThree) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                if (isOne) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                if (isTwo) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0xC840 covers the view model, its property 386, the query and a full rebind; the focused
        // index stays 0 if the model is null.
        if ((dirtyFlags & 0xC840L) != 0) {
            if (itemViewModel != null) {
                focusedIndex = itemViewModel.getFocusedIndex();
            }
        }
        // Bit 0x200000 is only set when the count is above 0, so get(0) stays in range; the same
        // holds for index 1 with 0x80000 and index 2 with 0x20000.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (includedEntities != null) {
                firstEntity = includedEntities.get(0);
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (includedEntities != null) {
                secondEntity = includedEntities.get(1);
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (includedEntities != null) {
                thirdEntity = includedEntities.get(2);
            }
        }

        com.cylara.logic.model.AlgoliaIncludedEntities thirdEntity1 = null;
        com.cylara.logic.model.AlgoliaIncludedEntities secondEntity1 = null;
        com.cylara.logic.model.AlgoliaIncludedEntities firstEntity1 = null;

        // Entities beyond the count become null, so with two entities the third card receives null
        // rather than a value left from an earlier hit.
        if ((dirtyFlags & 0x8400L) != 0) {
            // read isThree ? thirdEntity : null
            thirdEntity1 = isThree ? thirdEntity : null;
            // read isTwo ? secondEntity : null
            secondEntity1 = isTwo ? secondEntity : null;
            // read isOne ? firstEntity : null
            firstEntity1 = isOne ? firstEntity : null;
        }

        // cardThree does not get the secondary listener; it receives focusChangeListener below.
        if ((dirtyFlags & 0xA000L) != 0) {
            this.cardOne.setFocusChangeListener(secondaryFocusListener);
            this.cardTwo.setFocusChangeListener(secondaryFocusListener);
            this.cardFour.setFocusChangeListener(secondaryFocusListener);
        }
        // cardThree takes the hit through setHit; the other cards also get one entity each:
        // cardOne the first, cardTwo the second, cardFour the third.
        if ((dirtyFlags & 0x8400L) != 0) {
            this.cardOne.setSearchHit(algoliaHit);
            this.cardOne.setIncludedEntities(firstEntity1);
            this.cardTwo.setSearchHit(algoliaHit);
            this.cardTwo.setIncludedEntities(secondEntity1);
            this.cardThree.setHit(algoliaHit);
            this.cardFour.setSearchHit(algoliaHit);
            this.cardFour.setIncludedEntities(thirdEntity1);
        }
        // Three cards use the query as highlight text, while cardThree uses it as its title.
        if ((dirtyFlags & 0x8800L) != 0) {
            this.cardOne.setQueryText(searchQuery);
            this.cardTwo.setQueryText(searchQuery);
            this.cardThree.setTitle(searchQuery);
            this.cardFour.setQueryText(searchQuery);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.cardOne.setClickHandler(clickHandler);
            this.cardTwo.setClickHandler(clickHandler);
            this.cardThree.setClickHandler(clickHandler);
            this.cardFour.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.cardOne.setSearchViewModel(itemViewModel);
            this.cardTwo.setSearchViewModel(itemViewModel);
            this.cardFour.setSearchViewModel(itemViewModel);
        }
        // Each card gets a different video: highlight video to cardOne, episode video to cardTwo,
        // video to cardFour.
        if ((dirtyFlags & 0x8080L) != 0) {
            this.cardOne.setVideo(highlightVideo);
        }
        if ((dirtyFlags & 0xC840L) != 0) {
            // Runs when the focused index or the query changes and passes both to the root layout
            // through the binding adapter.
            com.cylara.nbctvapp.bindingadapters.FocusedIndexBindings.setFocusedIndex(this.mboundView0, focusedIndex, searchQuery);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            this.cardTwo.setVideo(episodeVideo);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.cardThree.setFocusListener(focusChangeListener);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            this.cardFour.setVideo(video);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            // The header listener goes on the container view itself, not on any card.
            this.container.setOnFocusChangeListener(headerFocusListener);
        }
        // Children run after their variables are set above, so they bind the new values in this
        // same pass.
        executeBindingsOn(cardThree);
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardFour);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so the child bindings observe under the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardThree.setLifecycleOwner(lifecycleOwner);
        this.cardOne.setLifecycleOwner(lifecycleOwner);
        this.cardTwo.setLifecycleOwner(lifecycleOwner);
        this.cardFour.setLifecycleOwner(lifecycleOwner);
    }
}
