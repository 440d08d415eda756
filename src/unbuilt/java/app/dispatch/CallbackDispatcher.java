/*
 * Bundles an integer selector and two captured objects into one object that can be registered with
 * several callback interfaces; each interface method casts firstArg and secondArg to what it
 * needs. Three of the callbacks forward directly, while invoke and onComplete branch on kind.
 * get() runs one least-recently-used garbage collection pass over a cache delegate and logs how
 * long each phase took. The non-6 branch of onComplete finishes a transaction: after a successful
 * read it adds read checks for keys that were not written, builds and sends a commit request, and
 * reports the outcome on the transaction's queue.
 */
package app.dispatch;

import android.util.SparseArray;

import mutation.ReadCheckMutation;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.CommitResponse;
import com.google.protobuf.ExtensionRegistryLite;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.unity3d.ads.IUnityAdsTokenListener;

import app.dispatch2.MultiFunctionHandler;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CallbackDispatcher implements support.IndexBackfillSource, IUnityAdsTokenListener, NonNullConsumer, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener {

    /**
     * Consulted only by invoke and onComplete; the other callbacks ignore it.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public CallbackDispatcher(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        CreativeParser.e(
                (Creative.Builder) firstArg,
                (List) secondArg,
                parseResult);
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) firstArg, (String) secondArg, i, trackGroup, iArr);
    }

    @Override
    public Object get() {
        // The target map from the listen target is passed to removeTargets together with the
        // computed upper bound.
        SparseArray<TargetRecord> targetIds = ((ListenTarget) firstArg).targetsById;
        LruGarbageCollector lruGarbageCollector = (LruGarbageCollector) secondArg;
        LruGarbageCollector.Params params = lruGarbageCollector.params;
        long minBytesThreshold = params.minBytesThreshold;
        // -1 means no bound was found; it stays -1 when zero sequence numbers are to be collected,
        // and removal still runs with it.
        long upperBound = -1;
        // A threshold of -1 disables collection entirely and yields an empty Results without
        // touching the cache.
        if (minBytesThreshold == -1) {
            support.Logger.debug("LruGarbageCollector", "Garbage collection skipped; disabled");
            return new LruGarbageCollector.Results();
        }
        LruDelegate delegate = (LruDelegate) lruGarbageCollector.delegate;
        long cacheSize = delegate.cacheSize();
        long threshold = params.minBytesThreshold;
        // Collection only runs once the cache reaches the threshold; with a cache size of
        // 40,000,000 and a threshold of 100,000,000 the pass is skipped.
        if (cacheSize < threshold) {
            support.Logger.debug("LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + threshold);
            return new LruGarbageCollector.Results();
        }
        long startTime = System.currentTimeMillis();
        // Collect ten percent of the known sequence numbers.
        int sequenceNumbers = (int) (10 / 100.0f * delegate.sequenceNumberCount());
        if (sequenceNumbers > 1000) {
            support.Logger.debug("LruGarbageCollector", "Capping sequence numbers to collect down to the maximum of 1000 from " + sequenceNumbers);
            sequenceNumbers = 1000;
        }
        long countedTime = System.currentTimeMillis();
        // The buffer, sized to the count, is fed from every target and every orphaned document,
        // and the head of its queue becomes the upper bound for removal.
        if (sequenceNumbers != 0) {
            LruGarbageCollector.SequenceNumberBuffer buffer = new LruGarbageCollector.SequenceNumberBuffer(sequenceNumbers);
            delegate.forEachTarget(new TargetSequenceCollector(buffer));
            delegate.forEachOrphanedDocument(new SequenceNumberCollector(buffer, 0));
            upperBound = buffer.queue.peek().longValue();
        }
        long determinedTime = System.currentTimeMillis();
        // Targets are removed before orphaned documents, each with the same upper bound.
        int targetsRemoved = delegate.removeTargets(upperBound, targetIds);
        long targetsRemovedTime = System.currentTimeMillis();
        int documentsRemoved = delegate.removeOrphanedDocuments(upperBound);
        long documentsRemovedTime = System.currentTimeMillis();
        // The timestamps only feed this log; each phase's duration is the difference between
        // consecutive timestamps, and the total runs from start to the end of document removal.
        if (support.Logger.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder("LRU Garbage Collection:\n\tCounted targets in ");
            sb.append(countedTime - startTime);
            sb.append("ms\n");
            Locale locale = Locale.ROOT;
            sb.append("\tDetermined least recently used ");
            sb.append(sequenceNumbers);
            sb.append(" sequence numbers in ");
            sb.append(determinedTime - countedTime);
            sb.append("ms\n");
            sb.append("\tRemoved ");
            sb.append(targetsRemoved);
            sb.append(" targets in ");
            sb.append(targetsRemovedTime - determinedTime);
            sb.append("ms\n");
            sb.append("\tRemoved ");
            sb.append(documentsRemoved);
            sb.append(" documents in ");
            sb.append(documentsRemovedTime - targetsRemovedTime);
            sb.append("ms\n");
            sb.append("Total Duration: ");
            sb.append(documentsRemovedTime - startTime);
            sb.append("ms");
            support.Logger.debug("LruGarbageCollector", sb.toString());
        }
        // Every path returns a fresh Results; the removal counts reach only the debug log.
        return new LruGarbageCollector.Results();
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener eventListener = (AnalyticsListener) listener;
        // Kind 3 reports an audio track config to the listener; any other kind reports device
        // info.
        switch (kind) {
            case 3:
                DefaultAnalyticsCollector.a(
                    (AnalyticsListener.EventTime) firstArg,
                    (AudioSink.AudioTrackConfig) secondArg,
                    eventListener);
                break;
            default:
                DefaultAnalyticsCollector.Y(
                    (AnalyticsListener.EventTime) firstArg,
                    (DeviceInfo) secondArg,
                    eventListener);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 6 forwards the task to the auth user handler; every other kind treats the task as a
        // transaction's read phase and commits on success.
        switch (kind) {
            case 6:
                FlutterFirebaseAuthUser.a(
                    (FirebaseUser) secondArg,
                    (GeneratedAndroidFirebaseAuth.Result) firstArg,
                    task);
                break;
            default:
                firestore.query.Transaction transaction = (firestore.query.Transaction) firstArg;
                firestore.query.FirestoreSnapshot firestoreSnapshot = (firestore.query.FirestoreSnapshot) secondArg;
                transaction.getClass();
                // A failed read task is handed to the transaction's retry or failure handling and
                // no commit is attempted.
                if (!task.isSuccessful()) {
                    transaction.handleFailedAttempt(task);
                } else {
                    Task commitTask = null;
                    // A snapshot may commit only once; committed is set further down, so reusing
                    // the same snapshot fails this check.
                    checks.Conditions.require(!firestoreSnapshot.committed, "A transaction object cannot be used after its update callback has been invoked.");
                    // A recorded write error becomes a failed commit task immediately, without
                    // sending anything.
                    if (firestoreSnapshot.writeError != null) {
                        commitTask = Tasks.forException(firestoreSnapshot.writeError);
                    } else {
                        // Every key that was read but not written gets a check that it is unchanged.
                        HashSet unwrittenKeys = new HashSet(firestoreSnapshot.readVersions.keySet());
                        Iterator mutationIterator = firestoreSnapshot.mutations.iterator();
                        while (mutationIterator.hasNext()) {
                            unwrittenKeys.remove(((mutation.Mutation) mutationIterator.next()).key);
                        }
                        // Reading A and B but mutating only B appends one read check for A, built
                        // with the precondition taken from A's read version.
                        Iterator keyIterator = unwrittenKeys.iterator();
                        while (keyIterator.hasNext()) {
                            model.DocumentKey documentKey = (model.DocumentKey) keyIterator.next();
                            firestoreSnapshot.mutations.add(new ReadCheckMutation(documentKey, firestoreSnapshot.preconditionFor(documentKey)));
                        }
                        // Marked committed before the request is sent, so a reentrant call on this
                        // snapshot is rejected by the check above.
                        firestoreSnapshot.committed = true;
                        final com.google.firebase.firestore.remote.e datastore = firestoreSnapshot.datastore;
                        final ArrayList mutations = firestoreSnapshot.mutations;
                        datastore.getClass();
                        final CommitRequest.b requestBuilder = CommitRequest.newBuilder();
                        requestBuilder.b(datastore.a.b_3);
                        Iterator writeIterator = mutations.iterator();
                        while (writeIterator.hasNext()) {
                            requestBuilder.a(datastore.a.i((mutation.Mutation) writeIterator.next()));
                        }
                        com.google.firebase.firestore.remote.g callProvider = datastore.c;
                        rpc.RpcMethod method = stubs.FirestoreStubs.commitMethod;
                        // The commit method descriptor is built lazily with double-checked locking
                        // on the stubs class: a unary call named for the Commit method, traced,
                        // with proto marshallers made from the request and response default
                        // instances.
                        if (method == null) {
                            synchronized (stubs.FirestoreStubs.class) {
                                method = stubs.FirestoreStubs.commitMethod;
                                if (method == null) {
                                    rpc.RpcMethod.Builder methodBuilder = rpc.RpcMethod.builder();
                                    methodBuilder.kind = rpc.RpcMethod.Kind.UNARY;
                                    methodBuilder.fullName = rpc.RpcMethod.fullName("google.firestore.v1.Firestore", "Commit");
                                    methodBuilder.traced = true;
                                    CommitRequest defaultInstance = CommitRequest.getDefaultInstance();
                                    ExtensionRegistryLite extensionRegistryLite = marshal.ProtoMarshallers.registry;
                                    methodBuilder.requestMarshaller = new marshal.ProtoMarshallers.Marshaller<>(defaultInstance);
                                    CommitResponse defaultInstance2 = CommitResponse.getDefaultInstance();
                                    methodBuilder.responseMarshaller = new marshal.ProtoMarshallers.Marshaller<>(defaultInstance2);
                                    rpc.RpcMethod built = methodBuilder.build();
                                    stubs.FirestoreStubs.commitMethod = built;
                                    method = built;
                                }
                            }
                        }
                        final CommitRequest request = requestBuilder.build();
                        callProvider.getClass();
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                        channel.ChannelHolder channelHolder = callProvider.d_3;
                        // The call starts only after the channel task completes on the queue's
                        // executor; the listener added here receives the call provider, the
                        // completion source, the request and the value 2.
                        channelHolder.channelTask.continueWithTask(channelHolder.queue.executor, new CallbackAdapter2(8, channelHolder, method))
                                .addOnCompleteListener(callProvider.a.executor,
                                        new androidx.media3.exoplayer.analytics.n0(callProvider, taskCompletionSource, request, 2));
                        // The completion source's task is continued on the datastore's executor
                        // and then on the shared executor, and the resulting task becomes the
                        // commit outcome.
                        commitTask = taskCompletionSource.getTask().continueWith(datastore.b.executor, new TaggedDispatcher(datastore, 14)).continueWithTask(support.TaskExecutors.shared, new MultiFunctionHandler(22));
                    }
                    // Whether the commit failed early or was sent, its outcome is delivered on the
                    // transaction's queue executor together with the original read task.
                    commitTask.addOnCompleteListener(transaction.queue.executor, new androidx.media3.exoplayer.analytics.m_2(17, transaction, task));
                }
                break;
        }
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        UnityAdsMediationAdapter.a(
                (UnityAdsMediationAdapter) firstArg,
                (MaxSignalCollectionListener) secondArg,
                token);
    }
}
