/*
 * Holds a type code, a target and an argument, and forwards each callback it implements to a
 * static method elsewhere, casting the stored objects to the types that method needs. invoke and
 * get choose their forwarding call by the type code. The Moloco, message-reply and a() callbacks
 * ignore the type code and have one fixed destination each. The caller must pair the type code
 * with target and argument objects of the matching classes, or the casts fail when the callback
 * runs.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.fw;
import com.yandex.mobile.ads.impl.g92;
import com.yandex.mobile.ads.impl.lk0;
import com.yandex.mobile.ads.impl.p5_2;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.u5_2;
import com.yandex.mobile.ads.impl.ub_2;
import com.yandex.mobile.ads.impl.uy;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.inapppurchase.Messages;

import java.util.List;

public final class ListenerAdapter implements ListenerSet.Event, MolocoInitializationListener, co0.a_2, p5_2.a_2, LazyValue,
        io.bidmachine.media3.common.util.ListenerSet.Event, BasicMessageChannel.Reply
{
    public final int type;
    public final Object target;
    public final Object argument;

    public ListenerAdapter(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void invoke(final Object listener) {
        // Type 8 goes to the bidmachine collector with an Exception. Types 4, 3 and 2 go to tw
        // with uy, fw or g92 arguments and an ub_2 listener. Type 0 goes to this package's
        // collector with MediaMetadata. Any other type goes to the bidmachine collector with
        // AudioAttributes.
        switch (this.type) {
            default: {
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.z(
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target,
                        (AudioAttributes)this.argument,
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
            }
            case 8: {
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.h(
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target,
                        (java.lang.Exception)this.argument,
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
            }
            case 4: {
                tw.s((ub_2.a_2) this.target, (uy) this.argument, (ub_2) listener);
                return;
            }
            case 3: {
                tw.h0((ub_2.a_2) this.target, (fw) this.argument, (ub_2) listener);
                return;
            }
            case 2: {
                tw.B((ub_2.a_2) this.target, (g92) this.argument, (ub_2) listener);
                return;
            }
            case 0: {
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.target, (MediaMetadata)this.argument, (AnalyticsListener) listener);
                return;
            }
        }
    }
    
    @Override
    public Object get() {
        // Type 6 reads the value from AdRequest.g using an AdRequest target. Any other type passes
        // a String target and a List argument to BidMachine.c.
        switch (this.type) {
            default: {
                return BidMachine.c((String)this.target, (List)this.argument);
            }
            case 6: {
                return AdRequest.g((AdRequest) this.target, (LazyValue) this.argument);
            }
        }
    }

    @Override
    public void onMolocoInitializationStatus(final MolocoInitStatus molocoInitStatus) {
        // Forwards the Moloco initialization status along with the adapter and the completion
        // listener it was created with.
        MolocoMediationAdapter.g((MolocoMediationAdapter) this.target, (MaxAdapter.OnCompletionListener) this.argument, molocoInitStatus);
    }
    
    @Override
    public void reply(final Object value) {
        // Forwards the channel reply together with the stored result holder and string.
        Messages.InAppPurchaseCallbackApi.a((Messages.VoidResult) this.target, (String)this.argument, value);
    }
    
    @Override
    public void a() {
        u5_2.c((u5_2) this.target, (lk0) this.argument);
    }
}
