package com.cylara.commonui.listeners;

import android.view.View;

/**
 * Use this in your adapters when you need to get an item position in the DataSource when a long click event is fired.
 */
public final class IndexedLongClickListener implements View.OnLongClickListener {
    final LongClickCallback callback;
    final int position;

    public IndexedLongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Invoked every time a long click was fired by a wrapped {@link android.view.View} or its children.
     * @param view The wrapped {@link android.view.View} on the onLongClick call.
     */
    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long click, so no normal click follows it.
        return callback.onItemLongClick(position, view);
    }

    /**
     * Interface to wrap a long click on a {@link android.view.View} based item with its position.
     */
    public interface LongClickCallback {
        /**
         * Invoked every time a long click was fired.
         * @param position The index of the item.
         * @param view The wrapped {@link android.view.View} or its children.
         */
        boolean onItemLongClick(int position, View view);
    }
}
