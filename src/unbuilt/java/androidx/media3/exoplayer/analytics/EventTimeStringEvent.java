/*
 * Sends an androidx event time and a string to an androidx AnalyticsListener. Both branches cast
 * the listener the same way. Tag 0 calls DefaultAnalyticsCollector.q and any other tag calls q0,
 * passing the string on unchanged.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeStringEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final String value;

    public EventTimeStringEvent(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.value = str;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                DefaultAnalyticsCollector.q(this.eventTime, this.value, analyticsListener);
                return;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) object;
                DefaultAnalyticsCollector.q0(this.eventTime, this.value, analyticsListener2);
                return;
        }
    }
}
