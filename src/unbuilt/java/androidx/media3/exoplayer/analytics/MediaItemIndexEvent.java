/*
 * Reuses one index and two objects either as an analytics event about a media item or as a
 * scheduling task.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;

import k2.BackfillTask;

import q2.BackfillScheduler;

import s2.TaskExecutor;

public final class MediaItemIndexEvent implements ListenerSet.Event, TaskExecutor.Task {
    public final int index;
    public final Object source;
    public final Object item;

    public MediaItemIndexEvent(int index, Object source, Object item) {
        this.source = source;
        this.item = item;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener l = (AnalyticsListener) listener;
        // The item index is passed between the media item and the listener.
        DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) source, (MediaItem) item, index, l);
    }

    @Override
    public Object execute() {
        // Schedules the task one position past the stored index, so an index of 2 is scheduled
        // with 3. An index of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        int next = index + 1;
        BackfillScheduler scheduler = (BackfillScheduler) source;
        scheduler.taskScheduler.schedule((BackfillTask) item, next);
        // The task produces no value of its own, so it always returns null.
        return null;
    }
}
