/*
 * Delivers an event time plus a long value to an analytics listener. Tag 0 casts the listener to
 * the androidx AnalyticsListener and calls DefaultAnalyticsCollector.x. Any other tag casts to the
 * io.bidmachine listener and calls its collector's c method with the same long.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeLongEvent implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int eventType;
    public final Object eventTime;
    public final long value;

    /**
     * The long comes before the tag, so callers must not swap the two numeric arguments.
     */
    public EventTimeLongEvent(Object obj, long j, int i) {
        this.eventType = i;
        this.eventTime = obj;
        this.value = j;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) this.eventTime, this.value, analyticsListener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) object;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.c((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.eventTime, this.value, analyticsListener2);
                return;
        }
    }
}
