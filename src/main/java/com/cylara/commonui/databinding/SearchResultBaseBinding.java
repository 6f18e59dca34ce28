/*
 * Abstract data-binding base for a search result layout that nests other lockup bindings: three
 * clip lockups and one show lockup as included bindings, plus a required bottom view and an
 * optional top view. Subclasses set the click handler and hit variables and read these views, and
 * the constructor wires each included binding to this one.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class SearchResultBaseBinding extends ViewDataBinding {
    @Nullable
    public final ClipLockupBinding topBinding;
    @Nullable
    public final ClipLockupBinding leftBinding;
    @Nullable
    public final ShowLockupBinding rightBinding;
    @Nullable
    public final ClipLockupBinding bottomBinding;
    @NonNull
    public final android.view.View bottom;
    @Nullable
    public android.view.View top;
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected AlgoliaHit algoliaHit;
    @Bindable
    protected SearchClickHandler mClickHandler;
    @Bindable
    protected AlgoliaHit mHit;

    /**
     * Each included binding is stored before setContainedBinding is called on the field, so the
     * call sees the stored value and later rebind requests of that child go through this binding.
     */
    protected SearchResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ClipLockupBinding topBinding, android.view.View bottom, ClipLockupBinding leftBinding, ShowLockupBinding rightBinding, ClipLockupBinding bottomBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBinding = topBinding;
        setContainedBinding(this.topBinding);
        this.leftBinding = leftBinding;
        setContainedBinding(this.leftBinding);
        this.rightBinding = rightBinding;
        setContainedBinding(this.rightBinding);
        this.bottomBinding = bottomBinding;
        setContainedBinding(this.bottomBinding);
        this.bottom = bottom;
    }
}
