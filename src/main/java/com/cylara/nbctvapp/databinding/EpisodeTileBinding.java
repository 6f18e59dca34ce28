/*
 * Binds an episode tile to a Video and a UseCreditViewModel. The view model supplies the title
 * text and an observable loading flag that sets the divider's visibility, and the video is passed
 * on to the included controls binding. Each setter or observed change ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose masks they hit. Bit 0x40, set by invalidateAll, lies in every mask,
 * so it forces a full pass that also attaches the button listeners routing clicks to the view
 * model's watch and cancel actions.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class EpisodeTileBinding extends VideoActionsBinding implements ClickListener.ItemClickHandler {

    /**
     * Layout slot 1 (the container) includes view_credit_episode_item, whose binding is stored in
     * slot 6 of the seven-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The signed-in overlay is collected by id into slot 5 and handed to the superclass as a plain
     * View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final BrowseFrameLayout rootLayout;

    @NonNull
    private final TextView titleView;
    /**
     * Both listeners are built once in the constructor and attached only on a pass where bit 0x40
     * is dirty.
     */
    @Nullable
    private final View.OnClickListener playClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;

    /**
     * Pending-change bits: 0x1 video, 0x2 view model, 0x4 included credit binding, 0x8 loading,
     * 0x20 title property, 0x40 full rebind. Always read and written under synchronized(this); the
     * constructor's invalidateAll replaces this initial value with 0x40.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"view_credit_episode_item"},
                new int[]{6},
                new int[]{R.layout.view_credit_episode_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signed_in_success_overlay, 5);
    }


    public EpisodeTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns seven entries, indexed as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable UseCreditViewModel ViewModel) {
        // Registering at local field id 1 makes onFieldChange route this view model's later
        // property changes to onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setEnabled(boolean enabled) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear together, so a change made during this pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Video video = this.video;
        boolean loading = false;
        UseCreditViewModel viewModel = this.viewModel;
        long videoDirtyFlags = dirtyFlags & 0x41L;
        ObservableBoolean viewModelLoading = null;
        String titleText;

        // 0x6a is the union of the view model, loading, title and full-rebind bits; when none is
        // set, neither the title nor the loading flag is read.
        if ((dirtyFlags & 0x6aL) != 0L) {
            titleText = (dirtyFlags & 0x62L) != 0L && viewModel != null ? viewModel.getCreditsAvailable2() : null;
            // The loading observable is re-registered at local id 3 whenever the view model or
            // loading bit is dirty, so a new view model moves the listener to its own
            // ObservableBoolean; with a null view model loading stays false.
            if ((dirtyFlags & 0x4aL) != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    loading = viewModelLoading.get();
                }
            }
        } else {
            titleText = null;
        }
        // Example: a view model change with field id 201 sets only 0x20, which lies in 0x62 but
        // not in 0x4a, so the title is rebound and the divider is left alone.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The cancel listener (id 2) goes on the primary button and the play listener (id 1) on
        // the secondary button.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.primaryButton.setOnClickListener(cancelClickListener);
            this.secondaryButton.setOnClickListener(playClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0L) {
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(loading));
        }
        if (videoDirtyFlags != 0L) {
            this.controls.setVideo(video);
        }
        // The included binding runs on every pass, so its own pending changes apply even when no
        // bit here is dirty.
        executeBindingsOn(controls);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x40 is in every mask executeBindings tests, this one bit makes the next
                // pass refresh every view; the included binding has to be invalidated separately.
                dirtyFlags = 0x40L;
        }
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 video, 1 view model, 2 included credit binding, 3 loading observable; any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onVideoChanged((Video) object, fieldId);
            case 1:
                return onViewModelChanged((UseCreditViewModel) object, fieldId);
            case 2:
                return onCreditChanged((CreditEpisodeItemBinding2) object, fieldId);
            case 3:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids this layout does not declare return false. Id 364 needs a non-null Boolean, since
        // unboxing null throws NullPointerException.
        if (364 == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        }
        else if (83 == variableId) {
            setVideo((Video) variable);
        }
        else if (75 == variableId) {
            setViewModel((UseCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Registration at local id 0 sends the video's own change notifications to onVideoChanged.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private EpisodeTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching the cases of onFieldChange; the
        // views passed up come from slots 1, 4, 5, 6 and 3.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[1]
            , (Button) bindings[4]
            , (View) bindings[5]
            , (CreditEpisodeItemBinding2) bindings[6]
            , (Button) bindings[3]
            );
        this.container.setTag(null);
        this.rootLayout = (BrowseFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values onItemClick switches on.
        playClickListener = new ClickListener(this, 1);
        cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    private boolean onVideoChanged(Video content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(UseCreditViewModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed. Id 149 sets the same bit as the loading
        // observable and id 201 sets the title bit. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 149) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 201) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onCreditChanged(CreditEpisodeItemBinding2 credit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // The id identifies which of the two ClickListeners fired; with no view model bound, a
        // click does nothing.
        switch (callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                UseCreditViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                        viewModel.onWatchNow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UseCreditViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                        viewModel.onCancel();
                }
                break;
            }
        }
    }
}
