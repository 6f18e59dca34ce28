package app.data.search.cache;

import io.reactivex.Scheduler;

/**
 * Supplies the schedulers that view models and interactors run their streams on, so tests can
 * swap them.
 */
public interface SearchRepository {
    /** For network and disk work. */
    Scheduler io();

    /** The Android main thread, for results that touch views. */
    Scheduler mainThread();

    /** For CPU-bound work. */
    Scheduler computation();
}
