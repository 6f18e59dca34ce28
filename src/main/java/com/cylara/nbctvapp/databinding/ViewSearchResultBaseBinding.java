/*
 * Holds one search result's views and the variables its layout reads. These are the hit, the
 * preview coordinator, a video object, flags for the brand logo and selection, a tag, a click
 * handler and analytics data. The concrete binding supplies the setters and the bind pass; this
 * base only stores views and values.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cache.model.VideoResponse;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.logic.model.AlgoliaHit;

/**
 * Base binding for a show search result (view_search_result_show_empty): poster, title and
 * description, the video preview of the hit, and the hit's click handler and preview state.
 */
public abstract class ViewSearchResultBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    /**
     * The included logo layout, which has a binding of its own.
     */
    @NonNull
    public final BrandLogoBinding previewBinding;

    @Bindable
    protected AlgoliaHit hit;

    @Bindable
    protected PreviewCoordinator presenter;

    @Bindable
    protected VideoResponse imageObject;

    /**
     * Both primitive flags read false until a concrete setter changes them.
     */
    @Bindable
    protected boolean showBrandLogo;

    @Bindable
    protected boolean selected;

    @Bindable
    protected String tag;

    @Bindable
    protected SearchClickHandler clickHandler;

    @Bindable
    protected GardatixAnalyticsData analyticsData;

    protected ViewSearchResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout containerLayout, LinearLayout contentLayout, ImageView posterImage,
            TextView descriptionText, TextView titleText, BrandLogoBinding previewBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.posterImage = posterImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.previewBinding = previewBinding;
        // Routes the included binding's rebind requests through this one, so the logo and the
        // result update in the same pass. previewBinding has to be assigned first, or a null would
        // be registered.
        setContainedBinding(this.previewBinding);
    }
}
