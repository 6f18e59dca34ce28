/*
 * Abstract base for an onboarding layout's binding, exposing its motion layout, pager list, next
 * button and title text, and holding a bindable view model field for subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingBinding11 extends ViewDataBinding {

  @Bindable
  protected OnboardingViewModel viewModel;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView pagerList;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the given views; localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field slots from it.
   */
  protected OnboardingBinding11(Object bindingComponent, View root, int localFieldCount, MotionLayout motionLayout,
      RecyclerView pagerList, Button nextButton, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.motionLayout = motionLayout;
    this.pagerList = pagerList;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }
}
