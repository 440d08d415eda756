/*
 * Pairs one target with a kind code so the same instance can lazily produce a description through
 * get or consume a value through execute; kind decides which static call runs and what type the
 * target must have.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseLazyValue implements LazyValue, Executable {

    // Selects which call this instance performs.
    public final int kind;
    public final Object target;

    public AdResponseLazyValue(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Object value) {
        // Only kind 1 passes the value to the response handler; every other kind calls setIfv on a
        // device builder.
        switch (this.kind) {
            case 1:
                BidMachineAd$4.handleResponse((BidMachineAd$4) this.target, (AdResponse) value);
                return;
            default:
                ((Device.Builder) this.target).setIfv((String) value);
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return AdResponseManager.describeResponse((AdResponse) this.target);
            case 1:
            default:
                return BuildInfo.describeBuild((Context) this.target);
            case 2:
                return NetworkRegistry.NetworkLoadTask.describeAdapter((NetworkAdapter) this.target);
        }
    }
}
