/*
 * Binding for a search result row. It holds four nested card bindings in a linear container, along
 * with a bindable click handler, the search hit, three focus listeners, three videos, the query
 * text and a search view model.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.search.TvSearchViewModel;

public abstract class SearchResultBinding extends ViewDataBinding {

    @Bindable
    protected SearchClickHandler clickHandler;

    @Bindable
    protected AlgoliaHit algoliaHit;

    @Bindable
    protected View.OnFocusChangeListener focusChangeListener;

    @Bindable
    protected View.OnFocusChangeListener secondaryFocusListener;

    @Bindable
    protected View.OnFocusChangeListener headerFocusListener;

    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SearchBinding2 cardOne, SearchBinding2 cardTwo,
            SearchItemBinding cardThree, SearchBinding2 cardFour, LinearLayout container) {
        // All four cards are registered as nested in this binding, each right after its field is
        // set because the call reads that field. Only the container is a plain view.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        setContainedBinding(this.cardOne);
        this.cardTwo = cardTwo;
        setContainedBinding(this.cardTwo);
        this.cardThree = cardThree;
        setContainedBinding(this.cardThree);
        this.cardFour = cardFour;
        setContainedBinding(this.cardFour);
        this.container = container;
    }

    @NonNull
    public final SearchBinding2 cardOne;

    @NonNull
    public final SearchBinding2 cardTwo;

    /**
     * The third card uses a different binding type from the other three.
     */
    @NonNull
    public final SearchItemBinding cardThree;

    @NonNull
    public final SearchBinding2 cardFour;

    @NonNull
    public final LinearLayout container;

    /**
     * No setters are declared for these bindable fields, so subclasses must supply them.
     */
    @Bindable
    protected Video video;

    @Bindable
    protected Video episodeVideo;

    @Bindable
    protected Video highlightVideo;

    @Bindable
    protected String searchQuery;

    @Bindable
    protected TvSearchViewModel itemViewModel;
}
