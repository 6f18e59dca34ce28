/*
 * Holds the views of an app bar layout for a data-binding class. The constructor forwards the
 * binding component, root view and observed-field count to ViewDataBinding and keeps the app bar
 * layout as a public field for callers that need to adjust it.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.widgets.RightCropImageView;

public abstract class AppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , AppBarLayout appBarLayout
        , RightCropImageView banner
        , ConstraintLayout bannerWrapper
        , ImageView bioBackground
        , ConstraintLayout bottomLayout
        , View divider
        , ImageView logo
        , TextView night
        , CollapsingToolbarLayout toolbarLayout
        , ImageView toolbarLogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the eleven views the constructor receives, this is the only one stored by this class.
        this.appBarLayout = appBarLayout;
    }
}
