/*
 * Writes a supplied value into one of three protobuf builders, chosen by kind: ads type into
 * contextual data, charging state into a device, or a Kotlin version into Android platform data.
 */
package io.bidmachine;

import com.explorestack.protobuf.GeneratedMessageV3;

import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;

public final class BuilderExecutable implements Executable {
    public final GeneratedMessageV3.Builder builder;
    // Selects which builder field this instance sets.
    public final int kind;

    public BuilderExecutable(GeneratedMessageV3.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void execute(Object value) {
        switch (this.kind) {
            case 0:
                SessionParams.applyAdsType((ContextualData.Builder) this.builder, (AdsType) value);
                return;
            case 1:
                ((Device.Builder) this.builder).setCharging(((Boolean) value).booleanValue());
                return;
            // Every kind besides 0 and 1 expects an AndroidPlatformData builder.
            default:
                ((InitRequest.AndroidPlatformData.Builder) this.builder).setKotlinVersion((String) value);
                return;
        }
    }
}
