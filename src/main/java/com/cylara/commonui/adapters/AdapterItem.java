/*
 * Pairs a list element with its position and an optional, weakly held view.
 */
package com.cylara.commonui.adapters;

import android.view.View;

import java.lang.ref.WeakReference;

public class AdapterItem<T> {
    public T item;
    public int position;
    /**
     * Null until setView is called; the weak reference lets the view be garbage collected while
     * this object is still held.
     */
    public WeakReference<View> viewRef;

    public AdapterItem(T item, int position) {
        this.item = item;
        this.position = position;
    }

    @SuppressWarnings("unused") public void setView(View view) {
        viewRef = new WeakReference<>(view);
    }
}
