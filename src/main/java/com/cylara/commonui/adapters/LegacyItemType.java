/*
 * Describes one kind of row for LegacyListAdapter: the layout to inflate, whether an element
 * belongs to this kind, and how to fill the binding given the relay and the position.
 */
package com.cylara.commonui.adapters;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

@Deprecated
public interface LegacyItemType<B extends ViewDataBinding, T> {
    @LayoutRes int getLayoutId();
    void bind(B binding, T item, ItemEventRelay<T> itemRelay, int position);
    boolean matches(T item);
}
