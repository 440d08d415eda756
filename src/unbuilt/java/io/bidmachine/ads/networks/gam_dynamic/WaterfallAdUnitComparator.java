/*
 * Raw Comparator that orders waterfall ad units by delegating to
 * WaterfallController.compareAdUnits.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

import java.util.Comparator;

public final class WaterfallAdUnitComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be AdUnit instances.
        return WaterfallController.compareAdUnits((Waterfall.Configuration.AdUnit) first, (Waterfall.Configuration.AdUnit) second);
    }
}
