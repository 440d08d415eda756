/*
 * Lazily describes a pair of objects: kind 0 expects a GAMAdManager with an InternalAd, and any
 * other kind expects a WaterfallController with a String message.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class GamPairLazyValue implements LazyValue {

    public final Object first;
    public final Object second;
    // Selects which call this instance performs.
    public final int kind;

    /**
     * Unlike the single-target classes, kind comes first in this constructor.
     */
    public GamPairLazyValue(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return GAMAdManager.describeManagedAd((GAMAdManager) this.first, (InternalAd) this.second);
            default:
                return WaterfallController.describeMessage((WaterfallController) this.first, (String) this.second);
        }
    }
}
