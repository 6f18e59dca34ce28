/*
 * Abstract binding base for the no-credits out-of-package screen. The constructor keeps only the
 * two optional icons, the action button, the logo and the included toolbar binding. The root
 * layout, title, description and disclaimer views are accepted as arguments but not stored.
 * mViewModel is left for a subclass to set and bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

public abstract class OutOfPackageNoCreditsBinding extends ViewDataBinding {

    @Bindable
    protected OutOfPackageNoCreditsViewModel mViewModel;

    /**
     * May be null, so callers must check before using it; the same applies to rightIcon.
     */
    @Nullable
    public final ImageView leftIcon;

    @Nullable
    public final ImageView rightIcon;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ToolbarBinding2 contentBinding;

    @NonNull
    public final ImageView logoImage;

    protected OutOfPackageNoCreditsBinding(Object _bindingComponent,
                                           View _root, int _localFieldCount, ImageView leftIcon,
                                           ImageView rightIcon, ConstraintLayout rootLayout,
                                           TextView contentTitle, Button actionButton,
                                           ImageView logoImage, TextView contentDescription,
                                           TextView contentDisclaimer, ToolbarBinding2 contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.contentBinding = contentBinding;

        // Registers the included toolbar binding as contained in this one, linking the two
        // bindings.
        setContainedBinding(this.contentBinding);
    }
}
