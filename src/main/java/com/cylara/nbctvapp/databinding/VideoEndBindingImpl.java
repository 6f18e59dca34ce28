/*
 * Binds the video end screen: a background image, a gradient on the browse frame, and two included
 * layouts, an end-info card and an alternate-group card grid, which both receive the same caption
 * preview view model. setViewModel and the view model's property events each set their own dirty
 * bit. executeBindings applies only the parts whose masks match: 66 for the card visibility and
 * view models, 90 for the gradient colors and 98 for the key-art background. Each pass then runs
 * the two included bindings, and invalidation, the lifecycle owner and pending checks are passed
 * on to them too.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.player.endcard.bindings.EndCardImageBindings;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class VideoEndBindingImpl extends ContentViewBinding {
    /**
     * Slot 2, the container, includes the end-info layout at binding index 4, and slot 3, the
     * inner root layout, includes the alternate-group layout at index 5; 6 is the total slot
     * count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView mBackground;
    @NonNull
    private final ConstraintLayout mContainer;
    // Bit flags marking which bound values still need to be rebound.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"view_video_player_end_info"}, new int[]{4}, new int[]{R.layout.view_video_player_end_info});
        sIncludes.setIncludes(3, new String[]{"view_video_player_end_alternate_group"}, new int[]{5}, new int[]{R.layout.view_video_player_end_alternate_group});
    }

    public VideoEndBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Slot 0 is the BrowseFrameLayout root, 1 the background image, 2 the container, 3 the
        // inner ConstraintLayout, and 4 and 5 the included end-info and alternate-group bindings.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private VideoEndBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 the card grid, 1 the view model and 2
        // the end-info card, as onFieldChange numbers them.
        super(component, view, 3, (ConstraintLayout)bindings[3], (CardGridBinding)bindings[5], (BrowseFrameLayout)bindings[0], (AbstractCardBinding)bindings[4]);
        this.rootLayout.setTag(null);
        this.browseFrame.setTag(null);
        this.mBackground = (ImageView)bindings[1];
        this.mBackground.setTag(null);
        this.mContainer = (ConstraintLayout)bindings[2];
        this.mContainer.setTag(null);
        this.setRootTag(view);
        // Sets only bit 64, which every mask in executeBindings contains, so the first pass binds
        // all values.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CaptionPreviewViewModel viewModel) {
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock keeps a change raised during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String titleKeyArt = null;
        CaptionPreviewViewModel viewModel = this.viewModel;
        int backgroundColor = 0;
        int infoVisibility;
        int textColor;
        // 122 is bits 2, 8, 16, 32 and 64; a pass raised only by the included-binding bits 1 or 4
        // skips every view-model read.
        if ((122L & dirtyFlags) != 0L) {
            long tileFlags = dirtyFlags & 66L;
            if (tileFlags != 0L) {
                boolean hasAlternateTile;
                // A null view model counts as having no alternate tile, so the end-info card is
                // hidden.
                if (viewModel != null) {
                    hasAlternateTile = viewModel.hasAlternateTile();
                } else {
                    hasAlternateTile = false;
                }

                if (tileFlags != 0L) {
                    dirtyFlags |= hasAlternateTile ? 256L : 128L;
                }

                if (!hasAlternateTile) {
                    // With no alternate tile the end info layout is GONE.
                    infoVisibility = View.GONE;
                } else {
                    infoVisibility = View.VISIBLE;
                }
            } else {
                infoVisibility = 0;
            }

            // Example: a property event with fieldId 18 sets bit 8, which is in 90 but not in 66
            // or 98, so only the colors are re-read and reapplied; with a null view model both
            // colors stay 0.
            if ((dirtyFlags & 90L) != 0L && viewModel != null) {
                backgroundColor = viewModel.getBackgroundColor();
                textColor = viewModel.getTextColor();
            } else {
                textColor = 0;
            }

            // Only bits 2, 32 and 64 reach this read; fieldId 169 sets bit 32 and so refreshes the
            // background image without touching the colors.
            if ((dirtyFlags & 98L) != 0L && viewModel != null) {
                titleKeyArt = viewModel.getTitleKeyArt2();
            }
        } else {
            infoVisibility = 0;
            textColor = 0;
        }

        // The end-info root gets the computed visibility, and both included bindings get the view
        // model as their variable, only when the view model itself was replaced or everything was
        // invalidated.
        if ((66L & dirtyFlags) != 0L) {
            this.cardBinding.getRoot().setVisibility(infoVisibility);
            this.cardBinding.setViewModel(viewModel);
            this.cardGrid.setViewModel(viewModel);
        }

        if ((dirtyFlags & 90L) != 0L) {
            GradientBackgroundTransitionBindingAdapter.setGradientColors(this.browseFrame, textColor, backgroundColor);
        }

        if ((dirtyFlags & 98L) != 0L) {
            EndCardImageBindings.bindBackgroundImage(this.mBackground, titleKeyArt);
        }

        // The included bindings run their own pending work on every pass, whatever bits were set,
        // so they update in step with this screen.
        ViewDataBinding.executeBindingsOn(this.cardGrid);
        ViewDataBinding.executeBindingsOn(this.cardBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.cardGrid.hasPendingBindings()) {
            return true;
        } else if (this.cardBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        // The children are invalidated before the rebind request so the next pass finds them dirty
        // too.
        this.cardGrid.invalidateAll();
        this.cardBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return localFieldId != 2 ? false : this.onEndInfoChanged((AbstractCardBinding)object, fieldId);
            } else {
                return this.onViewModelChanged((CaptionPreviewViewModel)object, fieldId);
            }
        } else {
            return this.onAlternateGroupChanged((CardGridBinding)object, fieldId);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.cardGrid.setLifecycleOwner(owner);
        this.cardBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (75 == variableId) {
            this.setViewModel((CaptionPreviewViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onAlternateGroupChanged(CardGridBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * fieldId 0, a whole-object change, sets bit 2, and property ids 18, 194 and 169 set bits 8,
     * 16 and 32; any other id returns false and requests no rebind.
     */
    private boolean onViewModelChanged(CaptionPreviewViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 18) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 194) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 169) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onEndInfoChanged(AbstractCardBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }
}
