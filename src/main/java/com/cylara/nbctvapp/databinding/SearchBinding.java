/*
 * Base class for a generated search-result binding. It declares bindable variables for a click
 * handler, a position, label and icon switches, a VideoResponse, a PreviewCoordinator, a
 * GardatixAnalyticsData and the SeriesItem shown. The constructor stores the icon, container and
 * label views and registers two nested BrandLogo bindings as contained bindings, so both rebind
 * with this one.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cache.model.VideoResponse;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.data.model.api.bff.SeriesItem;

public abstract class SearchBinding extends ViewDataBinding {

    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected Integer position;
    @Bindable
    protected boolean showLabel;

    @Bindable
    protected VideoResponse searchState;

    @Bindable
    protected PreviewCoordinator selectionState;

    @Bindable
    protected GardatixAnalyticsData controlState;

    @Bindable
    protected boolean showIcon;

    @Bindable
    protected SeriesItem item;

    // fields
    @NonNull
    public final ImageView icon;

    @NonNull
    public final BrandLogoBinding3 toolbarBinding;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final BrandLogoBinding footerBinding;

    protected SearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView searchButton, BrandLogoBinding3 closeButton, LinearLayout container, TextView titleLabel, BrandLogoBinding appLogo) {
        super(bindingComponent, root, localFieldCount);
        // Parameter and field names differ: searchButton becomes icon, closeButton becomes
        // toolbarBinding, titleLabel becomes label and appLogo becomes footerBinding.
        this.icon = searchButton;
        this.toolbarBinding = closeButton;
        // Each included binding must be registered on its own so both follow this binding's
        // rebinds.
        setContainedBinding(this.toolbarBinding);
        this.container = container;
        this.label = titleLabel;
        this.footerBinding = appLogo;
        setContainedBinding(this.footerBinding);
    }
}
