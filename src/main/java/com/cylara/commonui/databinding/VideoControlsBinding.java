/*
 * Binds the video controls layout to a VideoContainerViewModel and its PlayerControls, and also
 * feeds two included layouts, an error view and a progress view. setViewModel and every observed
 * property change set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads only the values whose bits are set, and pushes them into the views. Toggle
 * buttons write their checked state back to PlayerControls through inverse listeners. The scrub
 * buttons call scrubBack or scrubForward through onItemClick. Observers are re-registered on each
 * pass, so replacing the video, progress data or controls object keeps notifications flowing.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;
import com.cylara.commonui.widgets.Scrubber;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.ErrorState;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoProgressData;

/**
 * Implements ClickCallback so both scrub buttons share one handler. Each button gets an
 * IndexedClickListener carrying an id, 1 or 2, and clicks arrive in onItemClick with that id.
 */
public class VideoControlsBinding extends AbstractScrubberBinding implements IndexedClickListener.ClickCallback {
    /**
     * Tells mapBindings which parent slot holds each include and which slot of the bindings array
     * receives the nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expressions, so
     * mapBindings still places them in the array at slots 17 and 18.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds one bit per tracked input. Values 1 to 64 match observer slots 0 to 6 used with
     * updateRegistration. Values 128 to 0x400000 mark single properties such as title, live,
     * progress or muted. 0x800000 means rebind everything and is part of the read and update masks
     * in executeBindings. Accessed under synchronized(this) because property callbacks may set
     * bits while a pass runs.
     */
    private long dirtyFlags;

