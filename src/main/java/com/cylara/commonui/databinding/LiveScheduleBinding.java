/*
 * Declares the data-binding contract for a live schedule layout: a container, a recycler list and
 * an image are exposed as final fields, and a bindable LiveScheduleViewModel field is set only
 * through the abstract setter that concrete subclasses implement.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.LiveScheduleViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;

public abstract class LiveScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final NBCRecyclerView scheduleList;

  @NonNull
  public final ImageView scheduleImage;

  @Bindable
  protected LiveScheduleViewModel mScheduleViewModel;

  /**
   * Passes the binding component, root view and observed field count up to ViewDataBinding, then
   * stores the three views in fields that stay fixed once built.
   */
  protected LiveScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout scheduleContainer, NBCRecyclerView scheduleList, ImageView scheduleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleContainer = scheduleContainer;
    this.scheduleList = scheduleList;
    this.scheduleImage = scheduleImage;
  }

  public abstract void setScheduleViewModel(
      @Nullable LiveScheduleViewModel scheduleViewModel);
}
