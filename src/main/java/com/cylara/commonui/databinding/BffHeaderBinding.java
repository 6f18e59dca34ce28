/*
 * Abstract base for a collapsing header binding over a HeroSection and a BffViewModel. It holds
 * the app bar and its background and logo images, and declares bindable fields whose setters
 * concrete bindings must provide. Data reaches it only through the four abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.HeroSection;

public abstract class BffHeaderBinding extends ViewDataBinding {
    /**
     * heroSection and resource share the HeroSection type but are separate fields, each set
     * through its own abstract setter.
     */
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.HeroSection heroSection;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.HeroSection resource;

    /**
     * mItem and mBffViewModel are the fields behind setItem and setBffViewModel.
     */
    @Bindable
    protected HeroSection mItem;
    @Bindable
    protected BffViewModel mBffViewModel;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView logoImage;

    protected BffHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ImageView backgroundImage, ImageView logoImage, RelativeLayout navPopUpToolbarTitle, CollapsingToolbarLayout toolbarTitle) {
        // The local field count is passed through unchanged, so the subclass decides how many
        // observables it registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Only the three views kept as fields can be reached through this type.
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
    }

    /**
     * Every setter here is abstract, so any dirty tracking or rebind behavior comes from the
     * concrete binding.
     */
    public abstract void setItem(@Nullable HeroSection Item);

    public abstract void setBffViewModel(@Nullable BffViewModel BffViewModel);

    public abstract void setResource(@androidx.annotation.Nullable com.cylara.data.model.api.bff.HeroSection value);

    public abstract void setHeroSection(@androidx.annotation.Nullable HeroSection value);
}
