package kotlin.a0

/**
 * Returns the greater of two values.
 */
public fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a >= b) a else b
