package kotlin.b0

import kotlin.b0.h.a

/**
 * Starts a coroutine without receiver with result type [T].
 * This function creates and starts a new, fresh instance of suspendable computation every time it is invoked.
 * The [completion] continuation is invoked when the coroutine completes with a result or an exception.
 */
public fun <T> (suspend () -> T).startCoroutine(
    completion: Continuation<T>
) {
    // creates the coroutine, intercepts it and resumes it with Unit
    a(completion).a().resumeWith(Result.success(Unit))
}

/**
 * Starts a coroutine with receiver type [R] and result type [T].
 * This function creates and starts a new, fresh instance of suspendable computation every time it is invoked.
 * The [completion] continuation is invoked when the coroutine completes with a result or an exception.
 */
public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // creates the coroutine, intercepts it and resumes it with Unit
    a(receiver, completion).a().resumeWith(Result.success(Unit))
}
