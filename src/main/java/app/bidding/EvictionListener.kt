package app.bidding

/**
 * Invoked by EvictingCache for each ad removed as expired.
 */
class EvictionListener (private val receiver: BidderPool<*>) : (Ad2) -> Unit {
    override fun invoke(p1: Ad2) {
        // The referenced eviction handler does nothing beyond touching its receiver.
        receiver.javaClass
    }
}
