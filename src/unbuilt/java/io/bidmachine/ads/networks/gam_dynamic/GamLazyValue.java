/*
 * Produces a description on get of either an InternalAd, for kind 0, or a WaterfallController, for
 * any other kind; the target must match that type or the cast fails.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class GamLazyValue implements LazyValue {

    // Selects which call this instance performs.
    public final int kind;
    public final Object target;

    public GamLazyValue(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return GAMAdManager.describeAd((InternalAd) this.target);
            default:
                return WaterfallController.describeController((WaterfallController) this.target);
        }
    }
}
