package com.cylara.commonui.adapters;

import d.b.g0.b_2;

/**
 * Bundles the event streams that adapters and item types publish to; subscribers read the public
 * relays or the getters.
 */
public class ItemEventRelay<T> {
    private final b_2<T> rawItemRelay = b_2.i();
    private final b_2<AdapterItem<T>> selectRelay = b_2.i();
    private final b_2<T> itemRelay = b_2.i();

    {
        // Subject that is created but never kept
        b_2.i();
    }

    private final b_2<Integer> loadMoreRelay = b_2.i();
    public final b_2<AdapterItem<T>> boundRelay = b_2.i();
    public final b_2<AdapterItem<T>> focusRelay = b_2.i();
    public final b_2<AdapterItem<T>> selectedRelay = b_2.i();
    public final b_2<AdapterItem<T>> clickRelay = b_2.i();
    public final b_2<Integer> scrollRelay = b_2.i();

    public b_2<T> getRawItemRelay() {
        return rawItemRelay;
    }

    public b_2<AdapterItem<T>> getSelectRelay() {
        return selectRelay;
    }

    public b_2<T> getItemRelay() {
        return itemRelay;
    }

    public void publishBound(AdapterItem<T> item) {
        boundRelay.c(item);
    }

    public void publishClick(AdapterItem<T> item) {
        clickRelay.c(item);
    }

    @Deprecated public void publishRawItem(T item) {
        rawItemRelay.c(item);
    }

    /**
     * Always returns true, so it can be used directly as a handler result.
     */
    public boolean publishItem(T item) {
        itemRelay.c(item);
        return true;
    }

    /**
     * Package-private, so only adapters in this package can request more data.
     */
    void publishLoadMore(int position) {
        loadMoreRelay.c(position);
    }

    public void publishScroll(int position) {
        scrollRelay.c(position);
    }

    public void publishSelected(AdapterItem<T> adapterItem) { selectedRelay.c(adapterItem); }

    public void publishFocus(AdapterItem<T> adapterItem) {
        focusRelay.c(adapterItem);
    }

    public void publishSelect(AdapterItem<T> adapterItem) {
        selectRelay.c(adapterItem);
    }
}
