/*
 * Binds the video player controls layout to a PlayerControls object and keeps its overlays,
 * buttons, labels and scrubber in step with that object's observable properties and those of its
 * nested Video and Show. Setting the variable or a property change sets bits in a shared 64-bit
 * dirty mask. executeBindings later takes and clears that mask, reads only the values whose bits
 * are set, derives combined visibility flags, and pushes them to the views and to an included ad
 * layout. Clicks, two toggle buttons and the scrubber feed user actions back into the same
 * PlayerControls instance.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageUrlBindingAdapter;
import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;
import com.cylara.commonui.widgets.Scrubber;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

/**
 * Serves as both the view binding and the click sink: the IndexedClickListener instances built in
 * the constructor are given this object, and onItemClick dispatches on the integer id each of them
 * was created with.
 */
public class VideoPlayerControlsBinding extends PlayerControlsBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    /**
     * Describes which slot of the mapped-views array hosts an included layout and where the
     * included layout's own binding is stored.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots, so mapBindings still places
     * those views in the array for the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 matches the slot count passed to mapBindings; slots 0 to 25 hold every view,
        // included binding and id-only view used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Slot 1, the fullscreen container, hosts the included ad layout, and that layout's
        // binding object lands in slot 21, which the constructor casts to VideoAdBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_video_ad"},
            new int[] {21},
            new int[] {com.cylara.commonui.LayoutIds.view_video_ad});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 22 to 25 are filled only through these ids; nothing in executeBindings writes to
        // those four views.
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.video_player_controls, 22);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.circle_progress_bar, 23);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.close_video_button, 24);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.chromeCast, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout fullscreenContainer;
    @NonNull
    private final android.widget.Button scheduleButton;
    /**
     * Binding of the included ad layout; this class forwards invalidation, pending checks, the
     * lifecycle owner and execution to it, so it must be present before any of those calls.
     */
    @Nullable
    private final com.cylara.commonui.databinding.VideoAdBinding adBinding;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    private final android.widget.LinearLayout titleContainer;
    @NonNull
    private final android.widget.RelativeLayout endOverlay;
    @NonNull
    private final android.widget.FrameLayout adOverlay;
    @NonNull
    private final android.widget.FrameLayout subtitleContainer;
    /**
     * Created with id 2, so onItemClick runs scrubForward for it; executeBindings attaches it to
     * scrubForwardButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.widget.Button scrubBackButton;
    /**
     * Created with id 3, so onItemClick runs scheduleTapped for it; executeBindings attaches it to
     * scheduleButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.widget.Button scrubForwardButton;
    @NonNull
    private final android.widget.LinearLayout bufferingIndicator;
    @NonNull
    private final android.widget.FrameLayout liveContainer;
    /**
     * Created with id 4, so onItemClick runs goToProviderWebsite for it; executeBindings attaches
     * it to the thumbnail image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created with id 1, so onItemClick runs scrubBack for it; executeBindings attaches it to
     * scrubBackButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the inflated view tree into a 26-slot array using the include and id tables, then hands
     * the array to the private constructor, which casts each slot to its view type.
     */
    public VideoPlayerControlsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to the superclass is the number of observable slots this binding tracks: 0 for
     * PlayerControls, 1 for Show and 2 for Video, matching the cases in onFieldChange.
     */
    private VideoPlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (com.cylara.commonui.widgets.Scrubber) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Each bound view's mapping tag is cleared once the view has been found, so the tag no
        // longer carries layout bookkeeping.
        this.controlsRoot.setTag(null);
        this.topOverlay.setTag(null);
        this.bottomOverlay.setTag(null);
        this.fullscreenContainer = (android.widget.FrameLayout) bindings[1];
        this.fullscreenContainer.setTag(null);
        this.scheduleButton = (android.widget.Button) bindings[10];
        this.scheduleButton.setTag(null);
        // The included ad binding is taken from slot 21 and registered as contained, which ties it
        // to this binding's rebind cycle.
        this.adBinding = (com.cylara.commonui.databinding.VideoAdBinding) bindings[21];
        setContainedBinding(this.adBinding);
        this.actionButton = (android.widget.Button) bindings[13];
        this.actionButton.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[14];
        this.titleContainer.setTag(null);
        this.endOverlay = (android.widget.RelativeLayout) bindings[17];
        this.endOverlay.setTag(null);
        this.adOverlay = (android.widget.FrameLayout) bindings[19];
        this.adOverlay.setTag(null);
        this.subtitleContainer = (android.widget.FrameLayout) bindings[20];
        this.subtitleContainer.setTag(null);
        this.scrubBackButton = (android.widget.Button) bindings[3];
        this.scrubBackButton.setTag(null);
        this.scrubForwardButton = (android.widget.Button) bindings[4];
        this.scrubForwardButton.setTag(null);
        this.bufferingIndicator = (android.widget.LinearLayout) bindings[5];
        this.bufferingIndicator.setTag(null);
        this.liveContainer = (android.widget.FrameLayout) bindings[9];
        this.liveContainer.setTag(null);
        this.thumbnail.setTag(null);
        this.scrubber.setTag(null);
        this.timeLabel.setTag(null);
        this.playButton.setTag(null);
        this.muteButton.setTag(null);
        this.durationLabel.setTag(null);
        this.currentTimeLabel.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        // The id given to each listener is the case value onItemClick uses; the field suffix and
        // the id differ, for example mCallback1 uses id 1 but mCallback3 uses id 2.
        mCallback4 = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
        mCallback2 = new com.cylara.commonui.listeners.IndexedClickListener(this, 4);
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Forces a first full binding pass once the fields and listeners exist.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding here and in the included ad layout, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag; this still rebinds every view because every
                // view update mask in executeBindings includes bit 0x800000, and it is the only
                // bit that attaches the click and toggle listeners.
                mDirtyFlags = 0x800000L;
        }
        // The included ad layout keeps its own dirty state, so it has to be invalidated
        // separately.
        adBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included ad binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the playerControls variable id; any other id leaves the binding unchanged and
     * returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.cylara.commonui.BindingVariables.playerControls == variableId) {
            setPlayerControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the bound PlayerControls and schedules a rebind; a null value is accepted, and
     * executeBindings then uses false, 0 or null for every value it would read.
     */
    @Override
    public void setPlayerControls(@Nullable com.cylara.commonui.ui.videoplayer.helper.PlayerControls PlayerControls) {
        // Moves observer slot 0 from the old object to the new one, so later property changes on
        // the new object arrive through onChangePlayerControls.
        updateRegistration(0, PlayerControls);
        this.playerControls = PlayerControls;
        synchronized(this) {
            // Bit 0x1 is part of every read mask in executeBindings, so a new object causes every
            // derived value to be recomputed, but listeners are not re-attached.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its playerControls variable changed before the
        // rebind is requested.
        notifyPropertyChanged(com.cylara.commonui.BindingVariables.playerControls);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included ad binding as well, so both layouts use the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed object to the handler for its slot; returning true tells
     * the binding framework the change is relevant and a rebind is needed, while an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) object, fieldId);
            case 1 :
                return onChangeShow((com.cylara.logic.model.Show) object, fieldId);
            case 2 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    /**
     * Translates each PlayerControls property id into the dirty bits of the views that depend on
     * it; an unlisted property returns false and triggers no rebind.
     */
    private boolean onChangePlayerControls(com.cylara.commonui.ui.videoplayer.helper.PlayerControls PlayerControls, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.visible) {
            synchronized(this) {
                    // Visibility owns two bits: 0x8 drives the bottom overlay and action button,
                    // and 0x40000 drives the end overlay, ad overlay and subtitle container masks.
                    mDirtyFlags |= 0x40008L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.adText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.adPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.video) {
            // A new video reuses the video bit 0x4, so the title, live and show-dependent views
            // are recomputed and the Video observer slot is re-registered in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.buffering) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.subtitleOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.subtitleExists) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.landscape) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.timeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.scrubberStopCallback) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.scrubberStartCallback) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.adBreakCollection) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.titleVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.ended) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.providerLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for changes on the observed Show; a full change or a shortTitle change marks only the
     * views that read from the show.
     */
    private boolean onChangeShow(com.cylara.logic.model.Show Show, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.shortTitle) {
            synchronized(this) {
                    // Bit 0x200000 appears in the 0xa00007 and 0xe00007 masks, which refresh the
                    // short title text.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for changes on the observed Video; live changes mark the live-dependent views, and a
     * new show reuses the Show bit 0x2.
     */
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == com.cylara.commonui.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.live) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == com.cylara.commonui.BindingVariables.show) {
            synchronized(this) {
                    // A show replacement is treated like a full Show change, which also makes
                    // executeBindings move observer slot 1 to the new Show.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind pass: reads only the properties whose dirty bits are set, derives combined
     * visibility flags, then writes only to the views whose masks match. Bits above 0xffffff are
     * never set by callers; they are added here to record which side of a condition was taken, so
     * a value needed only on one side is read only when that side applies.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerControls playerControls = this.playerControls;
        boolean playerControlsVisible;
        boolean playerControlsTitleVisible;
        boolean playerControlsSubtitleExists;
        boolean playerControlsProviderLogoNotNull;
        boolean playerControlsVideoLive;
        boolean playerControlsVideoShowNotNull;
        Video playerControlsVideo;
        boolean playerControlsVideoNotLive;
        boolean playerControlsControlsVisible;
        boolean playerControlsControlsHidden;
        boolean playerControlsBuffering;
        boolean playerControlsAdPlaying;
        boolean playerControlsNoAdPlaying;
        SeekBarBindingAdapter.OnStopTrackingTouch playerControlsScrubberStopCallback;
        SeekBarBindingAdapter.OnStartTrackingTouch playerControlsScrubberStartCallback;
        int playerControlsDuration;
        String playerControlsTimeText;
        String playerControlsAdText;
        String playerControlsProviderLogo;
        String playerControlsVideoShowShortTitle;
        String playerControlsVideoSecondaryTitle;
        boolean playerControlsSubtitleOn;
        AdBreakCollection playerControlsAdBreakCollection;
        int playerControlsProgress;
        boolean playerControlsPlaying;
        // 0xffffff covers every externally set bit; when none is set, all values fall back to
        // false, 0 or null in the else branch.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Both scrubber callbacks are read together because the seek bar listener is set with
            // both at once under mask 0x803001.
            if ((dirtyFlags & 0x803001L) != 0 && playerControls != null) {
                // read playerControls.scrubberStopCallback / scrubberStartCallback
                playerControlsScrubberStopCallback = playerControls.getScrubberStopCallback();
                playerControlsScrubberStartCallback = playerControls.getScrubberStartCallback();
            }
            else {
                playerControlsScrubberStopCallback = null;
                playerControlsScrubberStartCallback = null;
            }
            // When visible is true, bit 0x800000000000 is recorded, otherwise bit 0x400000000000;
            // the second one later decides whether ended is read at all for the end overlay.
            if ((dirtyFlags & 0x8c0001L) != 0) {
                if (playerControls != null) {
                    // read playerControls.visible
                    playerControlsVisible = playerControls.isVisible();
                }
                else {
                    playerControlsVisible = false;
                }
                if ((dirtyFlags & 0x8c0001L) != 0) {
                    if(playerControlsVisible) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            else {
                playerControlsVisible = false;
            }
            if ((dirtyFlags & 0x804001L) != 0 && playerControls != null) {
                // read playerControls.duration
                playerControlsDuration = playerControls.getDuration();
            }
            else {
                playerControlsDuration = 0;
            }
            // The title flag is read only if the title, variable or invalidate bit is dirty and an
            // object is bound; otherwise it is false.
            playerControlsTitleVisible = (dirtyFlags & 0x820001L) != 0 && playerControls != null ? playerControls.isTitleVisible() : false;
            playerControlsSubtitleExists = (dirtyFlags & 0x800201L) != 0 && playerControls != null ? playerControls.isSubtitleExists() : false;
            if ((dirtyFlags & 0x800801L) != 0 && playerControls != null) {
                // read playerControls.timeText
                playerControlsTimeText = playerControls.getTimeText();
            }
            else {
                playerControlsTimeText = null;
            }
            if ((dirtyFlags & 0x800011L) != 0 && playerControls != null) {
                // read playerControls.adText
                playerControlsAdText = playerControls.getAdText();
            }
            else {
                playerControlsAdText = null;
            }
            // The not-null check is kept separately from the logo string so the thumbnail can be
            // hidden when there is no logo while the image loader still receives the value.
            if ((dirtyFlags & 0x900001L) != 0) {
                if (playerControls != null) {
                    // read playerControls.providerLogo
                    playerControlsProviderLogo = playerControls.getProviderLogo();
                }
                else {
                    playerControlsProviderLogo = null;
                }
                // read (playerControls.providerLogo) != null
                playerControlsProviderLogoNotNull = playerControlsProviderLogo != null;
            }
            else {
                playerControlsProviderLogo = null;
                playerControlsProviderLogoNotNull = false;
            }
            // Video is read if any video, show, title, live or invalidate bit is dirty, because
            // all three nested reads below depend on it.
            if ((dirtyFlags & 0xe00007L) != 0) {
                if (playerControls != null) {
                    // read playerControls.video
                    playerControlsVideo = playerControls.getVideo();
                }
                else {
                    playerControlsVideo = null;
                }
                // Moves observer slot 2 onto the current video so its live and show changes arrive
                // through onChangeVideo; a null video stops observation.
                updateRegistration(2, playerControlsVideo);

                if ((dirtyFlags & 0xa00007L) != 0) {
                    Show playerControlsVideoShow;
                    if (playerControlsVideo != null) {
                        // read playerControls.video.show
                        playerControlsVideoShow = playerControlsVideo.getShow();
                    }
                    else {
                        playerControlsVideoShow = null;
                    }
                    // Observer slot 1 follows the current show in the same way; a null video leads
                    // to a null show and no show observation.
                    updateRegistration(1, playerControlsVideoShow);

                    if (playerControlsVideoShow != null) {
                        // read playerControls.video.show.shortTitle
                        playerControlsVideoShowShortTitle = playerControlsVideoShow.getShortTitle();
                    }
                    else {
                        playerControlsVideoShowShortTitle = null;
                    }
                    // read (playerControls.video.show) != null
                    playerControlsVideoShowNotNull = (dirtyFlags & 0x800007L) != 0 && playerControlsVideoShow != null;
                }
                else {
                    playerControlsVideoShowNotNull = false;
                    playerControlsVideoShowShortTitle = null;
                }
                if ((dirtyFlags & 0x800005L) != 0 && playerControlsVideo != null) {
                    // read playerControls.video.secondaryTitle
                    playerControlsVideoSecondaryTitle = playerControlsVideo.getSecondaryTitle();
                }
                else {
                    playerControlsVideoSecondaryTitle = null;
                }
                // For example, with a live video playerControlsVideoLive becomes true and
                // playerControlsVideoNotLive false, which later hides the scrubber and time label.
                if ((dirtyFlags & 0xc00005L) != 0) {
                    if (playerControlsVideo != null) {
                        // read playerControls.video.live
                        playerControlsVideoLive = playerControlsVideo.isLive();
                    }
                    else {
                        playerControlsVideoLive = false;
                    }
                    // read !playerControls.video.live
                    playerControlsVideoNotLive = !playerControlsVideoLive;
                }
                else {
                    playerControlsVideoLive = false;
                    playerControlsVideoNotLive = false;
                }
            }
            else {
                playerControlsVideo = null;
                playerControlsVideoNotLive = false;
                playerControlsVideoShowNotNull = false;
                playerControlsVideoShowShortTitle = null;
                playerControlsVideoLive = false;
                playerControlsVideoSecondaryTitle = null;
            }
            // Records the subtitleOn outcome as one of two bit pairs, 0x20000000000 or
            // 0x10000000000 and 0x200000000000 or 0x100000000000, so the live state is re-read
            // later only for the subtitle-on branch.
            if ((dirtyFlags & 0xc40145L) != 0) {
                if (playerControls != null) {
                    // read playerControls.subtitleOn
                    playerControlsSubtitleOn = playerControls.isSubtitleOn();
                }
                else {
                    playerControlsSubtitleOn = false;
                }
                if ((dirtyFlags & 0xc40145L) != 0) {
                    if(playerControlsSubtitleOn) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0xc00145L) != 0) {
                    if (playerControlsSubtitleOn) {
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            else {
                playerControlsSubtitleOn = false;
            }
            // The visible property is read again under this name because the action button and
            // bottom overlay use the 0x8 visibility bit, not 0x40000.
            if ((dirtyFlags & 0x800029L) != 0) {
                if (playerControls != null) {
                    // read playerControls.visible
                    playerControlsControlsVisible = playerControls.isVisible();
                }
                else {
                    playerControlsControlsVisible = false;
                }
                // read !playerControls.visible
                playerControlsControlsHidden = !playerControlsControlsVisible;
                // Bit 0x2000000000 marks hidden controls; only then is playing read for the action
                // button.
                if ((dirtyFlags & 0x800029L) != 0) {
                    if(playerControlsControlsHidden) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            else {
                playerControlsControlsVisible = false;
                playerControlsControlsHidden = false;
            }
            if ((dirtyFlags & 0x800021L) != 0 && playerControls != null) {
                // read playerControls.playing
                playerControlsPlaying = playerControls.isPlaying();
            }
            else {
                playerControlsPlaying = false;
            }
            if ((dirtyFlags & 0x810001L) != 0 && playerControls != null) {
                // read playerControls.adBreakCollection
                playerControlsAdBreakCollection = playerControls.getAdBreakCollection();
            }
            else {
                playerControlsAdBreakCollection = null;
            }
            // Buffering is read only when its bit, the variable bit or invalidate is dirty;
            // otherwise the indicator stays hidden.
            playerControlsBuffering = (dirtyFlags & 0x800081L) != 0 && playerControls != null ? playerControls.isBuffering() : false;
            // adPlaying is negated here because most overlays are shown only while no ad plays;
            // with no object bound adPlaying is false, so playerControlsNoAdPlaying is true.
            if ((dirtyFlags & 0xc40445L) != 0) {
                if (playerControls != null) {
                    // read playerControls.adPlaying
                    playerControlsAdPlaying = playerControls.isAdPlaying();
                }
                else {
                    playerControlsAdPlaying = false;
                }

                // read !playerControls.adPlaying
                playerControlsNoAdPlaying = !playerControlsAdPlaying;
                if ((dirtyFlags & 0xc40445L) != 0) {
                    // Bit 0x20000000 marks no ad playing; only then is landscape read, so during
                    // an ad landscape stays false.
                    if(playerControlsNoAdPlaying) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Bit 0x8000000000 marks no ad playing for the scrub buttons; only then is the
                // live state re-read for them.
                if ((dirtyFlags & 0xc00045L) != 0) {
                    if(playerControlsNoAdPlaying) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            else {
                playerControlsAdPlaying = false;
                playerControlsNoAdPlaying = false;
            }
            if ((dirtyFlags & 0x808001L) != 0 && playerControls != null) {
                // read playerControls.progress
                playerControlsProgress = playerControls.getProgress();
            }
            else {
                playerControlsProgress = 0;
            }
        }
        else {
            playerControlsSubtitleOn = false;
            playerControlsAdText = null;
            playerControlsVideo = null;
            playerControlsVideoNotLive = false;
            playerControlsVisible = false;
            playerControlsTitleVisible = false;
            playerControlsSubtitleExists = false;
            playerControlsProviderLogoNotNull = false;
            playerControlsVideoShowNotNull = false;
            playerControlsVideoLive = false;
            playerControlsControlsVisible = false;
            playerControlsControlsHidden = false;
            playerControlsPlaying = false;
            playerControlsBuffering = false;
            playerControlsAdPlaying = false;
            playerControlsNoAdPlaying = false;
            playerControlsProviderLogo = null;
            playerControlsDuration = 0;
            playerControlsProgress = 0;
            playerControlsAdBreakCollection = null;
            playerControlsScrubberStartCallback = null;
            playerControlsScrubberStopCallback = null;
            playerControlsTimeText = null;
            playerControlsVideoShowShortTitle = null;
            playerControlsVideoSecondaryTitle = null;
        }
        // batch finished
        // the following values are read only when a conditional expression needs them
        if ((dirtyFlags & 0x220000000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.video
                playerControlsVideo = playerControls.getVideo();
            }
            updateRegistration(2, playerControlsVideo);
            if (playerControlsVideo != null) {
                // read playerControls.video.live
                playerControlsVideoLive = playerControlsVideo.isLive();
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                // read !playerControls.video.live
                playerControlsVideoNotLive = !playerControlsVideoLive;
            }
        }
        boolean actionButtonVisible;
        // Playing is re-read here only when the controls were recorded as hidden, because the
        // action button shows only in that case.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.playing
                playerControlsPlaying = playerControls.isPlaying();
            }
            // read !playerControls.playing
            actionButtonVisible = !playerControlsPlaying;
        }
        else {
            actionButtonVisible = false;
        }
        // Unless the action button mask is dirty and the controls are hidden, the button is forced
        // hidden; for example, visible false and playing false give a visible action button.
        if ((dirtyFlags & 0x800029L) == 0 || !playerControlsControlsHidden) {
            actionButtonVisible = false;
        }
        boolean subtitleOnAndNotLive;
        // Subtitles on and a non-live video give true; with subtitles off the live state is not
        // consulted and the result is false.
        if ((dirtyFlags & 0xc40145L) != 0) {
            subtitleOnAndNotLive = playerControlsSubtitleOn ? playerControlsVideoNotLive : false;
            if ((dirtyFlags & 0xc40145L) != 0) {
                if (subtitleOnAndNotLive) {
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        }
        else {
            subtitleOnAndNotLive = false;
        }
        boolean subtitleOnAndLive;
        if ((dirtyFlags & 0xc00145L) != 0) {
            // Subtitles on and a live video give true, which feeds the top overlay visibility.
            subtitleOnAndLive = playerControlsSubtitleOn ? playerControlsVideoLive : false;
            if ((dirtyFlags & 0xc00145L) != 0) {
                if (subtitleOnAndLive) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        else {
            subtitleOnAndLive = false;
        }
        // Either subtitle branch marked true needs the ad state, so it is read again here from the
        // object or, if none is bound, taken from the earlier value.
        if ((dirtyFlags & 0x80080000000L) != 0) {
            // read !playerControls.adPlaying
            playerControlsNoAdPlaying = !(playerControls != null ? playerControls.isAdPlaying() : playerControlsAdPlaying);
            if ((dirtyFlags & 0xc40445L) != 0) {
                if(playerControlsNoAdPlaying) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xc00045L) != 0) {
                if(playerControlsNoAdPlaying) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // Top overlay is shown only when subtitles are on, the video is live and no ad is playing.
        boolean topOverlayVisible = (dirtyFlags & 0xc00145L) != 0 && subtitleOnAndLive ? playerControlsNoAdPlaying : false;
        boolean subtitleWithoutAd;
        if ((dirtyFlags & 0xc40145L) != 0) {
            // Subtitles on, video not live and no ad playing give true; its true bit 0x8000000
            // later triggers a fresh read of visible.
            subtitleWithoutAd = subtitleOnAndNotLive ? playerControlsNoAdPlaying : false;
            if ((dirtyFlags & 0xc40145L) != 0) {
                if (subtitleWithoutAd) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
            subtitleWithoutAd = false;
        }
        // Visible is needed only for the subtitle container when subtitleWithoutAd is true, so it
        // is read here if the earlier batch skipped it.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.visible
                playerControlsVisible = playerControls.isVisible();
            }
            if ((dirtyFlags & 0x8c0001L) != 0) {
                if(playerControlsVisible) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // When no ad is playing for the scrub buttons, the live state is re-read so
        // scrubButtonsVisible uses the current value.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.video
                playerControlsVideo = playerControls.getVideo();
            }
            updateRegistration(2, playerControlsVideo);
            if (playerControlsVideo != null) {
                // read playerControls.video.live
                playerControlsVideoLive = playerControlsVideo.isLive();
            }
            // read !playerControls.video.live
            playerControlsVideoNotLive = !playerControlsVideoLive;
        }
        boolean playerControlsLandscape;
        // Landscape is read only when bit 0x20000000 marked no ad playing; in every other case it
        // is false.
        if ((dirtyFlags & 0x20000000L) != 0 && playerControls != null) {
            // read playerControls.landscape
            playerControlsLandscape = playerControls.isLandscape();
        }
        else {
            playerControlsLandscape = false;
        }
        // The subtitle container shows only when subtitles are on, the video is not live, no ad is
        // playing and the controls are visible.
        boolean subtitleContainerVisible = (dirtyFlags & 0xc40145L) != 0 && subtitleWithoutAd ? playerControlsVisible : false;
        if ((dirtyFlags & 0xc40445L) != 0) {
            // Forces landscape false while an ad plays, so both the live container and the ad
            // overlay stay hidden during ads.
            if (!playerControlsNoAdPlaying) {
                playerControlsLandscape = false;
            }
            if ((dirtyFlags & 0xc00445L) != 0) {
                if (playerControlsLandscape) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xc40445L) != 0) {
                if (playerControlsLandscape) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        else {
            playerControlsLandscape = false;
        }
        boolean scrubButtonsVisible;
        // Scrub buttons show only when no ad is playing and the video is not live; for example, a
        // live video hides them even without an ad.
        if ((dirtyFlags & 0xc00045L) != 0 && playerControlsNoAdPlaying) {
            scrubButtonsVisible = playerControlsVideoNotLive;
        }
        else {
            scrubButtonsVisible = false;
        }
        // Either landscape-true bit means the live state is needed for the live container or the
        // ad overlay, so the video is re-read here.
        if ((dirtyFlags & 0xa00000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.video
                playerControlsVideo = playerControls.getVideo();
            }
            updateRegistration(2, playerControlsVideo);
            if (playerControlsVideo != null) {
                // read playerControls.video.live
                playerControlsVideoLive = playerControlsVideo.isLive();
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                // read !playerControls.video.live
                playerControlsVideoNotLive = !playerControlsVideoLive;
            }
        }
        // Unless the live container mask is dirty and landscape holds, the live flag is cleared;
        // the live container therefore shows only for a live video in landscape with no ad
        // playing.
        if ((dirtyFlags & 0xc00445L) == 0 || !playerControlsLandscape) {
            playerControlsVideoLive = false;
        }
        boolean landscapeAndNotLive;
        if ((dirtyFlags & 0xc40445L) != 0) {
            // Landscape with no ad and a non-live video gives true, and its true bit 0x2000000
            // triggers a read of visible for the ad overlay.
            landscapeAndNotLive = playerControlsLandscape ? playerControlsVideoNotLive : false;
            if ((dirtyFlags & 0xc40445L) != 0) {
                if (landscapeAndNotLive) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
            landscapeAndNotLive = false;
        }
        // Visible is read here only when landscapeAndNotLive is true, because the ad overlay
        // ignores it otherwise.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.visible
                playerControlsVisible = playerControls.isVisible();
            }
            if ((dirtyFlags & 0x8c0001L) != 0) {
                if(playerControlsVisible) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        long adOverlayDirtyFlags = dirtyFlags & 0xc40445L;
        // Ad overlay is shown only for landscape, non-live, no ad playing and visible controls.
        boolean adOverlayVisible = adOverlayDirtyFlags != 0 && landscapeAndNotLive ? playerControlsVisible : false;
        // read playerControls.ended
        boolean playerControlsEnded = (dirtyFlags & 0x400000000000L) != 0 && playerControls != null ? playerControls.isEnded() : false;
        // Ended is read above only when bit 0x400000000000 recorded hidden controls, so the end
        // overlay shows whenever controls are visible and otherwise only once playback has ended.
        long endOverlayDirtyFlags = dirtyFlags & 0x8c0001L;
        boolean endOverlayVisible = endOverlayDirtyFlags != 0 ? (!playerControlsVisible ? playerControlsEnded : true) : false;
        // batch finished
        if ((dirtyFlags & 0x800041L) != 0) {
            // The controls root is shown only while no ad is playing.
            this.controlsRoot.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsNoAdPlaying));
        }
        if ((dirtyFlags & 0xc00145L) != 0) {
            this.topOverlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(topOverlayVisible));
        }
        if ((dirtyFlags & 0x800009L) != 0) {
            this.bottomOverlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsControlsVisible));
        }
        // Listeners are attached only on invalidateAll, since bit 0x800000 is set nowhere else; a
        // new PlayerControls does not re-attach them, and the handlers read the current object
        // when they fire.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.scheduleButton.setOnClickListener(mCallback4);
            this.scrubBackButton.setOnClickListener(mCallback1);
            this.scrubForwardButton.setOnClickListener(mCallback3);
            this.thumbnail.setOnClickListener(mCallback2);
            // The toggle buttons get change listeners that write their checked state back into
            // PlayerControls, giving two-way binding.
            CompoundButtonBindingAdapter.setListeners(this.playButton, null, mPlayButtonAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.muteButton, null, mMuteButtonAttrChanged);
        }
        if ((dirtyFlags & 0x800011L) != 0) {
            this.adBinding.setText(playerControlsAdText);
        }
        // The included ad layout gets the same PlayerControls object whenever it or the invalidate
        // bit changes.
        if ((dirtyFlags & 0x800001L) != 0) {
            this.adBinding.setPlayerControls(playerControls);
        }
        if ((dirtyFlags & 0x800029L) != 0) {
            // Uses the actionButtonVisible value derived from the hidden and playing states.
            this.actionButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(actionButtonVisible));
        }
        if ((dirtyFlags & 0x820001L) != 0) {
            this.titleContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsTitleVisible));
        }
        // Masks are held in locals so the same bits that gated the computed values also gate the
        // writes.
        if (endOverlayDirtyFlags != 0) {
            this.endOverlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(endOverlayVisible));
        }
        if (adOverlayDirtyFlags != 0) {
            this.adOverlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(adOverlayVisible));
        }
        if ((dirtyFlags & 0xc40145L) != 0) {
            // Uses the subtitle container flag computed from subtitles, live state, ad state and
            // visibility.
            this.subtitleContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(subtitleContainerVisible));
        }
        if ((dirtyFlags & 0xc00045L) != 0) {
            this.scrubBackButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(scrubButtonsVisible));
            this.scrubForwardButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(scrubButtonsVisible));
        }
        if ((dirtyFlags & 0x800081L) != 0) {
            this.bufferingIndicator.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsBuffering));
        }
        if ((dirtyFlags & 0xc00445L) != 0) {
            // Shows the live container from playerControlsVideoLive, which by this point is true
            // only in landscape with no ad playing.
            this.liveContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoLive));
        }
        if ((dirtyFlags & 0x900001L) != 0) {
            this.thumbnail.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsProviderLogoNotNull));
            // Passes the logo value and a base URL read from string resources to the image loader;
            // the thumbnail is hidden when the logo is null.
            ImageUrlBindingAdapter.loadImageWithBaseUrl(this.thumbnail, playerControlsProviderLogo, this.thumbnail.getResources().getString(StringIds.provider_image_base_url));
        }
        if ((dirtyFlags & 0x804001L) != 0) {
            // Scrubber maximum is set to the duration; when no object is bound the duration is 0.
            this.scrubber.setMax(playerControlsDuration);
        }
        if ((dirtyFlags & 0x808001L) != 0) {
            // Progress is set after the maximum, since a seek bar range depends on its maximum.
            SeekBarBindingAdapter.setProgress(this.scrubber, playerControlsProgress);
        }
        if ((dirtyFlags & 0xc00005L) != 0) {
            // Scrubber and time label are shown only for non-live video.
            this.scrubber.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoNotLive));
            this.timeLabel.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoNotLive));
        }
        if ((dirtyFlags & 0x810001L) != 0) {
            // Hands the ad break collection, which may be null, to the scrubber for display.
            Scrubber.bindAdBreaks(this.scrubber, playerControlsAdBreakCollection);
        }
        if ((dirtyFlags & 0x803001L) != 0) {
            // Only start and stop tracking callbacks are set; the progress-changed and
            // attribute-changed slots are null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.scrubber, playerControlsScrubberStartCallback, playerControlsScrubberStopCallback, null, null);
        }
        if ((dirtyFlags & 0x800801L) != 0) {
            TextViewBindingAdapter.setText(this.timeLabel, playerControlsTimeText);
        }
        if ((dirtyFlags & 0x800201L) != 0) {
            // playButton visibility follows subtitleExists.
            this.playButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsSubtitleExists));
        }
        if ((dirtyFlags & 0x800101L) != 0) {
            // playButton's checked state follows subtitleOn, and mPlayButtonAttrChanged writes it
            // back.
            CompoundButtonBindingAdapter.setChecked(this.playButton, playerControlsSubtitleOn);
        }
        if ((dirtyFlags & 0x800021L) != 0) {
            // muteButton's checked state follows playing, and mMuteButtonAttrChanged writes it
            // back.
            CompoundButtonBindingAdapter.setChecked(this.muteButton, playerControlsPlaying);
        }
        if ((dirtyFlags & 0x800007L) != 0) {
            // durationLabel is shown only when the video has a show.
            this.durationLabel.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoShowNotNull));
        }
        if ((dirtyFlags & 0xa00007L) != 0) {
            // durationLabel text is the show's short title, or null when there is no video or
            // show.
            TextViewBindingAdapter.setText(this.durationLabel, playerControlsVideoShowShortTitle);
        }
        if ((dirtyFlags & 0x800005L) != 0) {
            // currentTimeLabel text is the video's secondary title.
            TextViewBindingAdapter.setText(this.currentTimeLabel, playerControlsVideoSecondaryTitle);
        }
        // Runs the included ad layout's pending bindings after its variables were set above.
        executeBindingsOn(adBinding);
    }

    // Listener Stub Implementations
    private InverseBindingListener mPlayButtonAttrChanged = new InverseBindingListener() {
        // Fires when playButton's checked state changes and writes that state into subtitleOn;
        // with no object bound the change is dropped.
        @Override
        public void onChange() {
            // Inverse of playerControls.subtitleOn
            //         is playerControls.setIsSubtitleOn((boolean) isBoolean)
            boolean isBoolean = playButton.isChecked();
            // localize variables for thread safety
            // playerControls
            com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = VideoPlayerControlsBinding.this.playerControls;
            // playerControls != null
            boolean playerControlsJavaLangObjectNull = (playerControls) != (null);
            // playerControls.setIsSubtitleOn((boolean) isBoolean)
            if (playerControlsJavaLangObjectNull) {
                // The bound object is copied into a local first so a concurrent variable swap
                // cannot make it null between the check and the call.
                playerControls.setIsSubtitleOn(isBoolean);
            }
        }
    };
    /**
     * Writes muteButton's checked state back into the playing property of the bound object.
     */
    private InverseBindingListener mMuteButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playerControls.playing
            //         is playerControls.setIsPlaying((boolean) isBoolean)
            boolean isBoolean = muteButton.isChecked();
            // localize variables for thread safety
            // playerControls
            com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = VideoPlayerControlsBinding.this.playerControls;
            // playerControls != null
            boolean playerControlsJavaLangObjectNull = (playerControls) != (null);
            // playerControls.setIsPlaying((boolean) isBoolean)
            if (playerControlsJavaLangObjectNull) {
                // With no object bound, the user's toggle is not stored anywhere.
                playerControls.setIsPlaying(isBoolean);
            }
        }
    };
    /**
     * Dispatches a click by the id its listener was created with; ids 1 to 4 map to scrub back,
     * scrub forward, schedule and provider website, and any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback1 on scrubBackButton.
            case 1: {
                // localize variables for thread safety
                // playerControls
                com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = this.playerControls;
                // playerControls != null
                boolean playerControlsJavaLangObjectNull = false;
                // playerControls != null
                playerControlsJavaLangObjectNull = (playerControls) != (null);
                // playerControls.scrubBack()
                if (playerControlsJavaLangObjectNull) {
                    playerControls.scrubBack();
                }
                break;
            }
            // Id 2 comes from mCallback3 on scrubForwardButton.
            case 2: {
                // localize variables for thread safety
                // playerControls
                com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = this.playerControls;
                // playerControls != null
                boolean playerControlsJavaLangObjectNull = false;
                // playerControls != null
                playerControlsJavaLangObjectNull = (playerControls) != (null);
                // playerControls.scrubForward()
                if (playerControlsJavaLangObjectNull) {
                    playerControls.scrubForward();
                }
                break;
            }
            // Id 4 comes from mCallback2 on the thumbnail.
            case 4: {
                // localize variables for thread safety
                // playerControls
                com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = this.playerControls;
                // playerControls != null
                boolean playerControlsJavaLangObjectNull = false;
                // playerControls != null
                playerControlsJavaLangObjectNull = (playerControls) != (null);
                // playerControls.goToProviderWebsite()
                if (playerControlsJavaLangObjectNull) {
                    playerControls.goToProviderWebsite();
                }
                break;
            }
            // Id 3 comes from mCallback4 on scheduleButton; each case ignores the click when no
            // PlayerControls is bound.
            case 3: {
                // localize variables for thread safety
                // playerControls
                com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = this.playerControls;
                // playerControls != null
                boolean playerControlsJavaLangObjectNull = false;
                // playerControls != null
                playerControlsJavaLangObjectNull = (playerControls) != (null);
                // playerControls.scheduleTapped()
                if (playerControlsJavaLangObjectNull) {
                    playerControls.scheduleTapped();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
