/*
 * Binds the video player screen to one VideoContainerViewModel: a thumbnail, a player frame, a
 * button and four included layouts for the live call-to-action, controls, progress and errors. The
 * view model and each observable object it hands out take their own local field and dirty bit, and
 * its property events map to further bits. executeBindings re-reads only the values whose masks
 * match the taken bits, re-registers what it reads so later events land here, pushes them to views
 * and included bindings, then runs those four. A button click reaches onItemClick, which asks the
 * current view model to refresh the playback UI.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.player.endcard.bindings.EndCardBindings;
import com.cylara.commonui.databinding.LiveVideoCtaBinding;
import com.cylara.commonui.databinding.VideoProgressBinding2;
import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;
import com.cylara.logic.model.ErrorState;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.LiveVideoCTA;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoProgressData;
import com.cylara.nbctvapp.bindingadapters.ThumbnailBindings;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class VideoPlayerBindingImpl extends ButtonFrameBinding implements ClickListener.ItemClickHandler {
   /**
    * View 0 includes the progress and error layouts at binding slots 7 and 8, view 1 includes the
    * live CTA and controls layouts at 5 and 6, and the view with id videoView is found by id at
    * slot 9.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Made once in the constructor with this binding as its handler, and attached to the button
    * only on invalidation passes.
    */
   @Nullable
   private final View.OnClickListener mCallback1;
   @Nullable
   private final BaseErrorBinding mErrorBinding;
   @Nullable
   private final VideoProgressBinding2 mProgressBinding;
   @Nullable
   private final LiveVideoCtaBinding mLiveCtaBinding;
   @Nullable
   private final PlayerControlsBinding2 mControlsBinding;
   @NonNull
   private final FrameLayout mPlayerFrame;
   @NonNull
   private final ImageView mThumbnail;
   // Bit flags marking which bound values still need to be rebound.
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.videoView, 9);
      sIncludes = new ViewDataBinding.IncludedLayouts(10);
      sIncludes.setIncludes(0, new String[]{"view_video_progress", "view_video_error"}, new int[]{7, 8}, new int[]{R.layout.view_video_progress, R.layout.view_video_error});
      sIncludes.setIncludes(1, new String[]{"view_live_video_cta", "view_video_player_controls"}, new int[]{5, 6}, new int[]{R.layout.view_live_video_cta, R.layout.view_video_player_controls});
   }

   public VideoPlayerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
   }

   private VideoPlayerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The 8 is the number of observed local fields, numbered as in onFieldChange.
      super(component, view, 8, (Button)bindings[3], (FrameLayout)bindings[1], (FrameLayout)bindings[0], (FrameLayout)bindings[9]);
      this.button.setTag(null);
      this.mProgressBinding = (VideoProgressBinding2)bindings[7];
      // Each included binding is registered as contained in this one, so its rebind requests are
      // routed through this binding.
      this.setContainedBinding(this.mProgressBinding);
      this.mErrorBinding = (BaseErrorBinding)bindings[8];
      this.setContainedBinding(this.mErrorBinding);
      this.mLiveCtaBinding = (LiveVideoCtaBinding)bindings[5];
      this.setContainedBinding(this.mLiveCtaBinding);
      this.mControlsBinding = (PlayerControlsBinding2)bindings[6];
      this.setContainedBinding(this.mControlsBinding);
      this.mPlayerFrame = (FrameLayout)bindings[2];
      this.mPlayerFrame.setTag(null);
      this.mThumbnail = (ImageView)bindings[4];
      this.mThumbnail.setTag(null);
      this.leftFrame.setTag(null);
      this.rightFrame.setTag(null);
      this.setRootTag(view);
      // The listener exists before invalidateAll, so the first pass, which attaches it under bit
      // 2048, has one to attach.
      this.mCallback1 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   public void setViewModel(@Nullable VideoContainerViewModel viewModel) {
      // The view model is observed in slot 5 and kept in listItem; bit 32 is in every value mask
      // in executeBindings, so a new view model re-reads everything except the button listener.
      this.updateRegistration(5, viewModel);
      this.listItem = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(75);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Copying and zeroing the bits under the lock keeps a change raised during this pass for the
      // next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      VideoContainerViewModel viewModel = this.listItem;
      boolean playing = false;
      boolean controlsVisible;
      ImageDerivative image;
      LiveVideoCTA liveCta;
      ErrorState errorState;
      VideoProgressData progressData;
      PlayerControls playerControls;
      ObservableBoolean busyState;
      boolean cuePointReached;
      // 4095 covers bits 1 through 2048; if none is set, every value below stays null or false.
      if ((4095L & dirtyFlags) != 0L) {
         // Example: a property event with fieldId 42 sets bit 512, which only mask 2592 contains,
         // so just isControlsVisible is re-read and the player frame's visibility updated.
         controlsVisible = (dirtyFlags & 2592L) != 0L && viewModel != null ? viewModel.isControlsVisible() : false;
         // Mask 2081 is bits 1, 32 and 2048: a busy-flag change, a new view model or invalidation.
         if ((dirtyFlags & 2081L) != 0L) {
            if (viewModel != null) {
               busyState = viewModel.getBusyState();
            } else {
               busyState = null;
            }

            // Re-registering slot 0 moves the listener to the flag now returned, so its changes
            // set bit 1; passing null unregisters it.
            this.updateRegistration(0, busyState);
            if (busyState != null) {
               busyState.get();
            }
         } else {
            busyState = null;
         }

         // Mask 2336 includes bit 256 from view-model fieldId 74, so that event alone re-reads the
         // cue-point flag for the left frame's collapse.
         if ((dirtyFlags & 2336L) != 0L && viewModel != null) {
            cuePointReached = viewModel.isCuePointReached();
         } else {
            cuePointReached = false;
         }

         // Mask 3114 is bits 2, 8, 32, 1024 and 2048: a video or image change, view-model ids 83
         // and 175, a new view model or invalidation; the video, playing flag and image are
         // re-read together.
         if ((dirtyFlags & 3114L) != 0L) {
            Video video;
            if (viewModel != null) {
               video = viewModel.getVideo();
               playing = viewModel.isPlaying();
            } else {
               video = null;
               playing = false;
            }

            // The video and its image are watched in slots 1 and 3, so replacing either on the
            // model moves the listeners with it.
            this.updateRegistration(1, video);
            if (video != null) {
               image = video.getImage();
            } else {
               image = null;
            }

            this.updateRegistration(3, image);
         } else {
            image = null;
         }

         // Bit 4 comes from a whole-CTA change or view-model fieldId 166.
         if ((dirtyFlags & 2084L) != 0L) {
            if (viewModel != null) {
               liveCta = viewModel.getLiveCta();
            } else {
               liveCta = null;
            }

            this.updateRegistration(2, liveCta);
         } else {
            liveCta = null;
         }

         // Bit 16 comes from the error state itself or view-model fieldId 145.
         if ((dirtyFlags & 2096L) != 0L) {
            if (viewModel != null) {
               errorState = viewModel.getErrorState();
            } else {
               errorState = null;
            }

            this.updateRegistration(4, errorState);
         } else {
            errorState = null;
         }

         // Bit 64 comes from the progress data itself or view-model fieldId 72.
         if ((dirtyFlags & 2144L) != 0L) {
            if (viewModel != null) {
               progressData = viewModel.getProgressData();
            } else {
               progressData = null;
            }

            this.updateRegistration(6, progressData);
         } else {
            progressData = null;
         }

         // Bit 128 comes from the controls object itself or view-model fieldId 51.
         if ((dirtyFlags & 2208L) != 0L) {
            if (viewModel != null) {
               playerControls = viewModel.getPlayerControls();
            } else {
               playerControls = null;
            }

            this.updateRegistration(7, playerControls);
         } else {
            playerControls = null;
         }
      } else {
         controlsVisible = false;
         cuePointReached = false;
         image = null;
         busyState = null;
         progressData = null;
         playerControls = null;
         liveCta = null;
         errorState = null;
      }

      // Attached only when bit 2048 is set, since mCallback1 is fixed for the life of the binding.
      if ((dirtyFlags & 2048L) != 0L) {
         this.button.setOnClickListener(this.mCallback1);
      }

      if ((dirtyFlags & 2144L) != 0L) {
         this.mProgressBinding.setProgressData(progressData);
      }

      if ((dirtyFlags & 2096L) != 0L) {
         this.mErrorBinding.setErrorState(errorState);
      }

      // Mask 2080 is bits 32 and 2048, so the error layout's handler follows only a new view model
      // or invalidation, not error-state events.
      if ((dirtyFlags & 2080L) != 0L) {
         this.mErrorBinding.setHandler(viewModel);
      }

      if ((dirtyFlags & 2084L) != 0L) {
         this.mLiveCtaBinding.setCta(liveCta);
      }

      if ((dirtyFlags & 2208L) != 0L) {
         this.mControlsBinding.setPlayerControls(playerControls);
      }

      if ((dirtyFlags & 2592L) != 0L) {
         this.mPlayerFrame.setVisibility(BooleanConversionAdapters.booleanToVisibility(controlsVisible));
      }

      if ((dirtyFlags & 3114L) != 0L) {
         ImageView thumbnail = this.mThumbnail;
         // The image, playing flag and 16:9 placeholder go in one call, so any of bits 2, 8, 32,
         // 1024 or 2048 rebinds the whole thumbnail transition.
         ImageBindingAdapters.bindImageTransition(thumbnail, image, playing, getDrawableFromResource(thumbnail, R.drawable.placeholder_image_16_9));
      }

      if ((dirtyFlags & 2336L) != 0L) {
         // The left frame takes two bindings: the cue-point flag drives its collapse here and the
         // busy flag its focus animation below.
         ThumbnailBindings.setCollapseToThumbnail(this.leftFrame, cuePointReached);
      }

      if ((dirtyFlags & 2081L) != 0L) {
         EndCardBindings.bindFocusAnimation(this.leftFrame, busyState);
      }

      // The four included bindings run their own pending work after this binding has pushed its
      // values into them, on every pass.
      ViewDataBinding.executeBindingsOn(this.mLiveCtaBinding);
      ViewDataBinding.executeBindingsOn(this.mControlsBinding);
      ViewDataBinding.executeBindingsOn(this.mProgressBinding);
      ViewDataBinding.executeBindingsOn(this.mErrorBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.mLiveCtaBinding.hasPendingBindings()) {
         return true;
      } else if (this.mControlsBinding.hasPendingBindings()) {
         return true;
      } else if (this.mProgressBinding.hasPendingBindings()) {
         return true;
      } else if (this.mErrorBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Only bit 2048 is set, yet every mask above contains it, so the next pass reads and
         // applies every value and reattaches the button listener.
         this.mDirtyFlags = 2048L;
      }

      this.mLiveCtaBinding.invalidateAll();
      this.mControlsBinding.invalidateAll();
      this.mProgressBinding.invalidateAll();
      this.mErrorBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onObservableChanged((ObservableBoolean)object, fieldId);
      case 1:
         return this.onVideoChanged((Video)object, fieldId);
      case 2:
         return this.onLiveCtaChanged((LiveVideoCTA)object, fieldId);
      case 3:
         return this.onImageChanged((ImageDerivative)object, fieldId);
      case 4:
         return this.onLiveStateChanged((ErrorState)object, fieldId);
      case 5:
         return this.onViewModelChanged((VideoContainerViewModel)object, fieldId);
      case 6:
         return this.onProgressChanged((VideoProgressData)object, fieldId);
      case 7:
         return this.onControlsChanged((PlayerControls)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.mLiveCtaBinding.setLifecycleOwner(owner);
      this.mControlsBinding.setLifecycleOwner(owner);
      this.mProgressBinding.setLifecycleOwner(owner);
      this.mErrorBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if (75 == variableId) {
         this.setViewModel((VideoContainerViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * fieldId 0 means the whole flag changed and sets bit 1; other ids return false and request
    * nothing.
    */
   private boolean onObservableChanged(ObservableBoolean observable, int fieldId) {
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
    * Besides whole-object changes, Video fieldId 63 sets bit 8, the image bit, because the
    * thumbnail branch re-reads the image through the video.
    */
   private boolean onVideoChanged(Video video, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else if (fieldId == 63) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onLiveCtaChanged(LiveVideoCTA cta, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onImageChanged(ImageDerivative image, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onLiveStateChanged(ErrorState errorState, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Maps view-model property ids to the bits of the values they affect: 74 to 256 (cue point),
    * 166 to 4 (live CTA), 51 to 128 (controls), 42 to 512 (controls visibility), 175 to 1024
    * (thumbnail), 83 to 2 (video), 72 to 64 (progress) and 145 to 16 (error); fieldId 0 sets bit
    * 32, which re-reads every value.
    */
   private boolean onViewModelChanged(VideoContainerViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else if (fieldId == 74) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else if (fieldId == 166) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else if (fieldId == 51) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else if (fieldId == 42) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else if (fieldId == 175) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return true;
      } else if (fieldId == 83) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else if (fieldId == 72) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else if (fieldId == 145) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onProgressChanged(VideoProgressData progressData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onControlsChanged(PlayerControls controls, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      VideoContainerViewModel viewModel = this.listItem;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if (hasViewModel) {
         viewModel.refreshPlaybackUi();
      }

   }
}
