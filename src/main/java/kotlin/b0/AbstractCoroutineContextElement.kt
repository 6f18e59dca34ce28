package kotlin.b0

import kotlin.coroutines.CoroutineContext

/**
 * Base class for [CoroutineContext.Element] implementations.
 */
public abstract class AbstractCoroutineContextElement public constructor(
    public override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