    // Two-way binding: writes the subtitle toggle state back to the player controls
    private InverseBindingListener subtitleToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires when playButton's checked state changes and stores it as the subtitle flag.
            // Nothing happens if the view model or its controls are null.
            boolean checked = VideoControlsBinding.this.playButton.isChecked();
            VideoContainerViewModel videoContainerViewModel = VideoControlsBinding.this.viewModel;
            if (videoContainerViewModel != null) {
                PlayerControls playerControls = videoContainerViewModel.getPlayerControls();
                if (playerControls != null) {
                    playerControls.setIsSubtitleOn(checked);
                }
            }
        }
    };

    // Two-way binding: a checked sound toggle means the player is not muted
    private InverseBindingListener muteToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the inverse of rewindButton's checked state as the muted flag. This matches
            // executeBindings, which checks this button when the player is not muted.
            boolean checked = VideoControlsBinding.this.rewindButton.isChecked();
            VideoContainerViewModel videoContainerViewModel = VideoControlsBinding.this.viewModel;
            if (videoContainerViewModel != null) {
                PlayerControls playerControls = videoContainerViewModel.getPlayerControls();
                if (playerControls != null) {
                    playerControls.setIsMuted(!checked);
                }
            }
        }
    };

    // Two-way binding: writes the play/pause toggle state back to the player controls
    private InverseBindingListener playToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores forwardButton's checked state as the playing flag; executeBindings feeds
            // isPlaying back into the same button.
            boolean checked = VideoControlsBinding.this.forwardButton.isChecked();
            VideoContainerViewModel videoContainerViewModel = VideoControlsBinding.this.viewModel;
            if (videoContainerViewModel != null) {
                PlayerControls playerControls = videoContainerViewModel.getPlayerControls();
                if (playerControls != null) {
                    playerControls.setIsPlaying(checked);
                }
            }
        }
    };

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Nested binding for the included error layout in slot 16; executeBindings hands it the view
     * model's ErrorState.
     */
    @Nullable
    private final ShowDataBinding errorBinding;
    /**
     * Nested binding for the included progress layout in slot 15; executeBindings hands it the
     * view model's VideoProgressData.
     */
    @Nullable
    private final ProgressBinding2 progressBinding;

    @NonNull
    private final TextView titleText4;

    @NonNull
    private final LinearLayout chromecastLayout;

    @NonNull
    private final TextView descriptionText;

    @NonNull
    private final RelativeLayout progressLayout;

    @NonNull
    private final ImageView thumbnail;

    @NonNull
    private final Button scrubBackButton;

    /**
     * An IndexedClickListener with id 1, so its clicks reach onItemClick as a scrub back.
     */
    @Nullable
    private final View.OnClickListener scrubBackListener;

    @NonNull
    private final Button scrubForwardButton;

    /**
     * An IndexedClickListener with id 2, so its clicks reach onItemClick as a scrub forward.
     */
    @Nullable
    private final View.OnClickListener scrubForwardListener;

    static {
        // 19 is the size of the bindings array. Slots 0 to 14 are views of this layout, 15 and 16
        // hold the included bindings, and 17 and 18 are the id-only views.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts = layouts;
        // The root view in slot 0 contains the error include, whose binding lands in slot 16.
        layouts.setIncludes(0, new String[]{"view_video_error"}, new int[]{16}, new int[]{LayoutIds.view_video_error});
        // The view in slot 2 contains the progress include, whose binding lands in slot 15.
        includedLayouts.setIncludes(2, new String[]{"view_video_progress_chromecast"}, new int[]{15}, new int[]{LayoutIds.view_video_progress_chromecast});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(CommonUiViewIds.videoView, 17);
        viewsWithIds.put(CommonUiViewIds.chromeCast, 18);
    }

    public VideoControlsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the 19-slot array that the private
        // constructor unpacks. This count must agree with the IncludedLayouts size and the slot
        // numbers used in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, includedLayouts, viewsWithIds));
    }

    @Override // com.cylara.commonui.databinding.AbstractScrubberBinding
    public void setViewModel(@Nullable VideoContainerViewModel viewContainerViewModel) {
        // Observer slot 5 moves its listener from the previous view model to this one. With null,
        // no view model property changes are received.
        updateRegistration(5, viewContainerViewModel);
        this.viewModel = viewContainerViewModel;
        synchronized (this) {
            // Bit 32 is in each read and update mask except the 0x800000-only listener setup and
            // the derived 0x2000000 check, so a new view model refreshes all bound views.
            this.dirtyFlags |= 32;
        }
        // Notifies observers of this binding's own viewModel property, then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // Reads and clears the dirty bits in one locked step. A change that arrives while views
        // are being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoContainerViewModel viewModel = this.viewModel;
        VideoProgressData progressData;
        boolean chromecastVisible;
        ImageDerivative image;
        ErrorState errorState;
        String description;
        PlayerControls controls;
        boolean notAdPlaying;
        String progressText;
        AdBreakCollection adBreakCollection;
        boolean playing;
        int progress;
        int duration;
        boolean notMuted;
        boolean subtitleOn;
        SeekBarBindingAdapter.OnStopTrackingTouch scrubberStopCallback;
        SeekBarBindingAdapter.OnStartTrackingTouch scrubberStartCallback;
        String timeRemainingText;
        boolean progressVisible;
        String title;
        boolean notLive;
        // With no bit from 1 to 0x800000 set, nothing is read. Each local keeps its null, false or
        // zero default, and the view updates below skip themselves through their own masks.
        if ((0xffffffL & flags) != 0L) {
            // 0x800020 is the full-rebind bit plus the view-model bit. With a null view model the
            // progress layout counts as not hidden, so progressVisible is true. It is false only
            // when isProgressLayoutHidden returns true.
            progressVisible = (flags & 0x800020L) != 0L ? !(viewModel != null ? viewModel.isProgressLayoutHidden() : false) : false;
            if ((flags & 0x800021L) != 0L) {
                if (viewModel != null) {
                    progressData = viewModel.getProgressData();
                } else {
                    progressData = null;
                }
                // Observer slot 0 follows the current VideoProgressData, so replacing or changing
                // it sets the value-1 bit through onProgressDataChanged.
                updateRegistration(0, progressData);
            } else {
                progressData = null;
            }
            // The layout shows only when a view model exists and reports isChromecastLayoutVisible
            // as true. Bit 1024 in the mask comes from the view model's chromecastLayoutVisible
            // property.
            chromecastVisible = (flags & 0x800420L) != 0L && viewModel != null ? viewModel.isChromecastLayoutVisible() : false;
            // 0x8001aa covers the view model's video (2), its image (8), the view model (32),
            // title (128) and live (256), so the video is fetched when any of them changed.
            if ((flags & 0x8001aaL) != 0L) {
                Video video;
                if (viewModel != null) {
                    video = viewModel.getVideo();
                } else {
                    video = null;
                }
                // Observer slot 1 watches the view model's video. Its image, title and live
                // properties map to bits 8, 128 and 256 in onVideoChanged.
                updateRegistration(1, video);
                title = (flags & 0x8000a2L) != 0L && video != null ? video.getTitle() : null;
                if ((flags & 0x800122L) != 0L) {
                    // A null video counts as not live, so the time text, scrubber and duration
                    // text default to visible.
                    notLive = !(video != null ? video.isLive() : false);
                } else {
                    notLive = false;
                }
                if ((flags & 0x80002aL) != 0L) {
                    if (video != null) {
                        image = video.getImage();
                    } else {
                        image = null;
                    }
                    // Observer slot 3 watches the image object, so any change to it sets bit 8 and
                    // refreshes the thumbnail.
                    updateRegistration(3, image);
                } else {
                    image = null;
                }
            } else {
                notLive = false;
                image = null;
                title = null;
            }
            if ((flags & 0x800030L) != 0L) {
                if (viewModel != null) {
                    errorState = viewModel.getErrorState();
                } else {
                    errorState = null;
                }
                // Observer slot 4 watches the error state; its changes set bit 16, which drives
                // errorBinding below.
                updateRegistration(4, errorState);
            } else {
                errorState = null;
            }
            description = (flags & 0x800820L) != 0L && viewModel != null ? viewModel.getDescription() : null;
            // 0xfff264 joins bits 0x1000 to 0x800000 with the controls' video (4), view model
            // (32), controls (64) and controls-video live (512). PlayerControls is therefore
            // fetched for any controls-related change.
            if ((flags & 0xfff264L) != 0L) {
                if (viewModel != null) {
                    controls = viewModel.getPlayerControls();
                } else {
                    controls = null;
                }
                // Observer slot 6 watches the current PlayerControls; onControlsChanged maps each
                // of its properties to a bit.
                updateRegistration(6, controls);
                if ((flags & 0x801060L) != 0L && controls != null) {
                    progressText = controls.getProgressText();
                } else {
                    progressText = null;
                }
                if ((flags & 0x840060L) != 0L && controls != null) {
                    adBreakCollection = controls.getAdBreakCollection();
                } else {
                    adBreakCollection = null;
                }
                // adFlags gathers what scrub button visibility depends on: the controls' video
                // (4), view model (32), controls (64), that video's live flag (512), adPlaying
                // (0x100000) and full rebind.
                long adFlags = flags & 0x900264L;
                if (adFlags != 0L) {
                    // A null controls object counts as no ad playing.
                    notAdPlaying = !(controls != null ? controls.isAdPlaying() : false);
                    if (adFlags != 0L) {
                        // Extra flag bits decide whether the controls' video must be read below
                        if (notAdPlaying) {
                            // Example: adPlaying false gives notAdPlaying true, so 0x2000000 is
                            // set and the block below reads controls.getVideo() to check isLive.
                            flags |= 0x2000000L;
                        } else {
                            flags |= 0x1000000L;
                        }
                    }
                } else {
                    notAdPlaying = false;
                }
                if ((flags & 0xa00060L) != 0L && controls != null) {
                    playing = controls.isPlaying();
                } else {
                    playing = false;
                }
                if ((flags & 0x820060L) != 0L && controls != null) {
                    progress = controls.getProgress();
                } else {
                    progress = 0;
                }
                if ((flags & 0x804060L) != 0L && controls != null) {
                    duration = controls.getDuration();
                } else {
                    duration = 0;
                }
                if ((flags & 0xc00060L) != 0L) {
                    // With no controls the player counts as not muted, so rewindButton ends up
                    // checked.
                    notMuted = !(controls != null ? controls.isMuted() : false);
                } else {
                    notMuted = false;
                }
                if ((flags & 0x880060L) != 0L && controls != null) {
                    subtitleOn = controls.isSubtitleOn();
                } else {
                    subtitleOn = false;
                }
                // Both scrubber callbacks are fetched together because a single adapter call below
                // installs them as a pair.
                if ((flags & 0x818060L) != 0L && controls != null) {
                    scrubberStopCallback = controls.getScrubberStopCallback();
                    scrubberStartCallback = controls.getScrubberStartCallback();
                } else {
                    scrubberStopCallback = null;
                    scrubberStartCallback = null;
                }
                if ((flags & 0x802060L) != 0L && controls != null) {
                    timeRemainingText = controls.getTimeRemainingText();
                } else {
                    timeRemainingText = null;
                }
            } else {
                controls = null;
                timeRemainingText = null;
                notAdPlaying = false;
                duration = 0;
                progress = 0;
                adBreakCollection = null;
                scrubberStartCallback = null;
                scrubberStopCallback = null;
                progressText = null;
                subtitleOn = false;
                notMuted = false;
                playing = false;
            }
        } else {
            controls = null;
            title = null;
            progressData = null;
            progressVisible = false;
            image = null;
            errorState = null;
            description = null;
            timeRemainingText = null;
            chromecastVisible = false;
            notLive = false;
            notAdPlaying = false;
            duration = 0;
            progress = 0;
            adBreakCollection = null;
            scrubberStartCallback = null;
            scrubberStopCallback = null;
            progressText = null;
            subtitleOn = false;
            notMuted = false;
            playing = false;
        }
        boolean scrubButtonsVisible;
        // Reached only when adFlags matched and no ad is playing. Observer slot 2 watches the
        // controls' video, and its live changes set bit 512 via onVideoLiveChanged.
        if ((flags & 0x2000000L) != 0L) {
            Video video;
            if (controls != null) {
                video = controls.getVideo();
            } else {
                video = null;
            }
            updateRegistration(2, video);
            // Example: a live video makes isLive true, so scrubButtonsVisible is false and both
            // scrub buttons are hidden.
            scrubButtonsVisible = !(video != null ? video.isLive() : false);
        } else {
            scrubButtonsVisible = false;
        }
        // Scrub buttons show only when no ad is playing and the video is not live
        long adFlags = flags & 0x900264L;
        // The mask is recomputed here because the earlier adFlags exists only inside the read
        // block.
        if (adFlags == 0L || !notAdPlaying) {
            scrubButtonsVisible = false;
        }
        // Each update below runs only when its mask matches the one that produced the value, so a
        // local left at its default is never pushed into a view.
        if ((flags & 0x800030L) != 0L) {
            this.errorBinding.setErrorState(errorState);
        }
        // The placeholder drawable is resolved from resources on each image update and passed
        // together with the image to the adapter.
        if ((flags & 0x80002aL) != 0L) {
            ImageView imageView = this.thumbnail;
            ImageBindingAdapters.setImage(imageView, image,
                    ViewDataBinding.getDrawableFromResource(imageView, DrawableIds.placeholder_image_16_9));
        }
        // Only the full-rebind bit reaches this block, so listeners are attached on the first pass
        // and after invalidateAll, not on each property change.
        if ((0x800000L & flags) != 0L) {
            this.scrubBackButton.setOnClickListener(this.scrubBackListener);
            this.scrubForwardButton.setOnClickListener(this.scrubForwardListener);
            // The inverse listeners write user toggles back to PlayerControls. The null argument
            // means no plain OnCheckedChangeListener is attached.
            CompoundButtonBindingAdapter.setListeners(this.playButton, null, this.subtitleToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.rewindButton, null, this.muteToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.forwardButton, null, this.playToggleListener);
        }
        // Both scrub buttons always share one visibility, converted from the boolean by
        // booleanToVisibility.
        if (adFlags != 0L) {
            this.scrubBackButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(scrubButtonsVisible));
            this.scrubForwardButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(scrubButtonsVisible));
        }
        // Hands the new progress data to the included progress binding, which applies it when it
        // executes at the end of this pass.
        if ((flags & 0x800021L) != 0L) {
            this.progressBinding.setProgressData(progressData);
        }
        if ((0x8000a2L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText4, title);
        }
        if ((flags & 0x800420L) != 0L) {
            this.chromecastLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(chromecastVisible));
        }
        if ((0x800820L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((flags & 0x800020L) != 0L) {
            this.progressLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(progressVisible));
        }
        if ((0x802060L & flags) != 0L) {
            // timeRemainingText goes into titleText, whose visibility is also driven by notLive
            // below.
            TextViewBindingAdapter.setText(this.titleText, timeRemainingText);
        }
        if ((0x800122L & flags) != 0L) {
            // A live video hides titleText, the scrubber and durationText together.
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLive));
            this.scrubber.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLive));
            this.durationText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLive));
        }
        if ((0x804060L & flags) != 0L) {
            // The max is applied before the progress, so a new progress is not clamped to an
            // older, smaller max when both change in one pass.
            this.scrubber.setMax(duration);
        }
        if ((0x820060L & flags) != 0L) {
            SeekBarBindingAdapter.setProgress(this.scrubber, progress);
        }
        if ((0x840060L & flags) != 0L) {
            // Passes the controls' ad breaks to the Scrubber through its static setter; a null
            // collection is passed on unchanged.
            Scrubber.setAdBreaks(this.scrubber, adBreakCollection);
        }
        if ((0x818060L & flags) != 0L) {
            // Only the start and stop tracking callbacks are set. The two null arguments leave the
            // progress-changed callback and the inverse progress listener unset.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.scrubber, scrubberStartCallback, scrubberStopCallback, null, null);
        }
        if ((0x801060L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, progressText);
        }
        if ((0x880060L & flags) != 0L) {
            // CompoundButtonBindingAdapter.setChecked changes the button only when the value
            // differs, so echoing a value that came from an inverse listener does not set it
            // again.
            CompoundButtonBindingAdapter.setChecked(this.playButton, subtitleOn);
        }
        if ((0xc00060L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rewindButton, notMuted);
        }
        if ((flags & 0xa00060L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.forwardButton, playing);
        }
        // Included bindings execute after their variables were set above, so they reflect this
        // pass's values before it returns.
        ViewDataBinding.executeBindingsOn(this.progressBinding);
        ViewDataBinding.executeBindingsOn(this.errorBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts if this binding or either included binding still has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the read and update masks include. The included
            // bindings are invalidated too, so they redraw from fresh state.
            this.dirtyFlags = 8388608L;
        }
        this.progressBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onProgressDataChanged((VideoProgressData) obj, i2);
            case 1:
                return onVideoChanged((Video) obj, i2);
            case 2:
                return onVideoLiveChanged((Video) obj, i2);
            case 3:
                return onImageChanged((ImageDerivative) obj, i2);
            case 4:
                return onStatusChanged((ErrorState) obj, i2);
            case 5:
                return onViewModelChanged((VideoContainerViewModel) obj, i2);
            case 6:
                return onControlsChanged((PlayerControls) obj, i2);
            default:
                return false;
        }
    }

    private boolean onProgressDataChanged(VideoProgressData videoProgressData, int fieldId) {
        // Only an _all change is handled here; a single-property change of VideoProgressData
        // returns false and schedules no rebind from this binding.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a title change on the view model's video sets 128, which falls in mask 0x8000a2, so
     * among the updates only titleText4 is refreshed.
     */
    private boolean onVideoChanged(Video video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BindingVariables.image) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BindingVariables.title) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != BindingVariables.live) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Serves observer slot 2, the controls' video. Both of its bits, 4 and 512, are inside
     * adFlags, so they only affect scrub button visibility.
     */
    private boolean onVideoLiveChanged(Video video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != BindingVariables.live) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * Any change on the observed image sets bit 8; other field ids are ignored.
     */
    private boolean onImageChanged(ImageDerivative imageDerivative, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change on the observed error state sets bit 16; other field ids are ignored.
     */
    private boolean onStatusChanged(ErrorState errorState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps view model properties to the bits of the values they replace. A new playerControls sets
     * 64, which makes the controls block refetch the controls and re-register slot 6.
     */
    private boolean onViewModelChanged(VideoContainerViewModel viewContainerViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BindingVariables.video) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BindingVariables.progressData) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingVariables.errorState) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BindingVariables.chromecastLayoutVisible) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == BindingVariables.description) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId != BindingVariables.playerControls) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * Each controls property has its own bit, except video. That reuses bit 4 of observer slot 2,
     * so the scrub buttons recheck the new video's live flag.
     */
    private boolean onControlsChanged(PlayerControls playerControls, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BindingVariables.progressText) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == BindingVariables.timeRemainingText) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == BindingVariables.duration) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == BindingVariables.scrubberStartCallback) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == BindingVariables.scrubberStopCallback) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == BindingVariables.progress) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == BindingVariables.adBreakCollection) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId == BindingVariables.subtitleOn) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        } else if (fieldId == BindingVariables.adPlaying) {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        } else if (fieldId == BindingVariables.video) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BindingVariables.playing) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
            return true;
        } else if (fieldId != BindingVariables.muted) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4194304;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings receive the same lifecycle owner, so they observe on the same
        // lifecycle as this binding.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // the value was not applied.
        if (BindingVariables.viewModel != i) {
            return false;
        }
        setViewModel((VideoContainerViewModel) obj);
        return true;
    }

    private VideoControlsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Nine slots are handed to the superclass, which exposes them as fields such as titleText,
        // scrubber and the toggle buttons. 7 is the number of observer slots and matches the cases
        // in onFieldChange.
        super(dataBindingComponent, view, 7, (LinearLayout) bindings[18], (TextView) bindings[8], (Scrubber) bindings[9], (TextView) bindings[7], (ToggleButton) bindings[10], (ToggleButton) bindings[14], (ToggleButton) bindings[12], (FrameLayout) bindings[2], (FrameLayout) bindings[17]);
        // Starts with every bit set; invalidateAll at the end narrows this to the full-rebind bit.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        // mapBindings located these views by their binding tags, so each tag is cleared once the
        // view is stored.
        frameLayout.setTag(null);
        ShowDataBinding showDataBinding = (ShowDataBinding) bindings[16];
        this.errorBinding = showDataBinding;
        setContainedBinding(showDataBinding);
        ImageView imageView = (ImageView) bindings[1];
        this.thumbnail = imageView;
        imageView.setTag(null);
        Button button = (Button) bindings[11];
        this.scrubBackButton = button;
        button.setTag(null);
        Button button2 = (Button) bindings[13];
        this.scrubForwardButton = button2;
        button2.setTag(null);
        ProgressBinding2 progressBinding = (ProgressBinding2) bindings[15];
        this.progressBinding = progressBinding;
        setContainedBinding(progressBinding);
        TextView textView = (TextView) bindings[3];
        this.titleText4 = textView;
        textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        this.chromecastLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        this.descriptionText = textView2;
        textView2.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[6];
        this.progressLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.titleText.setTag(null);
        this.scrubber.setTag(null);
        this.durationText.setTag(null);
        this.playButton.setTag(null);
        this.rewindButton.setTag(null);
        this.forwardButton.setTag(null);
        this.controlsContainer.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(view);
        // The ids 1 and 2 given here are the ones onItemClick switches on.
        this.scrubBackListener = new IndexedClickListener(this, 1);
        this.scrubForwardListener = new IndexedClickListener(this, 2);
        // invalidateAll runs last, after all fields and listeners exist, because the pass it
        // schedules attaches scrubBackListener and scrubForwardListener.
        invalidateAll();
    }

    @Override // com.cylara.commonui.listeners.IndexedClickListener.ClickCallback
    public final void onItemClick(int sourceId, View view) {
        // Id 1 scrubs back and id 2 scrubs forward. Any other id, a null view model or null
        // controls does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                VideoContainerViewModel videoContainerViewModel = this.viewModel;
                if (videoContainerViewModel != null) {
                    PlayerControls playerControls = videoContainerViewModel.getPlayerControls();
                    if (playerControls != null) {
                        playerControls.scrubForward();
                    }
                }
            }
        } else {
            VideoContainerViewModel videoContainerViewModel2 = this.viewModel;
            if (videoContainerViewModel2 != null) {
                PlayerControls playerControls2 = videoContainerViewModel2.getPlayerControls();
                if (playerControls2 != null) {
                    playerControls2.scrubBack();
                }
            }
        }
    }
}
