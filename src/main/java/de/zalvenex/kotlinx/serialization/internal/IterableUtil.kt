/*
 * Gives callers a static entry point that returns the iterable's own iterator.
 */
package de.zalvenex.kotlinx.serialization.internal

object IterableUtil {
    @JvmStatic
    fun <T> iteratorOf(iterable: Iterable<T>, iterableName: String, function: (T) -> Any, functionName: String): Iterator<T> {
        return iterable.iterator()
    }
}
