/*
 * Binds a PlayerControls object to the player control views: two toggles, the scrubber, the
 * trick-play view, text labels, skip buttons, an ad overlay and an included ad layout. Setting the
 * controls, or a property change reported by the controls, its video or that video's show, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the properties whose bits are set, and pushes the results into the views.
 * Three observer slots follow the controls (0), its current video (2) and that video's show (1),
 * and are re-registered on each pass so they track replaced objects. User input flows back the
 * other way: checked-state changes on the two toggles and clicks on the rewind and forward buttons
 * call into the same PlayerControls.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.cloudpathwrapper.AutoScrubSteps;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageUrlBindingAdapter;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;
import com.cylara.commonui.widgets.Scrubber;
import com.cylara.commonui.widgets.trickplay.TrickPlayView;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Also acts as the click handler for its own ClickListener instances, which pass an integer id
 * back into onItemClick so one method can serve both skip buttons.
 */
public class PlayerControlsBindingImpl extends PlayerControlsBinding2 implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // The tagged view array has 19 slots; index 18 is reserved for the included ad layout, so
        // the highest plain view index used by the constructor is 17.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Places the view_video_ad layout inside the view at binding index 1 (containerLayout) and
        // stores its binding at index 18.
        INCLUDES.setIncludes(1, 
            new String[] {"view_video_ad"},
            new int[] {18},
            new int[] {R.layout.view_video_ad});
        // With no id map, every view is found through its layout tag by mapBindings.
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.FrameLayout adOverlay;
    /**
     * Nested binding for the included ad layout; invalidation, pending checks, lifecycle owner and
     * execution are all forwarded to it so it stays in step with this binding.
     */
    @Nullable
    private final ViewVideoAdBinding videoAdBinding;
    @NonNull
    private final com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout focusMarker;
    @NonNull
    private final android.widget.ImageView liveIcon;
    @NonNull
    private final android.widget.LinearLayout scrubberGroup;
    @NonNull
    private final android.widget.Button rewindButton;
    @NonNull
    private final android.widget.Button forwardButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * The two click callbacks carry ids 1 and 2, which onItemClick maps to scrubBack and
     * scrubForward.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener playPauseTogglecheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the user changes the toggle's checked state; it writes that state back into
        // the current playerControls, and does nothing while no controls are set.
        @Override
        public void onChange() {
            // Inverse of playerControls.isSubtitleOn
            //         is playerControls.setIsSubtitleOn((value))
            boolean playPauseToggleIsChecked = playPauseToggle.isChecked();
            // Reads the field once so a concurrent setPlayerControls cannot make it null between
            // the check and the call.
            PlayerControls playerControls = PlayerControlsBindingImpl.this.playerControls;
            if (playerControls != null) {
                playerControls.setIsSubtitleOn(playPauseToggleIsChecked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener captionsTogglecheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back path as the other toggle listener, reading this toggle's checked state
        // and ignoring the change when no controls are set.
        @Override
        public void onChange() {
            // Inverse of playerControls.isPlaying
            //         is playerControls.setIsPlaying((value))
            boolean captionsToggleIsChecked = captionsToggle.isChecked();
            PlayerControls playerControls = PlayerControlsBindingImpl.this.playerControls;
            if (playerControls != null) {
                playerControls.setIsPlaying(captionsToggleIsChecked);
            }
        }
    };
    /**
     * Starts with every bit set so the binding reports pending work from creation; the
     * constructor's invalidateAll then replaces the value with the single full-rebind bit
     * 0x2000000.
     */
    private long mDirtyFlags = -(0x1l);

    public PlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tagged views and fills an array of 19 entries, which the
        // private constructor then casts and stores by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable slots this binding uses, matching the
        // slot ids 0, 1 and 2 handled by onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (com.cylara.commonui.widgets.Scrubber) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.ToggleButton) bindings[7]
            , (com.cylara.commonui.widgets.trickplay.TrickPlayView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Each view's tag is cleared after it has been mapped, so the tags used to find views are
        // not left on them.
        this.timeText.setTag(null);
        this.controlsContainer.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.adOverlay = (android.widget.FrameLayout) bindings[10];
        this.adOverlay.setTag(null);
        this.videoAdBinding = (ViewVideoAdBinding) bindings[18];
        // Registers the included binding as a child so it is part of this binding's lifecycle.
        setContainedBinding(this.videoAdBinding);
        this.focusMarker = (com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout) bindings[14];
        this.focusMarker.setTag(null);
        this.liveIcon = (android.widget.ImageView) bindings[2];
        this.liveIcon.setTag(null);
        this.scrubberGroup = (android.widget.LinearLayout) bindings[3];
        this.scrubberGroup.setTag(null);
        this.rewindButton = (android.widget.Button) bindings[8];
        this.rewindButton.setTag(null);
        this.forwardButton = (android.widget.Button) bindings[9];
        this.forwardButton.setTag(null);
        this.thumbnailImage.setTag(null);
        this.scrubber.setTag(null);
        this.currentTimeText.setTag(null);
        this.durationText.setTag(null);
        this.playPauseToggle.setTag(null);
        this.captionsToggle.setTag(null);
        this.trickPlayView.setTag(null);
        this.liveLabel.setTag(null);
        this.skipLabel.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback34 = new ClickListener(this, 1);
        // The click listeners are created once here and only attached to the buttons during the
        // first full rebind.
        mCallback35 = new ClickListener(this, 2);
        // Schedules the first binding pass; without it the views would show layout defaults until
        // a property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2000000 is part of every mask tested in
                // executeBindings, so this one bit already forces every view to be rebound and
                // also attaches the listeners.
                mDirtyFlags = 0x2000000L;
        }
        // The included layout is invalidated too, otherwise it would keep stale values after a
        // full rebind.
        videoAdBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the included ad binding still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoAdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the variable id 170, which is routed to setPlayerControls; any other id is
     * ignored and reported back as false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (170 == variableId) {
            setPlayerControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound controls: slot 0 is moved to observe the new object, bit 0x1 marks every
     * property read from it as stale, and a rebind is requested. Passing null is allowed;
     * executeBindings then falls back to false, 0 or null for every value.
     */
    @Override
    public void setPlayerControls(@Nullable com.cylara.commonui.ui.videoplayer.helper.PlayerControls PlayerControls) {
        // Done before the field assignment so property changes from the old object stop reaching
        // onFieldChange and those from the new one start to.
        updateRegistration(0, PlayerControls);
        this.playerControls = PlayerControls;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the variable with id 170 changed.
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /**
     * The included binding receives the same lifecycle owner so both bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoAdBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches an observed change by slot: 0 is the controls, 1 the video's show and 2 the
     * video. Returning true tells the base class to schedule a rebind; unknown slots return false
     * and cause no work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) object, fieldId);
            case 1 :
                return onChangePlayerControlsShow((com.cylara.logic.model.Show) object, fieldId);
            case 2 :
                return onChangePlayerControlsVideo((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id on the controls to one dirty bit. Id 0 sets 0x1, the bit for the whole
     * object, so every value read from the controls is refreshed. For example id 193 sets 0x8, and
     * 0x8 appears in the masks for visibility (0x2000009), the focus marker (0x2010019) and the
     * skip buttons (0x240001d), so all three are recomputed. Unlisted ids return false and trigger
     * nothing.
     */
    private boolean onChangePlayerControls(com.cylara.commonui.ui.videoplayer.helper.PlayerControls PlayerControls, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 193: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 137: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 143: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 77: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 232: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 122: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 133: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 121: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 46: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 on the show sets 0x2, which refreshes both the show text and the show null check; id
     * 288 sets 0x200000, which only the shortTitle read tests.
     */
    private boolean onChangePlayerControlsShow(com.cylara.logic.model.Show PlayerControlsShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 288: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Property ids on the current video each map to one bit; for example id 84 sets 0x1000000,
     * which only the title null check tests, and id 329 sets 0x400000, which drives the live icon,
     * the scrubber and time texts, the scrubber group and the skip buttons.
     */
    private boolean onChangePlayerControlsVideo(com.cylara.logic.model.Video PlayerControlsVideo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 329: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 282: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass: takes the dirty bits, reads the changed properties from the controls,
     * its video and the show, derives combined visibility values, and then applies every result
     * whose mask is dirty. Extra bits above 0x2000000 are set locally during the pass to request
     * reads needed only on some branches. It ends by running the included ad binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving while views are
            // being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one object even if
        // setPlayerControls runs meanwhile.
        PlayerControls playerControls = this.playerControls;
        // All values start at false, 0 or null, which is what the views receive while the
        // controls, the video or the show is null.
        boolean skipButtonsVisible = false;
        boolean playerControlsVisible = false;
        boolean playerControlsSubtitleExists = false;
        boolean playerControlsProviderLogoJavaLangObjectNull = false;
        Video playerControlsVideo = null;
        boolean playerControlsVideoLive = false;
        boolean notPlayerControlsVideoLive = false;
        boolean playerControlsVideoClip = false;
        boolean notPlayerControlsIsAdPlaying = false;
        SeekBarBindingAdapter.OnStopTrackingTouch playerControlsScrubberStopCallback = null;
        boolean playerControlsVideoShowJavaLangObjectNull = false;
        boolean playerControlsAutoScrubbing = false;
        java.lang.String playerControlsVideoShowShortTitle = null;
        SeekBarBindingAdapter.OnProgressChanged playerControlsScrubberProgressChanged = null;
        SeekBarBindingAdapter.OnStartTrackingTouch playerControlsScrubberStartCallback = null;
        int playerControlsAutoScrubbingStep = 0;
        AutoScrubSteps.ScrubDirection playerControlsAutoScrubDirection = null;
        int playerControlsDuration = 0;
        java.lang.String playerControlsAdText = null;
        java.lang.String playerControlsVideoSecondaryTitle = null;
        boolean playerControlsIsSubtitleOn = false;
        boolean playerControlsIsPlaying = false;
        java.lang.String playerControlsDurationText = null;
        AdBreakCollection playerControlsAdBreakCollection = null;
        int playerControlsProgress = 0;
        boolean playerControlsVideoTitleJavaLangObjectNull = false;
        java.lang.String playerControlsProviderLogo = null;
        boolean playerControlsIsAdPlaying = false;
        float playerControlsAutoScrubbingAlpha = 0.0f;
        java.lang.String playerControlsProgressText = null;

        // 0x3ffffff covers every bit that onFieldChange or invalidateAll can set, so this block is
        // skipped when only no bits are set.
        if ((dirtyFlags & 0x3ffffffL) != 0) {

            if ((dirtyFlags & 0x2000009L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.visible
                        playerControlsVisible = playerControls.isVisible();
                    }
            }
            // Field ids 8, 40 and 232 set 0x200, 0x400 and 0x800, giving mask 0x2000e01; all three
            // scrubber callbacks are read together because they are installed in one call.
            if ((dirtyFlags & 0x2000e01L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.scrubberStopCallback
                        playerControlsScrubberStopCallback = playerControls.getScrubberStopCallback();
                        // read playerControls.scrubberProgressChanged
                        playerControlsScrubberProgressChanged = playerControls.getScrubberProgressChanged();
                        // read playerControls.scrubberStartCallback
                        playerControlsScrubberStartCallback = playerControls.getScrubberStartCallback();
                    }
            }
            if ((dirtyFlags & 0x2004001L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.progressText
                        playerControlsProgressText = playerControls.getProgressText();
                    }
            }
            // The step and the direction are read together because one TrickPlayView call needs
            // both.
            if ((dirtyFlags & 0x2180001L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.autoScrubbingStep
                        playerControlsAutoScrubbingStep = playerControls.getAutoScrubbingStep();
                        // read playerControls.autoScrubDirection
                        playerControlsAutoScrubDirection = playerControls.getAutoScrubDirection();
                    }
            }
            if ((dirtyFlags & 0x2000101L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.duration
                        playerControlsDuration = playerControls.getDuration();
                    }
            }
            if ((dirtyFlags & 0x2010019L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.subtitleExists
                        playerControlsSubtitleExists = playerControls.isSubtitleExists();
                    }
                // When subtitles exist, bit 0x800000000 asks for isAdPlaying to be read further
                // down, since the combined subtitle and ad condition needs it even when the
                // ad-playing mask was not dirty.
                if((dirtyFlags & 0x2010019L) != 0) {
                    if(playerControlsSubtitleExists) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2000041L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.adText
                        playerControlsAdText = playerControls.getAdText();
                    }
            }
            // The null test is computed outside the controls check so a null controls gives a
            // hidden thumbnail.
            if ((dirtyFlags & 0x2040001L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.providerLogo
                        playerControlsProviderLogo = playerControls.getProviderLogo();
                    }

                // read (playerControls.providerLogo != null)
                playerControlsProviderLogoJavaLangObjectNull = (playerControlsProviderLogo) != (null);
            }
            // Bits 0x1, 0x2 and 0x4 and the video and show property bits all lead here because
            // every video or show value needs the current video first.
            if ((dirtyFlags & 0x3e00007L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.video
                        playerControlsVideo = playerControls.getVideo();
                    }
                    // Moves slot 2 to the video just read, so changes on a replaced video stop
                    // arriving and the new one's changes are observed.
                    updateRegistration(2, playerControlsVideo);

                if ((dirtyFlags & 0x3000005L) != 0) {
                    // read (playerControls.video.title != null)
                    playerControlsVideoTitleJavaLangObjectNull = (playerControlsVideo != null ? playerControlsVideo.getTitle() : null) != (null);
                }
                // The show is fetched only within this branch; the show null check for visibility
                // reuses it when its own narrower mask 0x2000007 is dirty.
                if ((dirtyFlags & 0x2200007L) != 0) {
                        Show playerControlsVideoShow = null;
                        if (playerControlsVideo != null) {
                            // read playerControls.video.show
                            playerControlsVideoShow = playerControlsVideo.getShow();
                        }
                        // Moves slot 1 to the current show, which becomes null when the video or
                        // its show is null.
                        updateRegistration(1, playerControlsVideoShow);

                        if (playerControlsVideoShow != null) {
                            // read playerControls.video.show.shortTitle
                            playerControlsVideoShowShortTitle = playerControlsVideoShow.getShortTitle();
                        }

                    if ((dirtyFlags & 0x2000007L) != 0) {
                        // read (playerControls.video.show != null)
                        playerControlsVideoShowJavaLangObjectNull = (playerControlsVideoShow) != (null);
                    }
                }
                if ((dirtyFlags & 0x2000005L) != 0) {
                        if (playerControlsVideo != null) {
                            // read playerControls.video.secondaryTitle
                            playerControlsVideoSecondaryTitle = playerControlsVideo.getSecondaryTitle();
                        }
                }
                // notPlayerControlsVideoLive is true when there is no video, so with a null video
                // the scrubber and time texts are shown and the live icon hidden.
                if ((dirtyFlags & 0x2400005L) != 0) {
                        if (playerControlsVideo != null) {
                            // read playerControls.video.live
                            playerControlsVideoLive = playerControlsVideo.isLive();
                        }
                    // read !(playerControls.video.live)
                    notPlayerControlsVideoLive = !(playerControlsVideoLive);
                }
                if ((dirtyFlags & 0x2800005L) != 0) {
                        if (playerControlsVideo != null) {
                            // read playerControls.video.clip
                            playerControlsVideoClip = playerControlsVideo.isClip();
                        }
                }
            }
            if ((dirtyFlags & 0x2020001L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.isSubtitleOn
                        playerControlsIsSubtitleOn = playerControls.isSubtitleOn();
                    }
            }
            if ((dirtyFlags & 0x2000081L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.isPlaying
                        playerControlsIsPlaying = playerControls.isPlaying();
                    }
            }
            if ((dirtyFlags & 0x2008001L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.durationText
                        playerControlsDurationText = playerControls.getDurationText();
                    }
            }
            if ((dirtyFlags & 0x2002001L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.adBreakCollection
                        playerControlsAdBreakCollection = playerControls.getAdBreakCollection();
                    }
            }
            // Example: autoScrubbing true gives alpha 0.5 for the two labels, false gives 1.0.
            if ((dirtyFlags & 0x2000021L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.autoScrubbing
                        playerControlsAutoScrubbing = playerControls.isAutoScrubbing();
                    }
                if((dirtyFlags & 0x2000021L) != 0) {
                    if(playerControlsAutoScrubbing) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read playerControls.autoScrubbing ? 0.5f : 1.0f
                playerControlsAutoScrubbingAlpha = (playerControlsAutoScrubbing) ? (0.5f) : (1.0f);
            }
            // Mask 0x240001d covers the object bit, the video bit 0x4, bits 0x8 and 0x10 and the
            // live bit 0x400000, the inputs of the skip-button and scrubber-group conditions.
            if ((dirtyFlags & 0x240001dL) != 0) {
                    if (playerControls != null) {
                        // read playerControls.isAdPlaying
                        playerControlsIsAdPlaying = playerControls.isAdPlaying();
                    }
                // read !(playerControls.isAdPlaying)
                notPlayerControlsIsAdPlaying = !(playerControlsIsAdPlaying);
                // These branch bits ask for the video's live flag to be read later: 0x80000000
                // when no ad is playing (the skip-button condition needs !live) and 0x1000000000
                // when an ad is playing (the scrubber-group condition needs live).
                if((dirtyFlags & 0x240001dL) != 0) {
                    if(notPlayerControlsIsAdPlaying) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x2400015L) != 0) {
                    if(notPlayerControlsIsAdPlaying) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2001001L) != 0) {
                    if (playerControls != null) {
                        // read playerControls.progress
                        playerControlsProgress = playerControls.getProgress();
                    }
            }
        }

        // Flags above 0x2000000 mark values read only for some branches of the conditions below
        if((dirtyFlags & 0x800000000L) != 0) {
                // Reached when subtitles exist. Example: only field id 133 fires, setting 0x10000,
                // so the subtitle mask matches but the ad-playing mask does not; isAdPlaying is
                // read here and the same live-flag request bits are set as in the first pass.
                if (playerControls != null) {
                    // read playerControls.isAdPlaying
                    playerControlsIsAdPlaying = playerControls.isAdPlaying();
                }
            // read !(playerControls.isAdPlaying)
            notPlayerControlsIsAdPlaying = !(playerControlsIsAdPlaying);
            if((dirtyFlags & 0x240001dL) != 0) {
                if(notPlayerControlsIsAdPlaying) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x2400015L) != 0) {
                if(notPlayerControlsIsAdPlaying) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }

        // playerControls.subtitleExists && !(playerControls.isAdPlaying)
        boolean subtitleExistsAndNotAdPlaying = false;
        // Example: subtitleExists true and isAdPlaying false give true, and bit 0x8000000 then
        // asks for visible to be read even if its own mask was clean.
        if ((dirtyFlags & 0x2010019L) != 0) {
            subtitleExistsAndNotAdPlaying = (playerControlsSubtitleExists) ? (notPlayerControlsIsAdPlaying) : (false);
            if((dirtyFlags & 0x2010019L) != 0) {
                if(subtitleExistsAndNotAdPlaying) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        if((dirtyFlags & 0x8000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.visible
                playerControlsVisible = playerControls.isVisible();
            }
        }

        // Fetches the video again on the branches that need its live flag, because the earlier
        // video read may have been skipped when only ad or visibility bits were dirty.
        if((dirtyFlags & 0x1080000000L) != 0) {
                if (playerControls != null) {
                    // read playerControls.video
                    playerControlsVideo = playerControls.getVideo();
                }
                // Re-registers slot 2 so the observer still follows the video used for this pass.
                updateRegistration(2, playerControlsVideo);

                if (playerControlsVideo != null) {
                    // read playerControls.video.live
                    playerControlsVideoLive = playerControlsVideo.isLive();
                }
            if((dirtyFlags & 0x80000000L) != 0) {
                // read !(playerControls.video.live)
                notPlayerControlsVideoLive = !(playerControlsVideoLive);
            }
        }

        // The focus marker shows only when subtitles exist, no ad is playing and the controls are
        // visible; otherwise false.
        boolean focusMarkerVisible = (((dirtyFlags & 0x2010019L) != 0) && subtitleExistsAndNotAdPlaying) ? (playerControlsVisible) : (false);

        // !(playerControls.isAdPlaying) && !(playerControls.video.live)
        boolean notAdPlayingAndNotLive = false;
        if ((dirtyFlags & 0x240001dL) != 0) {
            // Example: no ad playing and a live video give false, which hides both skip buttons.
            notAdPlayingAndNotLive = (notPlayerControlsIsAdPlaying) ? (notPlayerControlsVideoLive) : (false);
            if((dirtyFlags & 0x240001dL) != 0) {
                if(notAdPlayingAndNotLive) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }

        // !(playerControls.isAdPlaying) || playerControls.video.live
        boolean scrubberGroupVisible = ((dirtyFlags & 0x2400015L) != 0) ? ((notPlayerControlsIsAdPlaying) ? (true) : (playerControlsVideoLive)) : (false);

        // Bit 0x20000000 is set only when no ad plays and the video is not live, which is the one
        // case where the skip buttons still depend on visible.
        if((dirtyFlags & 0x20000000L) != 0) {
            if (playerControls != null) {
                // read playerControls.visible
                playerControlsVisible = playerControls.isVisible();
            }
        }
        // The skip buttons keep false unless no ad is playing, the video is not live and the
        // controls are visible.
        if (((dirtyFlags & 0x240001dL) != 0) && notAdPlayingAndNotLive) {
            skipButtonsVisible = playerControlsVisible;
        }
        // batch finished
        if ((dirtyFlags & 0x2800005L) != 0) {
            // read playerControls.video.clip
            this.timeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoClip));
        }
        // Visibility of the container is applied through an adapter that also gets captionsToggle
        // and the value 100; captionsToggle itself follows the same visible flag.
        if ((dirtyFlags & 0x2000009L) != 0) {
            // read playerControls.visible
            VisibilityBindingAdapters.setVisibilityWithFocus(this.controlsContainer, playerControlsVisible, this.captionsToggle, 100);
            this.captionsToggle.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVisible));
        }
        // The overlay and the ad layout are set as opposites: while an ad plays, the overlay is
        // hidden and the included ad view is told it is visible.
        if ((dirtyFlags & 0x2000011L) != 0) {
            // read !(playerControls.isAdPlaying)
            adOverlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(notPlayerControlsIsAdPlaying));
            videoAdBinding.setVisible(playerControlsIsAdPlaying);
        }
        if ((dirtyFlags & 0x2000001L) != 0) {
            // The included ad layout receives the same controls object, so it sees the same state
            // as this binding.
            videoAdBinding.setControls(playerControls);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
            // read playerControls.adText
            videoAdBinding.setText(playerControlsAdText);
        }
        if ((dirtyFlags & 0x2010019L) != 0) {
            focusMarker.setVisibility(BooleanConversionAdapters.booleanToVisibility(focusMarkerVisible));
        }
        // The live icon and the three scrubber views switch as a pair: live shows the icon and
        // hides the scrubber, current time and duration texts; not live does the reverse.
        if ((dirtyFlags & 0x2400005L) != 0) {
            // read playerControls.video.live
            liveIcon.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoLive));
            // read !(playerControls.video.live)
            this.scrubber.setVisibility(BooleanConversionAdapters.booleanToVisibility(notPlayerControlsVideoLive));
            this.currentTimeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notPlayerControlsVideoLive));
            this.durationText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notPlayerControlsVideoLive));
        }
        // The scrubber group stays visible whenever no ad plays, and during an ad only if the
        // video is live.
        if ((dirtyFlags & 0x2400015L) != 0) {
            scrubberGroup.setVisibility(BooleanConversionAdapters.booleanToVisibility(scrubberGroupVisible));
        }
        // This bit is set only by invalidateAll, so the listeners are attached on full rebinds and
        // not on every property change.
        if ((dirtyFlags & 0x2000000L) != 0) {
            rewindButton.setOnClickListener(mCallback34);
            forwardButton.setOnClickListener(mCallback35);
            // No checked-change listener is passed, only the inverse listener, so checked-state
            // changes reach the controls through the write-back listeners above.
            CompoundButtonBindingAdapter.setListeners(this.playPauseToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.playPauseTogglecheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.captionsToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.captionsTogglecheckedAttrChanged);
        }
        // Both skip buttons always share one visibility value.
        if ((dirtyFlags & 0x240001dL) != 0) {
            rewindButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(skipButtonsVisible));
            forwardButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(skipButtonsVisible));
        }
        // The thumbnail is hidden when the provider logo is null, and the image loader gets the
        // logo value together with a base URL from resources.
        if ((dirtyFlags & 0x2040001L) != 0) {
            // read (playerControls.providerLogo != null)
            this.thumbnailImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsProviderLogoJavaLangObjectNull));
            android.widget.ImageView thumbnail = this.thumbnailImage;
            // read playerControls.providerLogo
            ImageUrlBindingAdapter.loadImageWithBaseUrl(thumbnail, playerControlsProviderLogo, thumbnail.getResources().getString(R.string.provider_image_base_url));
        }
        // The maximum is set before progress, so the progress value is applied against the new
        // range when both change in the same pass.
        if ((dirtyFlags & 0x2000101L) != 0) {
            // read playerControls.duration
            this.scrubber.setMax(playerControlsDuration);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {
            // read playerControls.progress
            SeekBarBindingAdapter.setProgress(this.scrubber, playerControlsProgress);
        }
        // The scrubber receives the ad-break collection, which may be null when the controls are
        // null.
        if ((dirtyFlags & 0x2002001L) != 0) {
            // read playerControls.adBreakCollection
            Scrubber.bindAdBreaks(this.scrubber, playerControlsAdBreakCollection);
        }
        // The scrubber's auto-scrubbing state and the dimmed label alpha are updated together from
        // the same flag.
        if ((dirtyFlags & 0x2000021L) != 0) {
            // read playerControls.autoScrubbing
            Scrubber.bindAutoScrubbing(this.scrubber, playerControlsAutoScrubbing);
            // setAlpha is only called on SDK 11 and later, the level where View gained that
            // method.
            if (getBuildSdkInt() >= 11) {
                // read playerControls.autoScrubbing ? 0.5f : 1.0f
                this.liveLabel.setAlpha(playerControlsAutoScrubbingAlpha);
                this.skipLabel.setAlpha(playerControlsAutoScrubbingAlpha);
            }
        }
        // All three scrubber callbacks are installed in one call; null values are passed through
        // when the controls are null.
        if ((dirtyFlags & 0x2000e01L) != 0) {
            // read playerControls.scrubberStartCallback
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.scrubber, playerControlsScrubberStartCallback, playerControlsScrubberStopCallback, playerControlsScrubberProgressChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {
            // read playerControls.durationText
            TextViewBindingAdapter.setText(this.currentTimeText, playerControlsDurationText);
        }
        if ((dirtyFlags & 0x2004001L) != 0) {
            // read playerControls.progressText
            TextViewBindingAdapter.setText(this.durationText, playerControlsProgressText);
            // The trick-play view receives the same progress text in the same step.
            TrickPlayView.bindProgressText(this.trickPlayView, playerControlsProgressText);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {
            // read playerControls.isSubtitleOn
            CompoundButtonBindingAdapter.setChecked(this.playPauseToggle, playerControlsIsSubtitleOn);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            // read playerControls.isPlaying
            CompoundButtonBindingAdapter.setChecked(this.captionsToggle, playerControlsIsPlaying);
        }
        // The trick-play view is given the step and the direction together, taken in the same
        // read.
        if ((dirtyFlags & 0x2180001L) != 0) {
            // read playerControls.autoScrubbingStep
            TrickPlayView.bindScrubbingStep(this.trickPlayView, playerControlsAutoScrubbingStep, playerControlsAutoScrubDirection);
        }
        // The shortTitle is null when the video or its show is null, so the label text is cleared
        // then.
        if ((dirtyFlags & 0x2200007L) != 0) {
            // read playerControls.video.show.shortTitle
            TextViewBindingAdapter.setText(this.liveLabel, playerControlsVideoShowShortTitle);
        }
        // The label is hidden when the current video has no show or there is no video.
        if ((dirtyFlags & 0x2000007L) != 0) {
            // read (playerControls.video.show != null)
            this.liveLabel.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoShowJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x2000005L) != 0) {
            // read playerControls.video.secondaryTitle
            TextViewBindingAdapter.setText(this.skipLabel, playerControlsVideoSecondaryTitle);
        }
        // Visibility of this label follows whether the video's title is non-null, while its text
        // comes from secondaryTitle.
        if ((dirtyFlags & 0x3000005L) != 0) {
            // read (playerControls.video.title != null)
            this.skipLabel.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsVideoTitleJavaLangObjectNull));
        }
        // Runs the included ad binding last, after its visible, controls and text values have been
        // set in this pass.
        executeBindingsOn(videoAdBinding);
    }

    /**
     * Receives the ids given to the two ClickListener instances: 1 from the rewind button and 2
     * from the forward button.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        PlayerControls playerControls = this.playerControls;

        // Any other id is ignored, and both cases do nothing while no controls are set.
        switch(callbackArg_0) {
            case 1: {
                if (playerControls != null) {
                    playerControls.scrubBack();
                }
                break;
            }
            case 2: {
                if (playerControls != null) {
                    playerControls.scrubForward();
                }
                break;
            }
        }
    }
}
