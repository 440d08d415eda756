/*
 * Holds an atomic id counter and an insertion-ordered map of AdTracker entries.
 */
package app.bidding

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

class AdRegistry {
    val idCounter = AtomicInteger()
    val entries = LinkedHashMap<Any?, BidderPool.AdTracker>()
}
