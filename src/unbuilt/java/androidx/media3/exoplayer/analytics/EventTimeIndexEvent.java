/*
 * Pairs an object with an int and dispatches them either as an analytics event or as a
 * track-selection dialog result. As a ListenerSet event, tag 0 targets the androidx listener
 * through DefaultAnalyticsCollector.m0, and other tags target the io.bidmachine listener through
 * its collector's e0. As a dialog callback, the same stored object is treated as a Player, and the
 * int is passed on with the dialog's flag and map.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;

import java.util.Map;

public final class EventTimeIndexEvent implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int eventType;
    public final int index;
    public final Object eventTime;

    /**
     * The arguments come in the order object, index, then tag, so the tag is last even though it
     * is assigned first.
     */
    public EventTimeIndexEvent(Object obj, int i, int i2) {
        this.eventType = i2;
        this.eventTime = obj;
        this.index = i;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) this.eventTime, this.index, analyticsListener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) object;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.e0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.eventTime, this.index, analyticsListener2);
                return;
        }
    }

    @Override
    public final void onTracksSelected(boolean z, Map map) {
        // eventType is ignored here, and eventTime must hold a Player rather than an event time.
        TrackSelectionDialogBuilder.a((Player) this.eventTime, this.index, z, map);
    }
}
