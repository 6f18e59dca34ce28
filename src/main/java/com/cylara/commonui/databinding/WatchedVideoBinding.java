/*
 * Shows or hides a watched badge over a frame container, depending on the bound video. setVideo
 * stores the video, registers it in observation slot 0 and sets dirty bit 0x1, and a whole-object
 * change notice sets the same bit. invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings reads shouldShowWatched and sets the badge's visibility.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.logic.model.Video;

public class WatchedVideoBinding extends VideoBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout container;

  @NonNull
  private final TextView watchedBadge;

  /**
   * Bit 0x1 marks a new or changed video and bit 0x2 a full refresh. The field starts as all ones
   * until the constructor's invalidateAll narrows it to 0x2.
   */
  private long dirtyFlags = -1L;

  public WatchedVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps two slots with no includes and no id-only views: 0 is the container and 1 is the badge.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WatchedVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.watchedBadge = (TextView) bindings[1];
    this.watchedBadge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.video == variableId) {
      setVideo((Video) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideo(@Nullable Video video) {
    updateRegistration(0, video);
    this.video = video;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.video);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVideoChanged((Video) object, fieldId);
    }
    return false;
  }

  private boolean onVideoChanged(Video Video, int fieldId) {
    // Only whole-object notices mark the binding dirty; a notice for a single property id is
    // ignored and returns false.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are taken and cleared under the lock, so updates that arrive mid-pass schedule
    // another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Video video = this.video;
    int videoWatchedBadgeVisibility = 0;
    boolean videoShouldShowWatched = false;
    if ((dirtyFlags & 0x3L) != 0) {



        // A null video leaves the flag false, so the badge is hidden.
        if (video != null) {
          // read video.shouldShowWatched()
          videoShouldShowWatched = video.shouldShowWatched();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(videoShouldShowWatched) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        // Example: shouldShowWatched returning true gives VISIBLE. Returning false gives GONE,
        // which removes the badge from the layout instead of only hiding it.
        videoWatchedBadgeVisibility = videoShouldShowWatched ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.watchedBadge.setVisibility(videoWatchedBadgeVisibility);
    }
  }
}
