/*
 * Turns one stored string into a description on get: kind 0 uses BidMachine.describeParameter and
 * every other kind uses BidMachineFetcher.describeKey.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class StringKeyLazyValue implements LazyValue {

    // Selects which call this instance performs.
    public final int kind;
    public final String value;

    public StringKeyLazyValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        String str = this.value;
        switch (this.kind) {
            case 0:
                return BidMachine.describeParameter(str);
            // Any nonzero kind takes this branch.
            default:
                return BidMachineFetcher.describeKey(str);
        }
    }
}
