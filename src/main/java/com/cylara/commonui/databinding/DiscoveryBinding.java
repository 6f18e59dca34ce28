/*
 * Binds a discovery carousel screen to a DiscoveryViewModel: setDiscoveryViewModel stores the
 * model and marks it dirty, and executeBindings reads the model's data, progress, playing flag and
 * error LiveData. It pushes those values into the carousel adapter and two included child
 * bindings, and clicks on the container reset the model's state. Each observed value has a local
 * field id and a bit in dirtyFlags, and onFieldChange turns change notifications into those bits.
 * executeBindings takes a snapshot of the bits, clears them, and recomputes only the views whose
 * mask overlaps the snapshot. The 0x80 bit, set by invalidateAll, is part of every mask and forces
 * a full pass.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.discovery.binding.DiscoveryBindingAdapter;
import com.cylara.commonui.components.ui.discovery.helper.DiscoveryData;
import com.cylara.commonui.components.ui.discovery.viewmodel.DiscoveryViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.Item;

import java.util.ArrayList;

import app.player.preview.state.PlayerStateHolder;

/**
 * Implements IndexedClickListener.ClickCallback so the click listener built in the constructor can
 * call back into onItemClick.
 */
public class DiscoveryBinding extends DiscoveryCarouselBinding  implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Six views are mapped. Both includes live inside the view at binding index 1
        // (headerContainer) and take slots 4 and 5, which matches the casts in the private
        // constructor.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"view_progress_watched", "bff_error_data_view"},
                new int[] {4, 5},
                new int[] {LayoutIds.view_progress_watched, LayoutIds.bff_error_data_view});
        // No view is mapped by its id, so all six slots come from binding tags and includes.
        VIEWS_WITH_IDS = null;
    }


    /**
     * Bits of pending work: 0x1 error LiveData, 0x2 progress, 0x4 playing, 0x8 carousel position,
     * 0x10 error model value, 0x20 view model, 0x40 included progress binding, 0x80 full
     * invalidation. Starting at -1 marks every bit until the constructor's invalidateAll replaces
     * it with 0x80. Every later read and write takes the lock on this.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout listContainer;
    @NonNull
    private final ConstraintLayout headerContainer;
    @Nullable
    private final ToggleBaseBinding errorDataView;
    /**
     * Forwards clicks to onItemClick with index 1. It is attached to container only on a full
     * pass.
     */
    @Nullable
    private final View.OnClickListener mCallback7;

    public DiscoveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six views of the inflated root into an array, then hands that array to the
        // private constructor, which unpacks it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    private DiscoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, ids 0 to 6, are the observables dispatched in onFieldChange.
        super(bindingComponent, root, 7
                , (CarouselRecyclerView) bindings[2]
                , (FrameLayout) bindings[3]
                , (IncludedBinding) bindings[4]
                );
        // mapBindings needed the tags only to locate the views, so they are cleared here.
        this.carouselView.setTag(null);
        this.container.setTag(null);
        this.listContainer = (ConstraintLayout) bindings[0];
        this.listContainer.setTag(null);
        this.headerContainer = (ConstraintLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.errorDataView = (ToggleBaseBinding) bindings[5];
        // Makes this binding the parent of the included error view, so a rebind that child
        // requests is routed through this binding.
        setContainedBinding(this.errorDataView);
        setRootTag(root);
        // listeners
        mCallback7 = new IndexedClickListener(this, 1);
        // This must run after the fields above are assigned, because invalidateAll touches both
        // child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings, so the next pass recomputes all views
                // and reattaches the click listener. Assigning it drops any partial bits, and the
                // full pass covers them.
                dirtyFlags = 0x80L;
        }
        // Both included children are invalidated too, so a full rebind reaches their own views.
        containedBinding.invalidateAll();
        errorDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included child counts, because executeBindings runs the
        // children's bindings at its end.
        if (containedBinding.hasPendingBindings()) {
            return true;
        }
        if (errorDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration calls: 0 error LiveData, 1 progress, 2 playing, 3 position,
        // 4 error model, 5 view model, 6 included progress binding. Any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 1 :
                return onProgressChanged((ObservableFloat) object, fieldId);
            case 2 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 4 :
                return onItemsChanged((ErrorViewModel) object, fieldId);
            case 5 :
                return onViewModelChanged((DiscoveryViewModel) object, fieldId);
            case 6 :
                return onProgressWatchedChanged((IncludedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(MutableLiveData<ErrorViewModel> Data, int fieldId) {
        // Only a whole-object change (_all) marks the bit. A change reported for a single property
        // id returns false and leaves the bindings unchanged.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(ObservableFloat fraction, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean active, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt position, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ErrorViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 is in all four value masks, so an _all change on the view model re-reads every value.
     */
    private boolean onViewModelChanged(DiscoveryViewModel DiscoveryViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 is outside every mask in executeBindings, so this bit only keeps hasPendingBindings
     * true until the next pass clears it. The child's own bindings still run through
     * executeBindingsOn at the end of each pass.
     */
    private boolean onProgressWatchedChanged(IncludedBinding containedBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included children observe LiveData with the same
        // lifecycle. This binding needs the owner for the error LiveData registered as field 0.
        containedBinding.setLifecycleOwner(lifecycleOwner);
        errorDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only discoveryViewModel is accepted; any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (BindingVariables.discoveryViewModel == variableId) {
            setDiscoveryViewModel((DiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDiscoveryViewModel(@Nullable DiscoveryViewModel DiscoveryViewModel) {
        // Registering the model as field 5 replaces any earlier registration. After that, _all
        // notifications from the new model set 0x20, and the old model's notifications no longer
        // do.
        updateRegistration(5, DiscoveryViewModel);
        this.mDiscoveryViewModel = DiscoveryViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.discoveryViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int discoveryViewModelDataPositionGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxActive = false;
        ArrayList<Item> discoveryViewModelDataItems = null;
        ObservableInt discoveryViewModelDataPosition = null;
        DiscoveryData discoveryViewModelData = null;
        ObservableFloat discoveryViewModelProgress = null;
        ErrorViewModel viewModel = null;
        LiveData discoveryViewModelErrorLiveData = null;
        ItemEventRelay<Item> discoveryViewModelItemClickRelay = null;
        PlayerStateHolder discoveryViewModelPlayer = null;
        CarouselScrollListener.OnPageChangeCallback discoveryViewModelPageChangeCallback = null;
        float fractionGet = 0;
        DiscoveryViewModel discoveryViewModel = mDiscoveryViewModel;
        boolean discoveryViewModelConsumeFirstLoad = false;
        ObservableBoolean playing = null;

        // 0xbf is every bit except 0x40. Example: if only progress changed, the snapshot is 0x2;
        // 0xa2 matches and the fraction is read, but 0xa8, 0xb1 and 0xa4 do not, so the carousel,
        // error view and active flag are left untouched.
        if ((dirtyFlags & 0xbfL) != 0) {

            // The carousel inputs are refreshed on a view model change (0x20), a position change
            // (0x8) or a full pass (0x80). With a null view model every input stays null, 0 or
            // false and is still passed to the adapter.
            if ((dirtyFlags & 0xa8L) != 0) {
                // consumeFirstLoad() is called on every carousel pass, not only the first, so its
                // result is re-read whenever 0x8, 0x20 or 0x80 is dirty.
                if (discoveryViewModel != null) {
                    // read discoveryViewModel.itemClickRelay
                    discoveryViewModelItemClickRelay = discoveryViewModel.itemClickRelay;
                    // read discoveryViewModel.data
                    discoveryViewModelData = discoveryViewModel.getData();
                    // read discoveryViewModel.player
                    discoveryViewModelPlayer = discoveryViewModel.getPlayer();
                    // read discoveryViewModel.pageChangeCallback
                    discoveryViewModelPageChangeCallback = discoveryViewModel.getPageChangeCallback();
                    // read discoveryViewModel.consumeFirstLoad()
                    discoveryViewModelConsumeFirstLoad = discoveryViewModel.consumeFirstLoad();
                }
                if (discoveryViewModelData != null) {
                    // read discoveryViewModel.data.items
                    discoveryViewModelDataItems = discoveryViewModelData.getItems();
                    // read discoveryViewModel.data.position
                    discoveryViewModelDataPosition = discoveryViewModelData.getPosition();
                }
                // Re-registering position as field 3 on each pass moves observation to the current
                // data's position object, or drops it when that object is null. Later position
                // changes then set 0x8.
                updateRegistration(3, discoveryViewModelDataPosition);

                if (discoveryViewModelDataPosition != null) {
                    // read discoveryViewModel.data.position.get()
                    discoveryViewModelDataPositionGet = discoveryViewModelDataPosition.get();
                }
            }
            if ((dirtyFlags & 0xb1L) != 0) {

                    // read discoveryViewModel == null ? null : discoveryViewModel.errorLiveData
                    discoveryViewModelErrorLiveData = (discoveryViewModel == null) ? null : discoveryViewModel.getErrorLiveData();
                // The LiveData is observed as field 0 through the lifecycle owner. A new value
                // sets 0x1, and this branch re-reads getValue().
                updateLiveDataRegistration(0, discoveryViewModelErrorLiveData);

                    // read discoveryViewModel.errorLiveData.getValue()
                    viewModel = discoveryViewModelErrorLiveData != null ? (ErrorViewModel) discoveryViewModelErrorLiveData.getValue() : null;
                // The current error model is observed as field 4, so its own _all change also
                // reruns this branch through 0x10.
                updateRegistration(4, viewModel);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read discoveryViewModel == null ? null : discoveryViewModel.progress
                    discoveryViewModelProgress = (discoveryViewModel == null) ? null : discoveryViewModel.getProgress();
                updateRegistration(1, discoveryViewModelProgress);

                if(discoveryViewModelProgress != null) {
                    // read discoveryViewModel.progress.get()
                    fractionGet = discoveryViewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read discoveryViewModel == null ? null : discoveryViewModel.playing
                    playing = ((discoveryViewModel == null) ? null : discoveryViewModel.getPlaying());
                updateRegistration(2, playing);

                if(playing != null) {
                    // read discoveryViewModel.playing.get()
                    androidxDatabindingViewDataBindingSafeUnboxActive = playing.get();
                }
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            DiscoveryBindingAdapter.bindCarouselItems(this.carouselView, discoveryViewModelItemClickRelay, discoveryViewModelDataItems, discoveryViewModelDataPositionGet, discoveryViewModelPlayer, discoveryViewModelPageChangeCallback, discoveryViewModelConsumeFirstLoad);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The click listener only needs attaching once, so it is tied to the full-invalidation
            // bit alone.
            this.container.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.containedBinding.setFraction(fractionGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.containedBinding.setActive(androidxDatabindingViewDataBindingSafeUnboxActive);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            this.errorDataView.setViewModel(viewModel);
        }
        // The children bind last, so they render the fraction, active flag and error model that
        // this pass just set on them.
        ViewDataBinding.executeBindingsOn(containedBinding);
        ViewDataBinding.executeBindingsOn(errorDataView);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // discoveryViewModel
        DiscoveryViewModel discoveryViewModel = mDiscoveryViewModel;

        // discoveryViewModel != null
        boolean discoveryViewModelJavaLangObjectNull = (discoveryViewModel) != (null);
        // sourceId is ignored because this binding owns one listener. The click does nothing when
        // no view model is set.
        if (discoveryViewModelJavaLangObjectNull) {
            discoveryViewModel.resetState();
        }
    }
}
