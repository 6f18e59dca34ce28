/*
 * Abstract base for a toolbar binding that shows a brand name and a short description next to a
 * logo. It exposes the logo image and toolbar views. Its concrete setters are left to subclasses,
 * and setConfig feeds a ToolbarConfig into them.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderToolbarBinding extends ViewDataBinding {
    /**
     * brandName is the field behind setBrandName, and setConfig fills it from the config.
     */
    @androidx.databinding.Bindable
    protected String brandName;

    @Bindable
    protected String mShortDescription;

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected HeaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logoImage, FrameLayout navPopUpTitle, TextView popupTitle, ConstraintLayout customTitle, ImageView navPopUpIcon, androidx.appcompat.widget.Toolbar toolbar, TextView toolbarTitle) {
        // The local field count comes from the concrete binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.toolbar = toolbar;
    }

    /**
     * Both setters are abstract, so the concrete binding decides how new values reach the views.
     */
    public abstract void setShortDescription(@Nullable String ShortDescription);

    public abstract void setBrandName(@androidx.annotation.Nullable String value);

    /**
     * Applies the toolbar config: its brand name; a null config clears it.
     */
    public void setConfig(@Nullable com.cylara.logic.config.ToolbarConfig config) {
        // Goes through the abstract setter, so whatever the concrete binding does in setBrandName
        // also runs for config updates.
        setBrandName(config == null ? null : config.getBrandName());
    }
}
