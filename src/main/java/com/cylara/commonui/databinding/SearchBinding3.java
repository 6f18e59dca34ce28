/*
 * Abstract binding base for the search screen that exposes a frame container, a results list, a
 * suggestions list, a back-intercepting search input, a title view and an included SearchBinding,
 * together with a bindable SearchViewModel. A subclass supplies the inflated views through the
 * constructor, which stores the fields after the super call. The included layout's binding is
 * linked to this one as its container, so the outer binding can drive its rebinds.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.widgets.BackInterceptEditText;

public abstract class SearchBinding3 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final SearchBinding includedBinding;
    @NonNull
    public final BackInterceptEditText searchInput;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView suggestionsList;
    @Bindable
    protected SearchViewModel searchViewModel;

    protected SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, RecyclerView resultsList, SearchBinding includedBinding,
        ConstraintLayout rootLayout, BackInterceptEditText searchInput,
        View tabLayout, TextView titleView, RecyclerView suggestionsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.resultsList = resultsList;
        this.includedBinding = includedBinding;
        // Must run after the field is assigned: setContainedBinding records this binding as the
        // included binding's container, which is how work on the inner binding is tied to the
        // outer one.
        setContainedBinding(this.includedBinding);
        this.searchInput = searchInput;
        this.titleView = titleView;
        this.suggestionsList = suggestionsList;
    }

}
