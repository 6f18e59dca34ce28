/*
 * Abstract data binding base for a search result row. It keeps the row's frame, text views,
 * thumbnail and content layout as public fields and registers two included bindings as contained.
 * It also declares @Bindable fields for the result, such as the hit, query, video, click handler
 * and display state. No setters or binding logic are defined here.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.databinding.ItemStateBinding;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;
import app.cache.model.VideoResponse;

public abstract class SearchResultBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView airDateText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final BrandLogoBinding tileBinding;
    @NonNull
    public final ItemStateBinding footerBinding;
    @Bindable
    protected VideoResponse searchCallback;
    @Bindable
    protected PreviewCoordinator tileState;
    @Bindable
    protected GardatixAnalyticsData tileAction;
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected AlgoliaHit hit;
    @Bindable
    protected float alpha;
    @Bindable
    protected String query;
    @Bindable
    protected boolean loading;
    @Bindable
    protected Video video;
    @Bindable
    protected boolean selected;
    @Bindable
    protected float scale;
    @Bindable
    protected String title;
    @Bindable
    protected boolean visible;
    @Bindable
    protected boolean enabled;

    /**
     * Argument order matters to subclasses. Several neighbouring parameters share the TextView
     * type, so a swap still compiles but binds the wrong view.
     */
    protected SearchResultBinding2(Object bindingComponent, View root, int localFieldCount
            , FrameLayout rootFrame
            , TextView titleText
            , TextView subtitleText
            , TextView durationText
            , TextView ratingText
            , ImageView thumbnail
            , LinearLayout headerText
            , TextView genreText
            , RelativeLayout footerText
            , LinearLayout contentLayout
            , TextView airDateText
            , TextView descriptionText
            , BrandLogoBinding tileBinding
            , ItemStateBinding footerBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.thumbnail = thumbnail;
        this.genreText = genreText;
        this.contentLayout = contentLayout;
        this.airDateText = airDateText;
        this.descriptionText = descriptionText;
        this.tileBinding = tileBinding;
        // Contained bindings route their rebind requests through this binding, so the tile and
        // footer layouts update in its passes.
        setContainedBinding(this.tileBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
    }

}
