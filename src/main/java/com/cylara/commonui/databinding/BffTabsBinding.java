/*
 * Abstract base binding for a tabbed section layout. A subclass passes in title, subtitle and
 * footer texts, a tab strip and a recycler list, and this class keeps them as public final fields
 * that callers use directly.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;

public abstract class BffTabsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * No setter is declared here; subclass code assigns and binds this view model and the section
     * data below.
     */
    @Bindable
    protected BffViewModel viewModel;

    @Bindable
    protected LinksSelectableGroupSection bffData;
    /**
     * The root layout argument is accepted but not kept in a field.
     */
    protected BffTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleText
        , TabLayout tabLayout
        , ConstraintLayout root
        , TextView subtitleText
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
