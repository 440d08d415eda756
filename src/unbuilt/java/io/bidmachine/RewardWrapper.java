/*
 * Uses a kind code to choose among calls on one target: execute applies a string to a placement
 * builder, calls setRingmute on a device builder or setStorecat on an app builder, and get
 * describes either a response or a network config.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.Placement;
import io.bidmachine.utils.lazy.LazyValue;

public final class RewardWrapper implements LazyValue, Executable {

    // Selects which call this instance performs.
    public final int kind;
    public final Object target;

    public RewardWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Object value) {
        switch (this.kind) {
            case 1:
                BidTokenManager.applyToPlacement((Placement.Builder) this.target, (String) value);
                return;
            case 3:
                ((Device.Builder) this.target).setRingmute(((Boolean) value).booleanValue());
                return;
            // Kinds 0, 2 and any unlisted value all call setStorecat.
            default:
                ((App.Builder) this.target).setStorecat((String) value);
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return AdResponse.AdProcessCallbackComposite.describeResponse((AdResponse) this.target);
            // Every kind except 0 treats the target as a NetworkConfig.
            default:
                return NetworkConfigFactory.describeConfig((NetworkConfig) this.target);
        }
    }
}
