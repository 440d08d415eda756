/*
 * Applies a snapshot event to one target slot and then always passes the event to the dispatcher.
 * When the event's version is newer than the stored target data, the stored data is replaced by a
 * copy with an empty resume token and that version. The copy is stored in targetsById and the
 * mutation queue, the slot's old batch is removed, and the document set is re-added under the
 * slot.
 */
package app.dispatch;

import com.google.protobuf.ByteString;

import collection.DocumentSet;

import core.SnapshotEvent;

import model.SnapshotVersion;

public final class SequenceUpdateTask implements Runnable {
    public final ListenTarget owner;
    public final SnapshotEvent request;
    public final TargetData snapshot;
    public final int slot;
    public final DocumentSet listener;

    public SequenceUpdateTask(ListenTarget listenTarget, SnapshotEvent event, TargetData targetData, int slot, DocumentSet documentSet) {
        this.owner = listenTarget;
        this.request = event;
        this.snapshot = targetData;
        this.slot = slot;
        this.listener = documentSet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenTarget listenTarget = this.owner;
        SnapshotEvent event = this.request;
        SnapshotVersion snapshotVersion = event.snapshotVersion;
        TargetData targetData = this.snapshot;
        // The comparison is strictly greater: an equal or older version skips the update, but the
        // event is still dispatched below.
        if (snapshotVersion.compareTo(targetData.snapshotVersion) > 0) {
            TargetData withResumeToken = targetData.withResumeToken(ByteString.EMPTY, snapshotVersion);
            listenTarget.targetsById.append(slot, withResumeToken);
            MutationQueue mutationQueue = listenTarget.mutationQueue;
            mutationQueue.addBatch(withResumeToken);
            mutationQueue.removeBatch(slot);
            mutationQueue.addDocs(listener, slot);
        }
        listenTarget.dispatcher.handle(event);
    }
}
