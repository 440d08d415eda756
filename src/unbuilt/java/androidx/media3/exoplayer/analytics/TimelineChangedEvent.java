/*
 * Dispatches a timeline change with a reason to either an androidx analytics listener or a
 * Player.Listener.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import com.google.android.exoplayer2.Player;

import v2.PlayerState;

public final class TimelineChangedEvent implements ListenerSet.Event, m4.ListenerSet.TaskListener {
    public final int eventType;
    public final Object timeline;
    public final int reason;

    /**
     * The reason comes before the tag, which is last.
     */
    public TimelineChangedEvent(Object obj, int i, int i2) {
        this.eventType = i2;
        this.timeline = obj;
        this.reason = i;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                DefaultAnalyticsCollector.r0((AnalyticsListener.EventTime) this.timeline, this.reason, analyticsListener);
                return;
            // Any tag other than 0 treats the stored object as a PlayerState and passes its
            // timeline field, together with the reason, to onTimelineChanged.
            default:
                ((Player.Listener) object).onTimelineChanged(((PlayerState) this.timeline).timeline, this.reason);
                return;
        }
    }
}
