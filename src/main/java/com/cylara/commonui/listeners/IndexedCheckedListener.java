package com.cylara.commonui.listeners;

import android.widget.CompoundButton;

/**
 * Use this in your adapters when you need to get an item position in the DataSource when a click event is fired.
 */
public final class IndexedCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public IndexedCheckedListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Invoked every time an item change was fired.
     * @param buttonView The {@link CompoundButton} whose state changed.
     * @param isChecked The current check change status.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every check change, including programmatic setChecked calls, reaches the callback with
        // the captured position.
        callback.onItemChecked(position, buttonView, isChecked);
    }

    /**
     * Interface to wrap a item change on a {@link android.view.View} based item with its position.
     */
    public interface CheckedChangeCallback {
        /**
         * Invoked every time an item change was fired.
         * @param position The index of the item.
         * @param view The {@link CompoundButton} whose state changed.
         * @param isChecked The current check change status.
         */
        void onItemChecked(int position, CompoundButton view, boolean isChecked);
    }
}
