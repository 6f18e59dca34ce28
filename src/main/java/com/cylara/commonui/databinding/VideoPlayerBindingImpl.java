/*
 * Binds a VideoContainerViewModel to a player layout made of a preview image, a spinner container,
 * two buttons, a clickable view and four included sub-bindings. It observes the view model and six
 * objects reached through it as local fields 0 to 6, and each change event sets one dirty bit.
 * executeBindings recomputes only the values whose mask contains a set bit, pushes them into views
 * and includes, then runs the includes' own pending bindings. invalidateAll, setLifecycleOwner and
 * hasPendingBindings are forwarded to all four includes, and taps reach onItemClick through
 * IndexedClickListener ids 1 to 3.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;

public class VideoPlayerBindingImpl extends VideoPlayerBindingBase implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    /**
     * Sized 12 to match the bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ImageView mboundView2;
    // include
    @Nullable
    private final LiveVideoCtaBinding mboundView21;
    // include
    @Nullable
    private final ShowDataBinding mboundView3;
    // include
    @Nullable
    private final PlayerControlsBinding mboundView10;
    // include
    @Nullable
    private final VideoProgressBinding2 mboundView7;
    /**
     * Its visibility follows the view model's shouldShowSpinner.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback6 (id 2) goes on primaryButton, mCallback8 (id 3) on divider and mCallback7 (id 1)
     * on secondaryButton.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;

    static {
        // Layouts included directly under slot 0 fill slots 8, 9 and 10. view_video_progress,
        // included inside slot 3, fills slot 7, and videoView takes slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"view_live_video_cta", "view_video_error", "view_video_player_controls"},
                new int[]{8, 9, 10},
                new int[]{com.cylara.commonui.R.layout.view_live_video_cta, com.cylara.commonui.R.layout.view_video_error, com.cylara.commonui.R.layout.view_video_player_controls});
        sIncludes.setIncludes(3,
                new String[]{"view_video_progress"},
                new int[]{7},
                new int[]{com.cylara.commonui.R.layout.view_video_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.R.id.videoView, 11);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public VideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots in all: plain views at 0 to 6, includes at 7 to 10 and videoView at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7, matching local ids 0 to 6 in onFieldChange. The base receives
        // slots 4, 6, 1, 0, 3 and 11, in that order.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[4], (android.widget.Button) bindings[6], (android.view.View) bindings[1], (android.widget.FrameLayout) bindings[0], (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[11]
        );
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (LiveVideoCtaBinding) bindings[8];
        // Registers the include as a child of this binding, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (ShowDataBinding) bindings[9];
        setContainedBinding(this.mboundView3);
        this.mboundView10 = (PlayerControlsBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (VideoProgressBinding2) bindings[7];
        setContainedBinding(this.mboundView7);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.divider.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        mCallback8 = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
        mCallback7 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Called last because invalidateAll calls into all four includes, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 is the full-refresh bit. Every mask in executeBindings contains it, so one
            // assignment forces every value and the click listeners to be rebound.
            mDirtyFlags = 0x400L;
        }
        // The includes are invalidated as well, so their own variables rebind on the next pass.
        mboundView7.invalidateAll();
        mboundView21.invalidateAll();
        mboundView3.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, since executeBindings runs the includes too.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.player.VideoContainerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.player.VideoContainerViewModel ViewModel) {
        // Local field 4 now observes the new view model, and passing null stops the observation.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every recompute mask contains 0x10, so a new view model refreshes all values. The
            // listener-only 0x400 branch is not run again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps all four includes on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bits are: video 0x1, image 0x2, CTA 0x4, status 0x8, view model 0x10, progress
        // 0x20, controls 0x40, videoStarted 0x80, showPlayButton 0x100, shouldShowSpinner 0x200,
        // and full refresh 0x400.
        switch (localFieldId) {
            case 0:
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1:
                return onChangeImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2:
                return onChangeCta((com.cylara.logic.model.LiveVideoCTA) object, fieldId);
            case 3:
                return onChangeStatus((com.cylara.logic.model.ErrorState) object, fieldId);
            case 4:
                return onChangeViewModel((com.cylara.commonui.player.VideoContainerViewModel) object, fieldId);
            case 5:
                return onChangeProgress((com.cylara.logic.model.VideoProgressData) object, fieldId);
            case 6:
                return onChangeControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.image) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCta(com.cylara.logic.model.LiveVideoCTA Cta, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(com.cylara.logic.model.ErrorState Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cylara.commonui.player.VideoContainerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.video) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.videoStarted) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.progressData) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.liveCTA) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.status) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.controls) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.showPlayButton) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.shouldShowSpinner) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(com.cylara.logic.model.VideoProgressData Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControls(com.cylara.commonui.ui.videoplayer.helper.PlayerControls Controls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Events that arrive during binding set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.commonui.player.VideoContainerViewModel viewModel = this.viewModel;
        boolean videoShouldShowSpinner = false;
        com.cylara.logic.model.ImageDerivative videoImage = null;
        boolean videoImageVisible = false;
        com.cylara.logic.model.LiveVideoCTA videoLiveCTA = null;
        com.cylara.logic.model.ErrorState videoStatus = null;
        boolean videoShowPlayButton = false;
        com.cylara.logic.model.VideoProgressData videoProgressData = null;
        com.cylara.commonui.ui.videoplayer.helper.PlayerControls videoControls = null;

        // 0x7ff covers all eleven bits, so any set bit enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // For example, a shouldShowSpinner event sets 0x200, which of all the masks below
            // matches only 0x610. Only the spinner flag is re-read, and only mboundView5's
            // visibility changes.
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.isShouldShowSpinner()
                videoShouldShowSpinner = ((viewModel != null) ? viewModel.isShouldShowSpinner() : false);
            }
            if ((dirtyFlags & 0x413L) != 0) {
                // read viewModel.getVideo().getImage()
                com.cylara.logic.model.Video video = ((viewModel != null) ? viewModel.getVideo() : null);
                // Moves local fields 0 and 1 onto the current video and its image, so replacing
                // the video also moves the observation. A null view model or video registers null
                // for both.
                updateRegistration(0, video);
                videoImage = ((video != null) ? video.getImage() : null);
                updateRegistration(1, videoImage);
            }
            // For example, when isVideoStarted() returns true this value becomes false, and the
            // same 0x490 mask later applies it to the preview image's visibility.
            if ((dirtyFlags & 0x490L) != 0) {
                // the preview image is shown while the video has not started
                videoImageVisible = !((viewModel != null) ? viewModel.isVideoStarted() : false);
            }
            if ((dirtyFlags & 0x414L) != 0) {
                // read viewModel.getLiveCTA()
                videoLiveCTA = ((viewModel != null) ? viewModel.getLiveCTA() : null);
                updateRegistration(2, videoLiveCTA);
            }
            if ((dirtyFlags & 0x418L) != 0) {
                // read viewModel.getStatus()
                videoStatus = ((viewModel != null) ? viewModel.getStatus() : null);
                updateRegistration(3, videoStatus);
            }
            if ((dirtyFlags & 0x510L) != 0) {
                // read viewModel.isShowPlayButton()
                videoShowPlayButton = ((viewModel != null) ? viewModel.isShowPlayButton() : false);
            }
            if ((dirtyFlags & 0x430L) != 0) {
                // read viewModel.getProgressData()
                videoProgressData = ((viewModel != null) ? viewModel.getProgressData() : null);
                updateRegistration(5, videoProgressData);
            }
            if ((dirtyFlags & 0x450L) != 0) {
                // read viewModel.getControls()
                videoControls = ((viewModel != null) ? viewModel.getControls() : null);
                updateRegistration(6, videoControls);
            }
        }
        // The callback fields are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {
            this.primaryButton.setOnClickListener(mCallback6);
            this.divider.setOnClickListener(mCallback8);
            this.secondaryButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.primaryButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoShowPlayButton));
        }
        if ((dirtyFlags & 0x414L) != 0) {
            this.mboundView21.setVideoCta(videoLiveCTA);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            // The include receives the status through setShowData. Under 0x410 it also gets the
            // whole view model as header data, so the header updates only on a new view model or a
            // full refresh.
            this.mboundView3.setShowData(videoStatus);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.mboundView3.setHeaderData(viewModel);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            this.mboundView10.setPlayerControls(videoControls);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            this.mboundView2.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoImageVisible));
        }
        if ((dirtyFlags & 0x413L) != 0) {
            // Even a null image is passed through, together with the 16:9 placeholder drawable.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.mboundView2, videoImage, getDrawableFromResource(mboundView2, com.cylara.commonui.R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x430L) != 0) {
            this.mboundView7.setProgressData(videoProgressData);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView5.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(videoShouldShowSpinner));
        }
        // Runs after this pass has set the includes' variables, so they bind the values just
        // pushed to them.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView10);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        com.cylara.commonui.player.VideoContainerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A null view model makes every tap a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);


        // For example, a tap on primaryButton arrives with id 2 and calls hidePlayer. The
        // divider's id 3 calls refreshPlaybackUi, and secondaryButton's id 1 calls
        // onControlsRequested.
        switch (sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.hidePlayer()
                    viewModel.hidePlayer();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.refreshPlaybackUi()
                    viewModel.refreshPlaybackUi();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onControlsRequested()
                    viewModel.onControlsRequested();
                }
                break;
            }
        }
    }

}
