/*
 * A legacy item type that LegacyListAdapter hands its RecyclerView to on attach, provided a
 * current element matches it.
 */
package com.cylara.commonui.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerAwareItemType<B extends ViewDataBinding, T> extends LegacyItemType<B, T> {
    void attachRecyclerView(RecyclerView recyclerView);
}
