/*
 * Delivers a long value with an EventTime to one of two analytics collectors chosen by kind: 0
 * goes to the androidx DefaultAnalyticsCollector.Z, and any other value goes to the io.bidmachine
 * copy's i.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class u0_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    // Selects which listener body invoke() runs.
    public final int kind;
    public final Object first;
    public final long time;

    /**
     * Parameters come in the order first, time, kind, unlike the kind-first sibling constructors.
     * With two int arguments, a swap still compiles: (obj, 0, 1000) sets time to 0 and kind to
     * 1000.
     */
    public u0_2(Object first, long time, int kind) {
        this.kind = kind;
        this.first = first;
        this.time = time;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.Z((AnalyticsListener.EventTime) first, time, analyticsListener);
                return;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.i((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) first, time, analyticsListener2);
                return;
            }
        }
    }
}
