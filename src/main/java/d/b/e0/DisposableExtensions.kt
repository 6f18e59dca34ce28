package d.b.e0

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds a [Disposable] to a [CompositeDisposable] and returns the same [Disposable] so it can
 * still be used normally.
 *
 * Example usage:
 * ```
 * disposable.addTo(compositeDisposable)
 * ```
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable =
    apply {
        // The receiver is registered before returning, even if the result is ignored.
        compositeDisposable.add(this)
    }
