/*
 * Orders aggregator configs by priority and leaves null handling to
 * NullSafeComparator.compareNullsFirst.
 */
package app.bidding

import guru.ads.fusion.engine.AggregatorConfig
import util.order.NullSafeComparator

class PriorityComparator : Comparator<AggregatorConfig> {
    override fun compare(a: AggregatorConfig, b: AggregatorConfig): Int {
        return NullSafeComparator.compareNullsFirst(a.getPriority(), b.getPriority())
    }
}
