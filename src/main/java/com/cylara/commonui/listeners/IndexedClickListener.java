package com.cylara.commonui.listeners;

import android.view.View;

/**
 * Use this in your adapters when you need to get an item position in the DataSource when a click event is fired.
 */
public final class IndexedClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public IndexedClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Invoked every time a click was fired by a wrapped {@link android.view.View} or its children.
     * @param view The wrapped {@link android.view.View} on the onClick call.
     */
    @Override
    public void onClick(View view) {
        // The view passed on is the one that was clicked, which may be a child of the item.
        callback.onItemClick(position, view);
    }

    /**
     * Interface to wrap a click on a {@link android.view.View} based item with its position.
     */
    public interface ClickCallback {
        /**
         * Invoked every time a click was fired.
         * @param position The index of the item.
         * @param view The wrapped {@link android.view.View} or its children.
         */
        void onItemClick(int position, View view);
    }
}
