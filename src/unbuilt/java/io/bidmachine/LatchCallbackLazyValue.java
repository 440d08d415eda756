/*
 * execute sets the language on a device builder, get returns a description of a BMError, and
 * onExecuted counts down a CountDownLatch; a target of the wrong type fails with
 * ClassCastException.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.concurrent.CountDownLatch;

public final class LatchCallbackLazyValue implements LazyValue, NetworkRegistry.NetworksInitializeCallback, Executable {

    // Each interface method casts this to the type its caller passed in.
    public final Object target;

    public LatchCallbackLazyValue(Object target) {
        this.target = target;
    }

    @Override
    public void execute(Object value) {
        ((Context.Device.Builder) this.target).setLang((String) value);
    }

    @Override
    public Object get() {
        return AdResponse.AdProcessCallbackComposite.describeError((BMError) this.target);
    }

    @Override
    public void onExecuted() {
        ((CountDownLatch) this.target).countDown();
    }
}
