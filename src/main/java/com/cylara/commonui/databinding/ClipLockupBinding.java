/*
 * Abstract binding base for a clip lockup. It declares setters for a SearchClickHandler, an
 * Algolia hit and two AlgoliaIncludedEntities variables, but keeps no fields itself.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class ClipLockupBinding extends ViewDataBinding {

    protected ClipLockupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler value);

    public abstract void setHit(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaHit value);

    public abstract void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities value);

    /**
     * Takes the same type as setIncludedEntity but is a separate variable. The subclass defines
     * how the two are used.
     */
    public abstract void setEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities value);
}
