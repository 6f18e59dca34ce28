/*
 * Abstract data-binding base for a search hit row: the constructor stores the inflated container,
 * thumbnail, duration text, content layout and title views in public final fields, while the
 * bindable clickHandler and hit fields are left for subclasses to set and bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchHitBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView thumbnail;
    /**
     * This is the only view marked nullable, so code reading it must check for null before use.
     */
    @Nullable
    public final android.widget.TextView durationText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    protected com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler;
    @Bindable
    protected AlgoliaHit hit;

    /**
     * Passes the binding component, root and observed-field count straight to ViewDataBinding
     * before storing the views.
     */
    protected SearchHitBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull android.widget.FrameLayout container, @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout, @NonNull android.widget.ImageView thumbnail, @Nullable android.widget.TextView durationText, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

}
