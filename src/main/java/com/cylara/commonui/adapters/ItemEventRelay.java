/*
 * Bundles RxJava PublishSubjects that carry list events from adapters to subscribers: binds,
 * focus, selection, clicks, scrolls, load-more requests and long-presses. Every publish, on… and
 * relay method ends in one onNext call on one subject, so only observers that are already
 * subscribed receive the event, and nothing is replayed later. Five subjects are private and
 * exposed through getters; the other five are public fields. onItemClick, onItemClicked and
 * publishItem all emit on itemRelay.
 */
package com.cylara.commonui.adapters;

import io.reactivex.subjects.PublishSubject;

public class ItemEventRelay<T> {
    private final PublishSubject<T> rawItemRelay = PublishSubject.create();
    private final PublishSubject<AdapterItem<T>> selectRelay = PublishSubject.create();
    private final PublishSubject<T> itemRelay = PublishSubject.create();

    {
        // Subject that is created but never kept
        PublishSubject.create();
    }

    private final PublishSubject<Integer> loadMoreRelay = PublishSubject.create();
    private final PublishSubject<T> favoriteActionRelay = PublishSubject.create();
    public final PublishSubject<AdapterItem<T>> boundRelay = PublishSubject.create();
    public final PublishSubject<AdapterItem<T>> focusRelay = PublishSubject.create();
    /**
     * This is separate from selectRelay: SelectableListAdapter emits here when a row loses focus,
     * and on selectRelay when a row is clicked.
     */
    public final PublishSubject<AdapterItem<T>> selectedRelay = PublishSubject.create();
    public final PublishSubject<AdapterItem<T>> clickRelay = PublishSubject.create();
    /**
     * Carries the position passed to publishScroll; SelectableListAdapter sends -1 here when it
     * has no initial focus position.
     */
    public final PublishSubject<Integer> scrollRelay = PublishSubject.create();

    public PublishSubject<T> getRawItemRelay() {
        return rawItemRelay;
    }

    /**
     * Same as getRawItemRelay.
     */
    public PublishSubject<T> getEvents() {
        return rawItemRelay;
    }

    public PublishSubject<AdapterItem<T>> getSelectRelay() {
        return selectRelay;
    }

    /**
     * Items long-pressed to toggle them as favorites.
     */
    public PublishSubject<T> getFavoriteActionRelay() {
        return favoriteActionRelay;
    }

    public PublishSubject<T> getItemRelay() {
        return itemRelay;
    }

    public PublishSubject<Integer> getLoadMoreRelay() {
        return loadMoreRelay;
    }

    public void publishBound(AdapterItem<T> item) {
        boundRelay.onNext(item);
    }

    public void publishClick(AdapterItem<T> item) {
        clickRelay.onNext(item);
    }

    @Deprecated public void publishRawItem(T item) {
        rawItemRelay.onNext(item);
    }

    public boolean publishItem(T item) {
        itemRelay.onNext(item);
        // The result is true whether or not anyone is subscribed, so it tells the caller nothing
        // about delivery.
        return true;
    }

    /**
     * Package-private, so only classes in this package, such as the list adapters, can request
     * more items.
     */
    void publishLoadMore(int position) {
        loadMoreRelay.onNext(position);
    }

    public void publishScroll(int position) {
        scrollRelay.onNext(position);
    }

    public void publishSelected(AdapterItem<T> adapterItem) { selectedRelay.onNext(adapterItem); }

    public void publishFocus(AdapterItem<T> adapterItem) {
        focusRelay.onNext(adapterItem);
    }

    public void publishSelect(AdapterItem<T> adapterItem) {
        selectRelay.onNext(adapterItem);
    }

    public void onItemClick(T item) {
        publishItem(item);
    }

    public void onItemClicked(T item) {
        publishItem(item);
    }

    /**
     * A long-press goes to favoriteActionRelay rather than itemRelay, which keeps it apart from
     * ordinary clicks.
     */
    public void onItemLongClicked(T item) {
        favoriteActionRelay.onNext(item);
    }

    /**
     * Emits on clickRelay, the same subject that publishClick uses.
     */
    public void relay(AdapterItem<T> adapterItem) {
        publishClick(adapterItem);
    }
}
