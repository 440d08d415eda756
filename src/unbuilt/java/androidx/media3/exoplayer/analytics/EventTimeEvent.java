/*
 * Forwards a stored androidx event time to an AnalyticsListener when the ListenerSet fires it. Tag
 * 0 routes to DefaultAnalyticsCollector.R and every other tag to DefaultAnalyticsCollector.a, so
 * the tag only picks which collector call receives the same two arguments.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeEvent(AnalyticsListener.EventTime eventTime, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                DefaultAnalyticsCollector.R(this.eventTime, analyticsListener);
                return;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) object;
                DefaultAnalyticsCollector.a(this.eventTime, analyticsListener2);
                return;
        }
    }
}
