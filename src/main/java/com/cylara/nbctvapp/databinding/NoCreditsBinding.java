/*
 * Abstract binding for a layout with two side images, exposing the images and a bindable
 * OutOfPackageNoCreditsViewModel that a concrete subclass binds to the views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

public abstract class NoCreditsBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;

    /**
     * Null until set; protected so the subclass that performs the binding can read it.
     */
    @Bindable
    protected OutOfPackageNoCreditsViewModel viewModel;

    protected NoCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , final TextView headerText, final ImageView leftImage, final ImageView rightImage
        , final TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
