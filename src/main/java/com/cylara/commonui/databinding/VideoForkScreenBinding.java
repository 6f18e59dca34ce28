/*
 * Binds a Video and a VodAuthViewModel to a fork screen with an action button, a tappable
 * subtitle, a title, a card and two included layouts. setVideo and setEpisodeState register their
 * values in observable slots 0 and 1 and set dirty bits, and a change to the model's locked
 * property sets a bit of its own. executeBindings hands the video to the episode binding and the
 * model to the profile binding, and drives title and card visibility in opposite directions from
 * locked. Two click listeners are built with this binding as their callback, and onItemClick maps
 * their ids to model calls.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class VideoForkScreenBinding extends ForkScreenBindingBase implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight view slots; include group 0 places the profile variant layout inside view 0 with
        // its binding at bindings[7], and group 1 places the episode layout inside view 1 with its
        // binding at bindings[6].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_fork_screen_variant_profile"},
            new int[] {7},
            new int[] {com.cylara.commonui.LayoutIds.view_fork_screen_variant_profile});
        sIncludes.setIncludes(1, 
            new String[] {"view_fork_episode"},
            new int[] {6},
            new int[] {com.cylara.commonui.LayoutIds.view_fork_episode});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @Nullable
    private final com.cylara.commonui.databinding.VideoBinding5 mEpisode;
    @Nullable
    private final com.cylara.commonui.databinding.ActionItemBinding mVariantProfile;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final androidx.cardview.widget.CardView mCard;
    @NonNull
    private final android.widget.TextView mSubtitle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPlayCallback;
    @Nullable
    private final android.view.View.OnClickListener mInfoCallback;

    public VideoForkScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoForkScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the Video and 1 for the view model; bindings[4] and
        // bindings[0] become the base class's actionButton and rootLayout.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mVariantProfile = (com.cylara.commonui.databinding.ActionItemBinding) bindings[7];
        // Contained bindings route their rebind requests through this binding.
        setContainedBinding(this.mVariantProfile);
        this.mRoot = (android.widget.LinearLayout) bindings[1];
        this.mRoot.setTag(null);
        this.mEpisode = (com.cylara.commonui.databinding.VideoBinding5) bindings[6];
        setContainedBinding(this.mEpisode);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mCard = (androidx.cardview.widget.CardView) bindings[3];
        this.mCard.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[5];
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mPlayCallback = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Ids 1 and 2 select the branch taken in onItemClick: 1 calls startSignUp, 2 calls
        // watchVod.
        mInfoCallback = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask tested in executeBindings (0xe, 0x8, 0xa, 0x9), so a full
                // invalidation rebinds everything and attaches the listeners; both included
                // bindings are invalidated as well.
                mDirtyFlags = 0x8L;
        }
        mEpisode.invalidateAll();
        mVariantProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindingsOn runs both
        // within this pass.
        if (mEpisode.hasPendingBindings()) {
            return true;
        }
        if (mVariantProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is routed to setEpisodeState; unknown ids return false.
        if (BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (BR.viewModel == variableId) {
            setEpisodeState((com.cylara.commonui.authfork.viewmodel.VodAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    public void setEpisodeState(@Nullable com.cylara.commonui.authfork.viewmodel.VodAuthViewModel EpisodeState) {
        // Slot 1 now observes the model, so its locked notifications reach onEpisodeStateChange.
        updateRegistration(1, EpisodeState);
        this.viewModel = EpisodeState;
        synchronized(this) {
            // 0x2 is in masks 0xe and 0xa, so a new model recomputes visibility and is handed to
            // the profile binding, but the episode binding (mask 0x9) is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mEpisode.setLifecycleOwner(lifecycleOwner);
        mVariantProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChange((com.cylara.logic.model.Video) observable, fieldId);
            case 1 :
                return onEpisodeStateChange((com.cylara.commonui.authfork.viewmodel.VodAuthViewModel) observable, fieldId);
        }
        return false;
    }
    private boolean onVideoChange(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEpisodeStateChange(com.cylara.commonui.authfork.viewmodel.VodAuthViewModel EpisodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // A locked change sets 0x4, which only mask 0xe contains, so only title and card
        // visibility are refreshed.
        if (fieldId == BR.locked) {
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
        // Flags are taken and cleared under the lock; bits set during the pass lead to another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cylara.logic.model.Video video = this.video;
        com.cylara.commonui.authfork.viewmodel.VodAuthViewModel episodeState = this.viewModel;
        boolean cVideoLockedEpisodeStateLocked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEpisodeStateLocked = false;

        // Mask 0xe covers a new model, a locked change or a full invalidation; with no model,
        // locked stays false.
        if ((dirtyFlags & 0xeL) != 0) {


                if (episodeState != null) {
                    // read episodeState.locked
                    androidxDatabindingViewDataBindingSafeUnboxEpisodeStateLocked = episodeState.getLocked();
                }
            // Example: locked true gives mTitle booleanToVisibility(true) and mCard
            // booleanToVisibility(false); locked false, or no model, swaps them.
            cVideoLockedEpisodeStateLocked = !androidxDatabindingViewDataBindingSafeUnboxEpisodeStateLocked;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and the enabled state never change, so they are applied only on full
            // invalidation, and the button always receives true.
            this.actionButton.setOnClickListener(mPlayCallback);
            com.cylara.commonui.adapters3.ButtonBindingAdapter2.setButtonEnabled(this.actionButton, true);
            this.mSubtitle.setOnClickListener(mInfoCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The profile binding gets the model on a new model or a full invalidation (mask 0xa),
            // not on a change to locked alone.
            this.mVariantProfile.setContent(episodeState);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The episode binding gets the video on mask 0x9, meaning a new video or a full
            // invalidation.
            this.mEpisode.setVideo(video);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mTitle.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxEpisodeStateLocked));
            this.mCard.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(cVideoLockedEpisodeStateLocked));
        }
        // The included bindings run after their inputs are set, so they apply them in this same
        // pass.
        executeBindingsOn(mEpisode);
        executeBindingsOn(mVariantProfile);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cylara.commonui.authfork.viewmodel.VodAuthViewModel vmStartSignUp = viewModel;
        // Both locals read the same viewModel field at click time; a click with no model bound
        // does nothing.
        boolean vmStartSignUpJavaLangObjectNull = false;
        com.cylara.commonui.authfork.viewmodel.VodAuthViewModel vmWatchVod = viewModel;
        boolean vmWatchVodJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                    // sourceId 1 is the id given to mPlayCallback, which is attached to
                    // actionButton.
                    vmStartSignUpJavaLangObjectNull = (vmStartSignUp) != (null);
                if (vmStartSignUpJavaLangObjectNull) {


                    vmStartSignUp.startSignUp();
                }
                break;
            }
            case 2: {
                    // sourceId 2 is the id given to mInfoCallback, which is attached to the
                    // subtitle; any other id matches no case and does nothing.
                    vmWatchVodJavaLangObjectNull = (vmWatchVod) != (null);
                if (vmWatchVodJavaLangObjectNull) {


                    vmWatchVod.watchVod();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.locked
        flag 3 (0x8L): null
    flag mapping end*/
}
