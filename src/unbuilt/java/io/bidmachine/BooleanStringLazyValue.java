/*
 * Lazily returns BidMachine.describeFlag for a stored flag and string.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class BooleanStringLazyValue implements LazyValue {
    public final boolean flag;
    public final String value;

    public BooleanStringLazyValue(boolean flag, String value) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object get() {
        boolean flag = this.flag;
        // The string goes first and the flag second, the reverse of the constructor's order.
        return BidMachine.describeFlag(this.value, flag);
    }
}
