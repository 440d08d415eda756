/*
 * A callable that switches on kind. Kind 0 is EvictingCache's removal test: it calls the cache's
 * listener and returns true for ads not known to be unexpired. Any other kind throws.
 */
package app.bidding


class DispatchFunction (
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val ad = p1 as Ad2
                // Entries whose expiry is true or unknown are evicted.
                if (ad.isExpired != false) {
                    (target as EvictingCache<*>).onEvict.invoke(ad)
                    true
                } else {
                    false
                }
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
