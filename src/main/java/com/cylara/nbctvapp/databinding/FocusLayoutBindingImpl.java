/*
 * Keeps the browse frame's background and the content container's visibility in step with two
 * observable booleans on a VideoPlayerViewModel. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes just the views whose bits are set. The view model and the two observables it
 * returns are registered as local fields 2, 0 and 1, so a flag flip or a new view model comes back
 * in through onFieldChange.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.player.VideoPlayerViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Binds the browse layout background to the view model's data-loaded flag and the
 * content container's visibility to its end card flag.
 */
public class FocusLayoutBindingImpl extends BrowseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array built by mapBindings. Slot 0 is the root, which is
        // the browse frame. Slot 1, the view with id linkprovider_success_overlay, is passed on as
        // contentContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkprovider_success_overlay, 1);
        sViewsWithIds.put(R.id.endCardContainer, 2);
        sViewsWithIds.put(R.id.videoViewContainer, 3);
    }
    /**
     * Bit meanings: 0x1 means dataLoaded changed, 0x2 means showEndCard changed, 0x4 means the
     * view model was replaced or fully changed, and 0x8 means full invalidation. The starting
     * value -1 marks everything dirty until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FocusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FocusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the registrations at slots 0, 1
        // and 2.
        super(bindingComponent, root, 3
                , (BrowseFrameLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (View) bindings[1]
                , (FrameLayout) bindings[3]
        );
        this.browseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside both the 0xd and 0xe masks, so the next executeBindings refreshes
            // the background and the container together.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the id that setViewModel also announces; any other id returns false as not
        // handled.
        if (75 == variableId) {
            setViewModel((VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is dataLoaded, 1 is showEndCard
        // and 2 is the view model. Returning true tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onBusyChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelChanged((VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBusyChanged(ObservableBoolean LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(VideoPlayerViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Property id 99 on the view model marks only the end-card bit, so only the container
            // visibility is refreshed and the background is left alone.
            case 99: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable VideoPlayerViewModel ViewModel) {
        // Points local field 2 at the new view model before storing it, so that view model's
        // property notifications reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Dirty bits are copied and cleared inside the lock, so a change that arrives during
            // the bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayerViewModel viewModel = mViewModel;
        boolean showEndCard = false;
        int backgroundColor;

        if ((dirtyFlags & 0xfL) != 0) {
            ObservableBoolean viewModelShowEndCard = null;
            // 0xd is 0x1, 0x4 or 0x8. Example: setViewModel sets 0x4, so both this block and the
            // 0xe block run; a lone dataLoaded flip sets 0x1, so only this block runs.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelDataLoaded = null;
                if (viewModel != null) {
                    viewModelDataLoaded = viewModel.getDataLoaded();
                }
                // Re-points local field 0 at the current observable. With no view model the
                // observable is null and dataLoaded stays false, which gives the translucent
                // color.
                updateRegistration(0, viewModelDataLoaded);

                boolean dataLoaded = false;
                if (viewModelDataLoaded != null) {
                    dataLoaded = viewModelDataLoaded.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(dataLoaded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Opaque black once data is loaded, translucent black until then
                backgroundColor = ViewDataBinding.getColorFromResource(browseLayout, dataLoaded ? com.cylara.cpc.core.R.color.black : R.color.black85);
            } else {
                // This value is never applied, because the background is set only under the same
                // 0xd mask.
                backgroundColor = 0;
            }

            // 0xe is 0x2, 0x4 or 0x8. With no view model or no observable, showEndCard stays
            // false.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelShowEndCard = viewModel.getShowEndCard();
                }
                updateRegistration(1, viewModelShowEndCard);

                if (viewModelShowEndCard != null) {
                    showEndCard = viewModelShowEndCard.get();
                }
            }
        } else {
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.browseLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.contentContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(showEndCard));
        }
    }
}
