/*
 * Carries three objects to an analytics listener from either of two listener families. With tag 0
 * they are read as an androidx event time, a LoadEventInfo and a MediaLoadData, and passed to
 * DefaultAnalyticsCollector.o0. Any other tag reads the same slots as an io.bidmachine event time,
 * a Format and a DecoderReuseEvaluation, and calls that collector's m, so the field names describe
 * only the tag-0 case.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;

public final class MediaLoadEvent implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final Object eventTime;
    public final int eventType;
    public final Object loadEventInfo;
    public final Object mediaLoadData;

    /**
     * The arguments come in slot order with the tag last.
     */
    public MediaLoadEvent(Object obj, Object obj2, Object obj3, int i) {
        this.eventType = i;
        this.eventTime = obj;
        this.loadEventInfo = obj2;
        this.mediaLoadData = obj3;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.eventTime, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, analyticsListener);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) object;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.m((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.eventTime, (Format) this.loadEventInfo, (DecoderReuseEvaluation) this.mediaLoadData, analyticsListener2);
                return;
        }
    }
}
