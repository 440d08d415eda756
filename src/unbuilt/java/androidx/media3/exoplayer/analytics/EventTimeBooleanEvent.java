/*
 * Carries an event time and a boolean to a listener from either of two analytics listener
 * families. Tag 0 casts the listener to the androidx AnalyticsListener and calls
 * DefaultAnalyticsCollector.J. Any other tag targets the io.bidmachine variant and calls its
 * collector's G. The event time is stored as Object so either family's EventTime fits, and it is
 * cast only at dispatch.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeBooleanEvent implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final boolean flag;
    public final int eventType;
    public final Object eventTime;

    public EventTimeBooleanEvent(int i, Object obj, boolean z) {
        this.eventType = i;
        this.eventTime = obj;
        this.flag = z;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) this.eventTime, this.flag, analyticsListener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) object;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.G((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.eventTime, this.flag, analyticsListener2);
                return;
        }
    }
}
