/*
 * Lazily describes a stored string, with kind 0 calling NetworkConfigFactory.describeNetwork and
 * every other kind calling BidMachine.describeInput.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class StringLazyValue implements LazyValue {

    // Selects which call this instance performs.
    public final int kind;
    public final String value;

    public StringLazyValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        String str = this.value;
        switch (this.kind) {
            case 0:
                return NetworkConfigFactory.describeNetwork(str);
            // Nonzero kinds, not just 1, reach this branch.
            default:
                return BidMachine.describeInput(str);
        }
    }
}
