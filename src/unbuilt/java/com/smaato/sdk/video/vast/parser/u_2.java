/*
 * Consumer that stores an incoming value in one of four builders held in a single Object field.
 * The selector decides the builder type and the setter: 0 sets an Icon's API framework, 1 a
 * MediaFile's maximum bitrate, 2 a Verification's parameters, and any other value a Wrapper's
 * fallback flag.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class u_2 implements Consumer {
    public final int a;
    /**
     * Its runtime type must match the selector, because each case casts it to a different builder.
     */
    public final Object b;

    public u_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((Icon.Builder) this.b).setApiFramework((String) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.b).setMaxBitrate((Integer) obj);
                return;
            case 2:
                ((Verification.Builder) this.b).setVerificationParameters((String) obj);
                return;
            default:
                ((Wrapper.Builder) this.b).setFallbackOnNoAd((Boolean) obj);
                return;
        }
    }
}
