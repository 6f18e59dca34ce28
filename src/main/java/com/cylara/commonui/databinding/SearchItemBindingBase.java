/*
 * Abstract binding base for a search result item. It keeps the frame, image, content container and
 * title views, plus the bindable values a subclass shows in them: a series item, a click handler
 * and a position.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.data.model.api.bff.SeriesItem;

public abstract class SearchItemBindingBase extends ViewDataBinding {
    /**
     * Position and index are boxed Integers, so unlike int fields they can be left null.
     */
    @androidx.databinding.Bindable
    protected java.lang.Integer position;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.SeriesItem seriesItem;
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected SeriesItem item;
    @Bindable
    protected Integer index;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView title;

    /**
     * Each view argument is stored in a final field; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected SearchItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, ImageView image, ConstraintLayout content, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.image = image;
        this.content = content;
        this.title = title;
    }
}
