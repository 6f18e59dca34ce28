/*
 * Abstract base for a schedule binding that exposes the recycler view and holds a bindable
 * schedule day for subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.logic.model.ScheduleDay;

public abstract class ScheduleBinding2 extends ViewDataBinding {

  @Bindable
  protected ScheduleDay scheduleDay;

  @NonNull
  public final NBCRecyclerView recyclerView;

  /**
   * Stores the recycler view, and localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ScheduleBinding2(Object bindingComponent, View root, int localFieldCount, NBCRecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
