/*
 * Base class for a generated show-details shelf binding. It declares a bindable
 * ShowDetailsScreenViewModel and keeps eighteen of the located views in public final fields: three
 * buttons, layouts, shadows, a loading container with its ThreeDotLoadingView, title texts and the
 * ShelfRecyclerView. The nested ImageTextBinding is registered as a contained binding, so it
 * rebinds together with this one.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;

public abstract class ShelfBinding2 extends ViewDataBinding {

    @Bindable
    protected ShowDetailsScreenViewModel viewModel;

    // fields
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ImageTextBinding headerBinding;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BrowseFrameLayout shelfBrowseFrame;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final ThreeDotLoadingView loadingView;

    @NonNull
    public final View topShadow;

    @NonNull
    public final View bottomShadow;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShelfRecyclerView shelfList;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    protected ShelfBinding2(Object bindingComponent, View root, int localFieldCount, Button buttonPrimary, ImageTextBinding seriesInfo, ImageView logo, ConstraintLayout contentLayout, BrowseFrameLayout shelfBrowseLayout, ImageView backIcon, Button buttonSecondary, ConstraintLayout headerLayout, View divider, FrameLayout loadingView, ThreeDotLoadingView errorContainer, View topShadow, View bottomShadow, ImageView episodeIcon, TextView subtitle, ShelfRecyclerView episodeList, ImageView tabLayout, TextView mainTitle, ImageView poster, Button backButton, FrameLayout columnLayout, ConstraintLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = buttonPrimary;
        this.headerBinding = seriesInfo;
        // Registers the included header binding so its pending bindings run when this binding
        // rebinds.
        setContainedBinding(seriesInfo);
        this.logo = logo;
        this.contentLayout = contentLayout;
        this.shelfBrowseFrame = shelfBrowseLayout;
        this.secondaryButton = buttonSecondary;
        this.divider = divider;
        // Several parameters land in fields with different names: loadingView becomes
        // loadingContainer, errorContainer becomes loadingView, subtitle becomes title, mainTitle
        // becomes subtitle, tabLayout becomes arrow, poster becomes icon, backButton becomes
        // tertiaryButton, episodeList becomes shelfList, seriesInfo becomes headerBinding and
        // shelfBrowseLayout becomes shelfBrowseFrame.
        this.loadingContainer = loadingView;
        this.loadingView = errorContainer;
        this.topShadow = topShadow;
        this.bottomShadow = bottomShadow;
        this.title = subtitle;
        this.shelfList = episodeList;
        this.arrow = tabLayout;
        this.subtitle = mainTitle;
        this.icon = poster;
        this.tertiaryButton = backButton;
        this.footerLayout = footerLayout;
    }
}
