/*
 * Abstract binding base for a video info layout. It exposes a RecyclerView and holds a
 * VideoDetailViewModel, with abstract setters for that model and for a View variable.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class BaseVideoInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.cylara.commonui.viewmodel.VideoDetailViewModel viewModel;

    /**
     * Only the first view argument, the RecyclerView, is stored.
     */
    protected BaseVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout p1, android.widget.LinearLayout p2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * This View variable has no field in this class, so where it is kept is up to the subclass.
     */
    public abstract void setView(@androidx.annotation.Nullable android.view.View view);

    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.viewmodel.VideoDetailViewModel ViewModel);
}
