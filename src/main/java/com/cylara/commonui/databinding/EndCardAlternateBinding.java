/*
 * Binds a VideoEndCardViewModel to an end-card layout that holds two groups of four included item
 * layouts, a timer text, a poster, a progress bar and tag lines. Taps on two areas become
 * playAlternate or playDefault calls. setDetailModel observes the model and sets a dirty bit, and
 * onFieldChange maps property changes of the model and the eight child bindings to more bits.
 * executeBindings then snapshots and clears the bits, reads only the model values whose bits are
 * set, updates views and children, and finally runs each child's own bindings.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickCallback so the two IndexedClickListener instances can route taps back to
 * onItemClick with their index.
 */
public class EndCardAlternateBinding extends ShowDetailBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty binding slots. Slots 12 to 15 receive the four focused layouts included
        // in the view at slot 4, and slots 16 to 19 receive the four plain ones included in the
        // view at slot 11. Each name is matched to its layout id by its position in the arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(4, 
            new String[] {"view_alternate_episode_focused", "view_alternate_clip_focused", "view_alternate_movie_focused", "view_alternate_show_movie_focused"},
            new int[] {12, 13, 14, 15},
            new int[] {com.cylara.commonui.LayoutIds.view_alternate_episode_focused, com.cylara.commonui.LayoutIds.view_alternate_clip_focused, com.cylara.commonui.LayoutIds.view_alternate_movie_focused, com.cylara.commonui.LayoutIds.view_alternate_show_movie_focused});
        sIncludes.setIncludes(11, 
            new String[] {"view_alternate_episode", "view_alternate_clip", "view_alternate_movie", "view_alternate_show_movie"},
            new int[] {16, 17, 18, 19},
            new int[] {com.cylara.commonui.LayoutIds.view_alternate_episode, com.cylara.commonui.LayoutIds.view_alternate_clip, com.cylara.commonui.LayoutIds.view_alternate_movie, com.cylara.commonui.LayoutIds.view_alternate_show_movie});
        // With no id map, mapBindings finds every bound view through its binding tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText3;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    public EndCardAlternateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 20-entry array indexed by those
        // slots, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private EndCardAlternateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed fields are reserved: local ids 0 to 7 for the included child bindings and
        // 8 for the view model, matching the cases in onFieldChange. The casts pick views from the
        // slot array by fixed index, so any change to the include order must be mirrored here and
        // in sIncludes.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.cylara.commonui.databinding.ProgressBinding) bindings[17]
            , (com.cylara.commonui.databinding.PlaybackInfoBinding) bindings[13]
            , (com.cylara.commonui.databinding.MovieFocusedItem) bindings[16]
            , (com.cylara.commonui.databinding.DetailsItemBinding) bindings[12]
            , (com.cylara.commonui.databinding.ProgressItemBinding) bindings[18]
            , (com.cylara.commonui.databinding.ProgressItemBinding2) bindings[14]
            , (com.cylara.commonui.databinding.ItemDetailBinding) bindings[19]
            , (com.cylara.commonui.databinding.ThumbnailBinding) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Each bound view carried a tag only so mapBindings could find it, and that tag is cleared
        // once the view is stored. The root at slot 0 and titleText3 at slot 8 belong to this
        // class alone and are read here rather than in the parent.
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.sideLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[8];
        this.titleText3.setTag(null);
        this.posterImage.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.primaryClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        this.secondaryClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        // The field initializer has already run, so this replaces the all-ones start value with
        // the single 0x2000 bit and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2000 is part of every mask executeBindings tests, so
                // this bit alone refreshes every view and attaches the click listeners.
                mDirtyFlags = 0x2000L;
        }
        // Each included child is invalidated as well, so its own bindings are recomputed when
        // executeBindingsOn runs it.
        logoBinding.invalidateAll();
        progressBinding.invalidateAll();
        descriptionBinding.invalidateAll();
        footerBinding.invalidateAll();
        titleBinding.invalidateAll();
        badgeBinding.invalidateAll();
        actionBinding.invalidateAll();
        metaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first. The children are asked only
        // if nothing is pending here, stopping at the first child that reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (metaBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than detailModel, so a caller setting variables
        // generically can tell that this layout does not declare that variable.
        boolean variableSet = true;
        if (com.cylara.commonui.BindingVariables.detailModel == variableId) {
            // The cast throws ClassCastException if an object of another type is supplied for this
            // id.
            setDetailModel((com.cylara.commonui.endcard.option.VideoEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(@Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel DetailModel) {
        // Moves observation to the new model as local field 8, so its property changes now reach
        // onFieldChange.
        updateRegistration(8, DetailModel);
        this.detailModel = DetailModel;
        synchronized(this) {
            // Bit 0x100 is in every mask executeBindings tests, so a new or null model refreshes
            // every model-derived view and hands the model to every child.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.detailModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children receive the same owner, so any lifecycle-aware observation inside them follows
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        logoBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        metaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 7 are the child bindings and 8 is the view model. Any other id returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeAlternate((com.cylara.commonui.databinding.PlaybackInfoBinding) object, fieldId);
            case 1 :
                return onChangeClipAlternate((com.cylara.commonui.databinding.ProgressItemBinding2) object, fieldId);
            case 2 :
                return onChangeMovieAlternate((com.cylara.commonui.databinding.DetailsItemBinding) object, fieldId);
            case 3 :
                return onChangeShowMovieAlternate((com.cylara.commonui.databinding.ItemDetailBinding) object, fieldId);
            case 4 :
                return onChangeEpisodeFocused((com.cylara.commonui.databinding.ProgressBinding) object, fieldId);
            case 5 :
                return onChangeShowMovieFocused((com.cylara.commonui.databinding.ProgressItemBinding) object, fieldId);
            case 6 :
                return onChangeMovieFocused((com.cylara.commonui.databinding.MovieFocusedItem) object, fieldId);
            case 7 :
                return onChangeClipFocused((com.cylara.commonui.databinding.ThumbnailBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((com.cylara.commonui.endcard.option.VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each child binding reports only a change of all its properties, which sets one of the bits
     * 0x1 to 0x80. executeBindings tests none of these bits; they keep hasPendingBindings true and
     * schedule a pass, in which every child is run through executeBindingsOn.
     */
    private boolean onChangeEpisodeAlternate(com.cylara.commonui.databinding.PlaybackInfoBinding EpisodeAlternate, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClipAlternate(com.cylara.commonui.databinding.ProgressItemBinding2 ClipAlternate, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovieAlternate(com.cylara.commonui.databinding.DetailsItemBinding MovieAlternate, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowMovieAlternate(com.cylara.commonui.databinding.ItemDetailBinding ShowMovieAlternate, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisodeFocused(com.cylara.commonui.databinding.ProgressBinding EpisodeFocused, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowMovieFocused(com.cylara.commonui.databinding.ProgressItemBinding ShowMovieFocused, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovieFocused(com.cylara.commonui.databinding.MovieFocusedItem MovieFocused, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClipFocused(com.cylara.commonui.databinding.ThumbnailBinding ClipFocused, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of all properties sets 0x100 and refreshes everything, while each named property
     * sets only its own bit. For example, a timerFinished change sets 0x800, which matches only
     * the 0x3f00 and 0x2900 masks, so only titleText3 and posterImage visibility are updated.
     * Unknown property ids return false and trigger nothing.
     */
    private boolean onChangeViewModel(com.cylara.commonui.endcard.option.VideoEndCardViewModel ViewModel, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.endCardData) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.tileDetailsSpecial) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.timerFinished) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.timeRemainingString) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a change that arrives while
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all values in this pass come from the same
        // instance even if setDetailModel runs meanwhile.
        com.cylara.commonui.endcard.option.VideoEndCardViewModel viewModel = detailModel;
        // Each derived value starts as false, zero or null and keeps that value when the model is
        // null or its bit is not set.
        boolean isAlternateVisible = false;
        boolean isDefaultVisible = false;
        boolean isGroupHidden = false;
        com.cylara.data.model.api.bff.VideoTile tile = null;
        com.cylara.data.model.api.bff.SeriesTile seriesTile = null;
        com.cylara.data.model.api.bff.SeriesTile alternateSeriesTile = null;
        com.cylara.data.model.api.bff.VideoTile defaultMovieTile = null;
        int tileProgressTimeRemainingMax = 0;
        java.lang.String defaultTagLine = null;
        java.lang.String alternateTagLine = null;
        int titleTextVisibility = 0;
        int subtitleTextVisibility = 0;
        boolean hasTileDetailsSpecial = false;
        boolean timerFinished = false;
        boolean timerRunning = false;
        java.lang.String groupTagLine = null;
        java.lang.String timeRemainingString = null;
        // 0x3f00 covers the model, its four tracked properties and the invalidate bit. If none of
        // them is set, only the child bindings are run at the end.
        if ((dirtyFlags & 0x3f00L) != 0) {
            // 0x2100 means a new model or a full invalidate. Only these reread the tiles, the
            // visibility flags and the progress maximum, none of which is observed on its own.
            if ((dirtyFlags & 0x2100L) != 0) {
                com.cylara.data.model.api.bff.EndCardAlternateItem defaultTile = null;
                com.cylara.data.model.api.bff.EndCardAlternateItem alternateTile = null;
                boolean isGroupVisible = false;
                if (viewModel != null) {
                    isAlternateVisible = viewModel.isAlternateVisible();
                    tile = viewModel.getTile();
                    seriesTile = viewModel.getSeriesTile();
                    defaultTile = viewModel.getDefaultTile();
                    alternateTile = viewModel.getAlternateTile();
                    isGroupVisible = viewModel.isGroupVisible();
                    alternateSeriesTile = viewModel.getAlternateSeriesTile();
                    tileProgressTimeRemainingMax = viewModel.getTileProgressTimeRemainingMax();
                    defaultMovieTile = viewModel.getDefaultMovieTile();
                    isDefaultVisible = viewModel.isDefaultVisible();
                }
                // The branch bits set here and below exist only in the local copy and are never
                // written back to mDirtyFlags.
                if (isGroupVisible) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
                com.cylara.data.model.api.bff.EndCardAlternateData endCardAlternateData = null;
                if (defaultTile != null) {
                    endCardAlternateData = defaultTile.getEndCardAlternateData();
                }
                com.cylara.data.model.api.bff.EndCardAlternateData endCardAlternateData1 = null;
                if (alternateTile != null) {
                    endCardAlternateData1 = alternateTile.getEndCardAlternateData();
                }
                // Exactly one of titleText and subtitleText is VISIBLE and the other INVISIBLE.
                // With the group visible, titleText shows the group tag line; otherwise
                // subtitleText shows the default tile's tag line. A null model counts as group
                // hidden, so subtitleText becomes visible with null text.
                isGroupHidden = !isGroupVisible;
                titleTextVisibility = isGroupVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                if (isGroupHidden) {
                    dirtyFlags |= 0x8000L | 0x80000L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x40000L;
                }
                // A null tile, or a tile without end-card alternate data, yields a null tag line,
                // and setText then shows empty text.
                defaultTagLine = endCardAlternateData != null ? endCardAlternateData.getTagLine() : null;
                alternateTagLine = endCardAlternateData1 != null ? endCardAlternateData1.getTagLine() : null;
                subtitleTextVisibility = isGroupHidden ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0x3100 refreshes the remaining-time text on a new model, an invalidate or a
            // timeRemainingString change.
            if ((dirtyFlags & 0x3100L) != 0 && viewModel != null) {
                timeRemainingString = viewModel.getTimeRemainingString();
            }
            // This is true only when a mask bit is set, the model is non-null and
            // getTileDetailsSpecial returns non-null. The result drives sideLayout visibility.
            hasTileDetailsSpecial = (dirtyFlags & 0x2500L) != 0 && (viewModel != null ? viewModel.getTileDetailsSpecial() : null) != null;
            // 0x2900 adds the timerFinished bit. timerRunning is always the opposite, so a null
            // model gives finished false and running true.
            if ((dirtyFlags & 0x2900L) != 0) {
                if (viewModel != null) {
                    timerFinished = viewModel.isTimerFinished();
                }
                timerRunning = !timerFinished;
            }
            // 0x2300 adds the endCardData bit. The group tag line stays null when the model or its
            // end-card data is null.
            if ((dirtyFlags & 0x2300L) != 0) {
                com.cylara.data.model.api.bff.EndCardData endCardData = null;
                if (viewModel != null) {
                    endCardData = viewModel.getEndCardData();
                }
                if (endCardData != null) {
                    groupTagLine = endCardData.getGroupTagLine();
                }
            }
        }
        int durationTextVisibility = 0;
        // Example: with the group hidden and the default tile visible, durationText is VISIBLE.
        // With the group visible, it is INVISIBLE whatever isDefaultVisible is.
        if ((dirtyFlags & 0x2100L) != 0) {
            // the alternate tag line is only shown outside a group and while the default tile is visible
            boolean showDuration = isGroupHidden ? isDefaultVisible : false;
            if (showDuration) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            durationTextVisibility = showDuration ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Listeners are attached only when the invalidate bit is set, which the constructor
        // ensures for the first pass. Later model changes leave them in place.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.bodyLayout.setOnClickListener(primaryClickListener);
            this.footerLayout.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // bodyLayout, whose taps call playAlternate, follows isAlternateVisible. footerLayout,
            // whose taps call playDefault, follows isDefaultVisible.
            this.bodyLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(isAlternateVisible));
            this.footerLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(isDefaultVisible));
            // Each child binding receives a tile and the same view model. Their views reflect
            // these values once executeBindingsOn runs them below.
            this.badgeBinding.setBffModel(defaultMovieTile);
            this.badgeBinding.setProgressViewModel(viewModel);
            this.progressBinding.setSettings(tile);
            this.progressBinding.setItem(viewModel);
            this.titleBinding.setItem(defaultMovieTile);
            this.titleBinding.setViewModel(viewModel);
            this.logoBinding.setItem(tile);
            this.logoBinding.setViewModel(viewModel);
            this.actionBinding.setItem(defaultMovieTile);
            this.actionBinding.setState(viewModel);
            this.descriptionBinding.setItemData(tile);
            this.descriptionBinding.setImageModel(viewModel);
            this.metaBinding.setItemData(alternateSeriesTile);
            this.metaBinding.setDetailViewModel(viewModel);
            this.footerBinding.setAsset(seriesTile);
            this.footerBinding.setCategory(viewModel);
            this.titleText.setVisibility(titleTextVisibility);
            // The maximum comes from the model and is 0 when the model is null.
            this.progressBar.setMax(tileProgressTimeRemainingMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, defaultTagLine);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, alternateTagLine);
            this.durationText.setVisibility(durationTextVisibility);
        }
        if ((dirtyFlags & 0x2500L) != 0) {
            this.sideLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(hasTileDetailsSpecial));
        }
        if ((dirtyFlags & 0x2300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, groupTagLine);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText3, timeRemainingString);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            // titleText3 holds the remaining-time text and follows timerFinished. posterImage gets
            // the opposite flag, so the two always receive opposite values.
            titleText3.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(timerFinished));
            posterImage.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(timerRunning));
        }
        // Children run after all the setters above, in a fixed order, so each sees the values
        // handed to it in this pass. This happens on every pass, including one caused only by a
        // child's own bit.
        executeBindingsOn(logoBinding);
        executeBindingsOn(progressBinding);
        executeBindingsOn(descriptionBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(titleBinding);
        executeBindingsOn(badgeBinding);
        executeBindingsOn(actionBinding);
        executeBindingsOn(metaBinding);
    }
    @Override
    public final void onItemClick(int currentIndex, android.view.View v) {
        // Index values come from the two listeners built in the constructor. Any other index is
        // ignored, and so is a tap while no model is set.
        switch (currentIndex)
        {
            case 1: {
                // localize variables for thread safety
                com.cylara.commonui.endcard.option.VideoEndCardViewModel viewModel = detailModel;
                if (viewModel != null) {
                    viewModel.playAlternate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cylara.commonui.endcard.option.VideoEndCardViewModel viewModel = detailModel;
                if (viewModel != null) {
                    viewModel.playDefault();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
