package app.bidding

import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig

/**
 * The bidders of a bandit engine: one per ad unit of each aggregator, by priority. Each aggregator
 * keeps one bidder loading or loaded at a time; loaded ones wait in [cache], keyed by aggregator,
 * for the engine to show the best. A bidder that failed is skipped until the pool is refilled.
 */
class BidderPool<T : Ad2>(
    val engineId: Int,
    val faUnitId: String,
    configs: List<AggregatorConfig>,
    factory: (AggregatorConfig, AdUnitSpec) -> T?,
) {
    enum class PoolStatus { Loading, Ready, NoAvailableSource }

    val cache = EvictingCache<T>(EvictionListener(this))

    private val groups: List<List<T>> = configs.sortedWith(PriorityComparator())
        .map { config -> config.adUnits.mapNotNull { factory(config, it) } }
        .filter { it.isNotEmpty() }

    private val loading = HashSet<Int>()

    private val failed = HashSet<Int>()

    private var request = BidRequest.Initial

    private fun find(id: Int?) = groups.firstNotNullOfOrNull { group -> group.firstOrNull { it.id == id } }

    /** Asks each aggregator with nothing loaded or loading to load its next bidder, then tells how the pool stands. */
    fun status(): PoolStatus {
        cache.evictExpired()
        for (group in groups) {
            if (cache.entries.containsKey(group.first().unitId) || group.any { it.id in loading }) continue
            group.firstOrNull { it.id !in failed && it.accepts(request) }?.let { loading += it.id }
        }
        request = BidRequest.Refill
        return when {
            cache.entries.isNotEmpty() -> PoolStatus.Ready
            loading.isNotEmpty() -> PoolStatus.Loading
            else -> PoolStatus.NoAvailableSource
        }
    }

    fun onBidderLoaded(bidderId: Int?) {
        val bidder = find(bidderId) ?: return
        loading -= bidder.id
        cache.entries[bidder.unitId] = bidder
    }

    fun onBidderFailed(bidderId: Int?) {
        val bidder = find(bidderId) ?: return
        loading -= bidder.id
        failed += bidder.id
    }

    fun hasBidders(): Boolean {
        cache.evictExpired()
        return cache.entries.isNotEmpty()
    }

    /** The winner's aggregator may load again. */
    fun onBidderShown(bidder: T) {
        cache.entries.remove(bidder.unitId)
    }

    /** Bidders that failed may try again. */
    fun fillUnits() = failed.clear()

    /** Destroys every bidder and starts over. */
    fun clear() {
        groups.flatten().forEach { it.destroy() }
        cache.entries.clear()
        loading.clear()
        failed.clear()
        request = BidRequest.Initial
    }
}
