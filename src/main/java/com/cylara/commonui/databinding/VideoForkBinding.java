/*
 * Binds a Video and a VodAuthViewModel to a fork screen with two included layouts: an episode view
 * that receives the video and a variant profile that receives the view model. The setters observe
 * their object in slot 0 or 1 and set bits 0x1 or 0x2; onFieldChange adds 0x2 when the whole model
 * changes and 0x4 when its locked property changes, and 0x8 is full invalidate. executeBindings
 * turns the locked flag into a top margin and two visibilities. Invalidation, pending checks, the
 * lifecycle owner and binding execution are all passed on to both child bindings, so the screen is
 * settled only when all three are. Two click callbacks send sign-up and watch actions to the
 * current model.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.authfork.viewmodel.VodAuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Video;

public class VideoForkBinding extends ForkScreenBindingBase implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 9-slot array places the episode include at index 7 inside the layout in slot 1, and
        // the variant-profile include at index 8 inside the layout in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_fork_episode"},
            new int[] {7},
            new int[] {R.layout.view_fork_episode});
        sIncludes.setIncludes(2, 
            new String[] {"view_fork_screen_variant_profile"},
            new int[] {8},
            new int[] {R.layout.view_fork_screen_variant_profile});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mCardView;
    @NonNull
    private final android.widget.LinearLayout mContainerLayout;
    @NonNull
    private final android.widget.LinearLayout mVariantContainer;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mActionView;
    @Nullable
    private final com.cylara.commonui.databinding.ForkEpisodeBinding mEpisodeForkBinding;
    @Nullable
    private final com.cylara.commonui.databinding.ForkScreenVariantProfileBinding mVariantProfileBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;

    public VideoForkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoForkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the video and 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mContainerLayout = (android.widget.LinearLayout) bindings[1];
        this.mContainerLayout.setTag(null);
        this.mEpisodeForkBinding = (com.cylara.commonui.databinding.ForkEpisodeBinding) bindings[7];
        // Registering each included binding as contained ties its rebinds and lifecycle to this
        // parent.
        setContainedBinding(this.mEpisodeForkBinding);
        this.mVariantContainer = (android.widget.LinearLayout) bindings[2];
        this.mVariantContainer.setTag(null);
        this.mVariantProfileBinding = (com.cylara.commonui.databinding.ForkScreenVariantProfileBinding) bindings[8];
        setContainedBinding(this.mVariantProfileBinding);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) bindings[4];
        this.mCardView.setTag(null);
        this.mActionView = (android.widget.TextView) bindings[6];
        this.mActionView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        mClickCallback2 = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the click listeners and enables the button;
                // the children are invalidated as well because they keep their own dirty state.
                mDirtyFlags = 0x8L;
        }
        mEpisodeForkBinding.invalidateAll();
        mVariantProfileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so callers that wait on this binding also wait for
        // the included views.
        if (mEpisodeForkBinding.hasPendingBindings()) {
            return true;
        }
        if (mVariantProfileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (BR.viewModel == variableId) {
            setForkViewModel((com.cylara.commonui.authfork.viewmodel.VodAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Moves slot 0's observation to the new video before it is stored.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setForkViewModel(@Nullable VodAuthViewModel ForkViewModel) {
        updateRegistration(1, ForkViewModel);
        this.forkViewModel = ForkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner, so observation scoped to a lifecycle in the
        // included layouts follows this screen.
        mEpisodeForkBinding.setLifecycleOwner(lifecycleOwner);
        mVariantProfileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onForkViewModelChanged((com.cylara.commonui.authfork.viewmodel.VodAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onForkViewModelChanged(VodAuthViewModel ForkViewModel, int fieldId) {
        // A change to locked sets 0x4, which is inside 0xe but outside 0xa and 0x9; only the
        // margin and visibilities are redone, and neither child is fed again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.locked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        Video video = this.video;
        VodAuthViewModel forkViewModel = this.forkViewModel;
        float mVariantContainerAndroidDimenFork_right_padding_top = 0.0F;
        boolean forkViewModelLocked = false;
        boolean forkViewModelNotLocked;

        // 0xe covers model, locked or full invalidate, which are all the inputs of the margin and
        // visibilities.
        if ((dirtyFlags & 0xeL) != 0) {


                if (forkViewModel != null) {
                    // read forkViewModel.locked
                    forkViewModelLocked = forkViewModel.getLocked();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(forkViewModelLocked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read forkViewModel.locked ? @dimen/fork_right_padding_top_with_variant : @dimen/fork_right_padding_top
                    mVariantContainerAndroidDimenFork_right_padding_top = ((forkViewModelLocked) ? mVariantContainer.getResources().getDimension(R.dimen.fork_right_padding_top_with_variant) : mVariantContainer.getResources().getDimension(R.dimen.fork_right_padding_top));
                    // The title and card get opposite booleans, so booleanToVisibility always
                    // drives them in opposite directions.
                    forkViewModelNotLocked = !forkViewModelLocked;
            }
        else {
            // Reached only when none of the 0xe bits are set, and then the views that use this
            // value are not written.
            forkViewModelNotLocked = false;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mClickCallback1);
            // The enabled state is the constant true and is applied only on a full pass.
            com.cylara.commonui.bindingadapters.ButtonBindingAdapters.setButtonEnabled(this.actionButton, true);
            this.mActionView.setOnClickListener(mClickCallback2);
        }
        // 0x9 means the video or full invalidate; changes that touch only the model leave the
        // episode child alone.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mEpisodeForkBinding.setVideo(video);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.cylara.commonui.bindingadapters.MarginBindingAdapters.setLayoutMarginTop(this.mVariantContainer, mVariantContainerAndroidDimenFork_right_padding_top);
            this.mTitleView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(forkViewModelLocked));
            this.mCardView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(forkViewModelNotLocked));
        }
        // 0xa means the model object or full invalidate; a change to locked alone does not feed
        // the model to the profile child again.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mVariantProfileBinding.setContent(forkViewModel);
        }
        // Runs the children's pending bindings at the end of this same pass, after they have been
        // fed, so the included views show the new values straight away.
        executeBindingsOn(mEpisodeForkBinding);
        executeBindingsOn(mVariantProfileBinding);
    }
    /**
     * Reads forkViewModel at click time: id 1 (action button) starts sign-up, id 2 (action text)
     * watches the VOD, and nothing happens while no model is set.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        VodAuthViewModel viewModel;
        boolean viewModelNonNull;

        switch(sourceId) {
            case 1: {
                viewModel = forkViewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // viewModel.startSignUp
                    viewModel.startSignUp();
                }
                break;
            }
            case 2: {
                viewModel = forkViewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // viewModel.watchVod
                    viewModel.watchVod();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
