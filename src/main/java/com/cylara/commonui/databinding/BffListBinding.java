/*
 * Holds the views of a shelf list row: a recycler view with a title, a subtitle and an icon, plus
 * the shelf data and view model the row is bound to. No setters are declared here, so subclasses
 * assign the bindable fields and decide when to rebind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.ShelfSection;

public abstract class BffListBinding extends ViewDataBinding {
    /**
     * shelfData and mBffItemData both hold a ShelfSection, and viewModel and mBffViewModel both
     * hold a BffViewModel. This class assigns none of them.
     */
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.ShelfSection shelfData;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected ShelfSection mBffItemData;
    @Bindable
    protected BffViewModel mBffViewModel;

    protected BffListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleText
        , ImageView iconImage
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
