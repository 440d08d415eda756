/*
 * Captures two objects instead of one, for actions that need both of them plus the incoming value.
 * The first constructor argument picks one of three branches.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

// Runs one of several actions on the two captured objects, chosen by the case index
public final class d implements Consumer {
    public final int a;
    public final Object b;
    /**
     * The second captured object must be a Throwable for case 1 and a List for the default.
     */
    public final Object c;

    public d(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Indices 0 and 1 have their own branches; any other index treats the incoming value as a
        // ParseResult for the default.
        switch (this.a) {
            case 0:
                Boolean bool = (Boolean) obj;
                BannerViewModel.l((BannerViewModel) this.b, (Consumer) this.c, bool);
                return;
            case 1:
                // Here the incoming value is the listener, and both captured objects are passed
                // after it.
                RewardedAdEventListenerNotifications.f((EventListener) obj, (RewardedAdEventListenerNotifications) this.b, (Throwable) this.c);
                return;
            default:
                ParseResult result = (ParseResult) obj;
                VerificationParser.b((Verification.Builder) this.b, (List) this.c, result);
                return;
        }
    }
}
