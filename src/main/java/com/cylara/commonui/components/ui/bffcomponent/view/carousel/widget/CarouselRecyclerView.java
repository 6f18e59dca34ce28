/*
 * Horizontal carousel RecyclerView that pages one item at a time and can advance itself on a
 * timer. Each constructor installs a CarouselLayoutManager and a PagerSnapHelper. While auto
 * looping is enabled, an RxJava interval calls selectNextItem on the main thread, which
 * smooth-scrolls to the item after the first visible one. Detaching from the window disposes the
 * timer, and nothing here restarts it on reattach.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.layout.CarouselLayoutManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * RecyclerView subclass that exhibits an effect similar to a carousel or ViewPager when scrolling
 */
public class CarouselRecyclerView extends RecyclerView implements RecyclerView.OnChildAttachStateChangeListener
{

    /**
     * stopAutoLoop disposes this subscription but keeps the reference; disposing an already
     * disposed subscription has no further effect.
     */
    private Disposable autoLoopDisposable = null;
    private boolean autoLoopEnabled  = false;

    public CarouselRecyclerView(Context context)
    {
        super(context);
        initialize();
    }

    public CarouselRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    public CarouselRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize()
    {
        // Declares that adapter changes never resize this view, so RecyclerView can skip
        // requesting a full relayout for them.
        setHasFixedSize(true);
        setLayoutManager(new CarouselLayoutManager(
            getContext(),
            CarouselLayoutManager.HORIZONTAL,
            false));

        addOnChildAttachStateChangeListener(this);
        // Settles each fling so that a single item ends up centered.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view)
    {

    }

    @Override
    public void onChildViewDetachedFromWindow(View view)
    {

    }

    /**
     * Stops, then starts. While looping is disabled, only the stop takes effect.
     */
    public void restartAutoLoop(long secondsDelay)
    {
        stopAutoLoop();
        startAutoLoop(secondsDelay);
    }

    @CallSuper
    public void startAutoLoop(long secondsDelay)
    {
        // Does nothing while looping is disabled, so setAutoLoopingEnabled(true) must come first.
        if(autoLoopEnabled) {
            stopAutoLoop();
            // The first tick comes after secondsDelay seconds, then one every secondsDelay
            // seconds. Ticks are observed on the main thread because they scroll the view.
            autoLoopDisposable = Observable
                    .interval(secondsDelay, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) {
                            selectNextItem();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // An error ends the interval after it is logged, so looping stays
                            // stopped until it is started again.
                            Timber.e(throwable);
                        }
                    });
        }
    }

    @CallSuper
    public void stopAutoLoop()
    {
        if (autoLoopDisposable != null)
        {
            autoLoopDisposable.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the timer so ticks no longer scroll a view that has left the window.
        stopAutoLoop();
    }

    public void setAutoLoopingEnabled(boolean enabled){
        this.autoLoopEnabled = enabled;
        if(this.autoLoopEnabled){
            // Enabling always starts with a fixed 10-second interval.
            startAutoLoop(10);
        }else {
            stopAutoLoop();
        }
    }


    /**
     * Last target set by scrollToItem, after clamping.
     */
    int currentItem;

    public final int getCurrentItem(){
        // Relies on the LinearLayoutManager subclass installed in initialize; returns -1 when no
        // item is laid out.
        return ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();
    }

    public final void scrollToItem(int position, boolean animate) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) return;
        // Clamps into range: with 5 items, 7 becomes 4 and -2 becomes 0.
        int nextItem = Math.min(Math.max(position, 0), adapter.getItemCount() - 1);
        // An animated request for the item already shown is ignored; a non-animated one always
        // jumps.
        if (nextItem == getCurrentItem() && animate) return;
        currentItem = nextItem;
        if (!animate) {
            scrollToPosition(currentItem);
        } else {
            smoothScrollToPosition(currentItem);
        }
    }

    private void selectNextItem() {
        if(getAdapter()!=null){

            int current = getCurrentItem();
            // Does not wrap around. With 5 items and item 4 showing, next is min(5, 5) = 5,
            // scrollToItem clamps it to 4, and the animated request for the current item is
            // ignored, so looping stops at the last item.
            int next = Math.min(current + 1, getAdapter().getItemCount());
            Timber.tag("HVM").d("autoSelectNext : %s", next);
            scrollToItem(next,true);
        }

    }
}
