/*
 * Describes one kind of row for SelectableListAdapter; its matches also receives the element's
 * real index, so a type can be chosen by place as well as by content.
 */
package com.cylara.commonui.adapters;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public interface PositionalItemType<B extends ViewDataBinding, T> {
    @LayoutRes int getLayoutId();
    void bind(B binding, T item, ItemEventRelay<T> itemRelay);
    boolean matches(T item, int position);
}
