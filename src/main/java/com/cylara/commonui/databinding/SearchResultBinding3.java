/*
 * Abstract binding base for a search result built from four included bindings: top, left and right
 * tiles plus a bottom hit. The constructor stores each one and registers it as contained in this
 * binding, and it does not keep the Guideline. The bindable hit and click-handler fields are left
 * for a subclass to set and use in its expressions.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchResultBinding3 extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.AlgoliaHit mHit;

    protected SearchResultBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 BaseTileBinding topBinding, Guideline guideline,
                                 BaseTileBinding leftBinding, SearchHitBinding bottomBinding,
                                 BaseTileBinding rightBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBinding = bottomBinding;
        this.leftBinding = leftBinding;
        this.rightBinding = rightBinding;
        this.topBinding = topBinding;

        // Each included binding is linked to this one as its container, in bottom, left, right,
        // top order.
        setContainedBinding(this.bottomBinding);
        setContainedBinding(this.leftBinding);
        setContainedBinding(this.rightBinding);
        setContainedBinding(this.topBinding);
    }

    @NonNull
    public final SearchHitBinding bottomBinding;

    @NonNull
    public final BaseTileBinding leftBinding;

    /**
     * May be null, so callers must check before touching it.
     */
    @Nullable
    public final BaseTileBinding rightBinding;

    @NonNull
    public final BaseTileBinding topBinding;

    /**
     * Bindable handler, set by a subclass, that receives clicks on the result.
     */
    @Bindable
    protected SearchClickHandler mClickHandler;
    @Bindable
    protected AlgoliaHit mAlgoliaHit;
}
