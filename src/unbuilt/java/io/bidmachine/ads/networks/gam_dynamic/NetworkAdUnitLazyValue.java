/*
 * Lazily describes either a NetworkAdUnit through GAMNetworkImpl or a WaterfallLoader, chosen by
 * the int field value.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

public final class NetworkAdUnitLazyValue implements LazyValue {

    public final Object target;
    // Selects which call this instance performs.
    public final int value;

    /**
     * The second argument is the selector: 0 picks the ad-unit description, anything else the
     * loader description.
     */
    public NetworkAdUnitLazyValue(Object target, int value) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.value) {
            case 0:
                return GAMNetworkImpl.describeAdUnit((NetworkAdUnit) this.target);
            default:
                return WaterfallLoader.describeLoader((WaterfallLoader) this.target);
        }
    }
}
