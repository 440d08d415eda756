/*
 * Bundles a config with its self-raise flag, optional floor and request.
 */
package app.bidding

import guru.ads.fusion.engine.AggregatorConfig

data class AggregatorBid(
    val config: AggregatorConfig,
    val useSelfRaise: Boolean,
    val floor: Double?,
    val reason: BidRequest?
)
