/*
 * Keyed store of ads that first drops expired entries, notifying the listener of each one, and
 * then returns the remaining entry with the highest revenue.
 */
package app.bidding

import java.util.HashMap

class EvictingCache<T : Ad2>(val onEvict: EvictionListener) {
    val entries = HashMap<Any?, T>()

    fun findMax(): T? {
        evictExpired()
        val values = entries.values
        return values.maxWithOrNull(compareBy<T> { it.revenue })
    }

    @Suppress("UNCHECKED_CAST")
    fun evictExpired() {
        entries.values.removeAll(DispatchFunction(this, 0) as (T) -> Boolean)
    }
}
