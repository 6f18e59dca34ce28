/*
 * Production scheduler source: each call returns the shared RxJava io or computation scheduler or
 * the Android main-looper scheduler, so nothing is created or held here.
 */
package app.data.search.cache;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava io, computation and Android main-thread schedulers.
 */
public class DefaultSearchRepository implements SearchRepository {
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }
}
