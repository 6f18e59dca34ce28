/*
 * Binds a WatchlistViewModel to a show header card. The title text switches between "add" and
 * "remove" watchlist strings, the poster loads the show's image, and four views send clicks back
 * to the model. setHeaderModel observes the model in slot 1; each binding pass then re-registers
 * slot 2 for the model's show and slot 0 for that show's image, so a change on any of the three
 * sets a dirty bit through onFieldChange and triggers another pass. The bits are 0x1 image, 0x2
 * model, 0x4 show, 0x8 watchlist flag and 0x10 full invalidate. Each click listener carries a
 * fixed id back into onItemClick, which reads the current model at click time.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.watchlist.viewmodel.WatchlistViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Show;

public class ShowCardBinding extends HeaderBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no expressions, so it lands in slot 5 and goes to the
        // superclass.
        sViewsWithIds.put(R.id.guideline_center, 5);
    }
    // views
    @NonNull
    private final ImageView posterView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;

    public ShowCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local observable slots are 0 for the image, 1 for the view model and 2 for the
        // show; onFieldChange is switched on these indices.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.posterView = (ImageView) bindings[2];
        this.posterView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback3 = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
        mClickCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        mClickCallback2 = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        mClickCallback4 = new com.cylara.commonui.listeners.IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every group mask used later (0x1f, 0x17 and 0x1e), and it is
                // the only bit that attaches click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setHeaderModel((com.cylara.commonui.watchlist.viewmodel.WatchlistViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderModel(@Nullable WatchlistViewModel Model) {
        // Moves slot 1's observation from the previous model to this one before the field is
        // replaced, so onViewModelChanged only hears from the current model.
        updateRegistration(1, Model);
        this.headerModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot index given to updateRegistration, which is why each case
            // casts to that slot's type.
            case 0 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 1 :
                return onViewModelChanged((com.cylara.commonui.watchlist.viewmodel.WatchlistViewModel) object, fieldId);
            case 2 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        // BR._all means the whole object reported a change; only that sets the image bit here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(WatchlistViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sorts show changes by property so that a pass redoes as little as possible: _all sets 0x4,
     * image sets 0x1 and resourceOnWatchlist sets 0x8. For example a watchlist toggle gives 0x8,
     * which is inside 0x1e but outside 0x17, so only the title string is recomputed and the poster
     * is not reloaded.
     */
    private boolean onShowChanged(Show Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.resourceOnWatchlist) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchlistViewModel viewModelHeaderModel = headerModel;
        com.cylara.logic.model.ImageDerivative imageShowImage = null;
        com.cylara.logic.model.Show showShow = null;
        boolean showShowIsResourceOnWatchlist = false;
        java.lang.String stringValueResGetResourcesString = null;

        // 0x1f is any bit at all; the show has to be read for either of the two groups below.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModelHeaderModel != null) {
                    // read viewModel.show
                    showShow = viewModelHeaderModel.show;
                }
            // Registered again on every pass so the show currently held by the model is the one
            // observed; when the model or its show is null, slot 2 is left with nothing to
            // observe.
            updateRegistration(2, showShow);


            // 0x17 covers the poster's inputs: image, model, show or full invalidate.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (showShow != null) {
                        // read viewModel.show.image
                        imageShowImage = showShow.getImage();
                    }
                // Observes the image itself as well, so an image that reports its own change also
                // reloads the poster.
                updateRegistration(0, imageShowImage);
            }

            // 0x1e covers the title's inputs: model, show, watchlist flag or full invalidate.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (showShow != null) {
                        // read viewModel.show.isResourceOnWatchlist
                        showShowIsResourceOnWatchlist = showShow.isResourceOnWatchlist();
                    }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(showShowIsResourceOnWatchlist) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.show.isResourceOnWatchlist ? @string/favorite_dialog_remove_show : @string/favorite_dialog_add_show
                    stringValueResGetResourcesString = (showShowIsResourceOnWatchlist) ? titleText.getResources().getString(R.string.favorite_dialog_remove_show) : titleText.getResources().getString(R.string.favorite_dialog_add_show);
            }
        }
        // The listener objects never change, so they are attached only when the full-invalidate
        // bit is set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleText.setOnClickListener(mClickCallback3);
            this.divider.setOnClickListener(mClickCallback2);
            this.subtitleText.setOnClickListener(mClickCallback4);
            this.contentLayout.setOnClickListener(mClickCallback1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueResGetResourcesString);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Passes a fallback drawable along with the image, so the adapter has something to
            // show for a null image.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.posterView, imageShowImage, getDrawableFromResource(this.posterView, R.drawable.fallback01));
        }
    }
    /**
     * Reads headerModel when the click happens rather than when it was bound; a click with no
     * model set does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {

        boolean viewModelHeaderModelNonNull = false;
        switch(sourceId) {
            // Id 3 is the title view, which toggles the watchlist; ids 1, 2 and 4 (content layout,
            // divider and subtitle) all call refreshListener.
            case 3: {
                WatchlistViewModel viewModel = headerModel;
                // if viewModel is non-null
                viewModelHeaderModelNonNull = viewModel != null;
                if (viewModelHeaderModelNonNull) {
                    // viewModel.toggleWatchlist
                    viewModel.toggleWatchlist();
                }
                break;
            }
            case 1: {
                WatchlistViewModel viewModel = headerModel;
                // if viewModel is non-null
                viewModelHeaderModelNonNull = viewModel != null;
                if (viewModelHeaderModelNonNull) {
                    // viewModel.refreshListener
                    viewModel.refreshListener();
                }
                break;
            }
            case 2: {
                WatchlistViewModel viewModel = headerModel;
                // if viewModel is non-null
                viewModelHeaderModelNonNull = viewModel != null;
                if (viewModelHeaderModelNonNull) {
                    // viewModel.refreshListener
                    viewModel.refreshListener();
                }
                break;
            }
            case 4: {
                WatchlistViewModel viewModel = headerModel;
                // if viewModel is non-null
                viewModelHeaderModelNonNull = viewModel != null;
                if (viewModelHeaderModelNonNull) {
                    // viewModel.refreshListener
                    viewModel.refreshListener();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
