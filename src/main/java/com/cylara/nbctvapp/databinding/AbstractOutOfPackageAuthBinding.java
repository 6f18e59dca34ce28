/*
 * Abstract binding base for an out-of-package authentication screen: it holds a bindable
 * OutOfPackageNbcAuthViewModel for subclasses and keeps the left and right images as public
 * fields.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public abstract class AbstractOutOfPackageAuthBinding extends ViewDataBinding {
  @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
  @Bindable
    protected OutOfPackageNbcAuthViewModel viewModel;
  /**
   * The constructor takes the screen's full set of views, but after handing the common arguments
   * to ViewDataBinding it assigns only leftImage and rightImage.
   */
  protected AbstractOutOfPackageAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView titleText,
      ConstraintLayout buttonLayout, TextView messageText, ImageView iconImage, ImageView leftImage,
      ImageView rightImage, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
  }
}
