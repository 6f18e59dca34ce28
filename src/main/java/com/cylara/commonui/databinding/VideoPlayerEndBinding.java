/*
 * Drives the end card views from a VideoEndCardViewModel, which is observed as local field 2. Its
 * all, visible and endCardItem notifications map to separate dirty bits, so executeBindings pushes
 * only the changed value into the included bindings. The two included layouts are observed as
 * fields 0 and 1. A full rebind also sets the footer's expanded, enabled and loading flags to true
 * and attaches the overlay click listener, whose clicks call expandPlayer. Invalidation, pending
 * checks and the lifecycle owner all pass on to the two includes.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.R;
import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;

/**
 * Binds the video end card: a header include, an alternate group include and a full-screen overlay
 * that expands the player, plus the tile group and tile info includes bound by their view ids.
 */
public class VideoPlayerEndBinding extends PlayerBinding implements IndexedClickListener.ClickCallback {

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"view_video_header_container"}, new int[]{3},
                new int[]{LayoutIds.view_video_header_container});
        INCLUDES.setIncludes(2, new String[]{"view_video_player_end_alternate_group"}, new int[]{4},
                new int[]{LayoutIds.view_video_player_end_alternate_group});
        VIEW_IDS = new SparseIntArray();
        // These ids place end_card and tile_info in slots 5 and 6. The constructor wraps each view
        // in a binding object it creates itself instead of using an include.
        VIEW_IDS.put(R.id.end_card, 5);
        VIEW_IDS.put(R.id.tile_info, 6);
    }

    /**
     * Bits 1 and 2 come from the two included bindings' change notifications; the constructor's
     * invalidateAll leaves 64 as the first state.
     */
    private long mDirtyFlags = -1L;

    public VideoPlayerEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setViewModel(@Nullable VideoEndCardViewModel viewModel) {
        // Field 2 keeps the view model under observation, so its later notifications reach
        // onViewModelChanged.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EndCardItem endCardItem = null;
        VideoEndCardViewModel viewModel = this.viewModel;
        boolean visible = false;
        int alternateVisibility;
        // bit 2: view model, bit 4: visible, bit 5: end card item, bit 6: full rebind
        if ((dirtyFlags & 0x74L) != 0L) {
            // The alternate visibility is computed only under mask 0x44 (view model or full
            // rebind). The 0 assigned on other paths is never applied, because the same mask
            // guards the call to setVisibility.
            long viewModelDirty = dirtyFlags & 0x44L;
            if (viewModelDirty != 0L) {
                boolean hasAlternateTile;
                if (viewModel != null) {
                    hasAlternateTile = viewModel.hasAlternateTile();
                } else {
                    hasAlternateTile = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= hasAlternateTile ? 256L : 128L;
                }
                // A null view model counts as having no alternate tile, so the top bar root is
                // hidden with GONE.
                if (!hasAlternateTile) {
                    alternateVisibility = View.GONE;
                } else {
                    alternateVisibility = View.VISIBLE;
                }
            } else {
                alternateVisibility = 0;
            }
            // Each value is fetched under the same mask that later applies it. A visible
            // notification sets bit 16, which matches 0x54 but not 0x64, so only setVisible runs
            // and the end card item is left as it was.
            if ((dirtyFlags & 0x64L) != 0L && viewModel != null) {
                endCardItem = viewModel.getEndCardItem();
            }
            if ((dirtyFlags & 0x54L) != 0L && viewModel != null) {
                visible = viewModel.isVisible();
            }
        } else {
            alternateVisibility = 0;
        }
        // The top bar and the footer both receive the whole view model here, in addition to the
        // separate visible and end card values below.
        if ((dirtyFlags & 0x44L) != 0L) {
            this.topBarBinding.getRoot().setVisibility(alternateVisibility);
            this.topBarBinding.setDetailModel(viewModel);
            this.footerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // These are set once per full rebind and do not change with the view model.
            this.overlayView.setOnClickListener(this.clickListener);
            this.footerBinding.setExpanded(true);
            this.footerBinding.setEnabled(true);
            this.footerBinding.setLoading(true);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            this.footerBinding.setVisible(visible);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.footerBinding.setEndCardItem(endCardItem);
        }
        // Both includes run their pending bindings inside this pass, the footer first.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.topBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 alone is enough, because every mask in executeBindings includes bit 64.
            mDirtyFlags = 64L;
        }
        this.footerBinding.invalidateAll();
        this.topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Fields 0 and 1 are the included header and alternate bindings passed to the base
                // constructor.
                return onHeaderChanged((TileInfoBinding2) object, fieldId);
            case 1:
                return onAlternateChanged((ShowDetailBinding) object, fieldId);
            case 2:
                return onViewModelChanged((VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setControlsVisible(boolean controlsVisible) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.controlsVisible == variableId) {
            // controlsVisible is unboxed, so the value must be a non-null Boolean.
            setControlsVisible(((Boolean) variable).booleanValue());
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((VideoEndCardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private VideoPlayerEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 covers the two includes and the view model. Slots 2, 4, 1 and 3 go to
        // the base class along with the two wrapper bindings built from slots 5 and 6.
        super(bindingComponent, root, 3,
                (ConstraintLayout) bindings[2],
                (ShowDetailBinding) bindings[4],
                (View) bindings[1],
                (TileInfoBinding2) bindings[3],
                new EndCardTilesBinding(bindingComponent, (View) bindings[5]),
                new EndCardTileInfoBinding(bindingComponent, (View) bindings[6]));
        // super.rootLayout is the inherited field holding slot 2, separate from this class's own
        // rootLayout at slot 0.
        super.rootLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    private boolean onHeaderChanged(TileInfoBinding2 tileInfoBinding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onAlternateChanged(ShowDetailBinding showDetailBinding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other property id, so unrelated changes on the view model cause no
     * rebind.
     */
    private boolean onViewModelChanged(VideoEndCardViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == BindingVariables.visible) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == BindingVariables.endCardItem) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // With no view model set, an overlay click does nothing.
        VideoEndCardViewModel endViewModel = this.viewModel;
        if (endViewModel != null) {
            endViewModel.expandPlayer();
        }
    }
}
