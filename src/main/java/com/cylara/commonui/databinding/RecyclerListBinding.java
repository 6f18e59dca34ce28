/*
 * Abstract binding base for a list layout. It exposes the RecyclerView and a bindable
 * VideoDetailViewModel, and subclasses implement setView and setViewModel. The constructor stores
 * only the RecyclerView; the loadMore and logo layouts are accepted but not kept.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.viewmodel.VideoDetailViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, LinearLayout loadMore, LinearLayout logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Set by subclass implementations of setViewModel and read by their binding expressions.
     */
    @Bindable
    protected VideoDetailViewModel mViewModel;

    public abstract void setView(@Nullable View view);

    public abstract void setViewModel(@Nullable VideoDetailViewModel vm);
}
