/*
 * Adapts one object to many callback interfaces. Each override casts target to the type that
 * callback expects and forwards its arguments, so target must be paired with the right kind or the
 * cast throws ClassCastException. Where several uses share one interface, kind picks the handler,
 * and any unmatched kind falls to the else branch. Most overrides are one-line hand-offs; get()
 * for kind 0 runs an index backfill loop, and then() turns a commit response into per-write
 * results. No state is kept beyond the two constructor fields.
 */
package app.dispatch

import android.net.Uri
import android.os.Build
import android.util.Pair
import android.view.View
import android.webkit.WebView

import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairRule
import androidx.window.extensions.core.util.function.Predicate

import com.applovin.impl.b7_2
import com.applovin.impl.v4_2
import com.google.ads.mediation.moloco.MolocoMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firestore.v1.CommitResponse
import com.ironsource.adapters.moloco.MolocoAdapter
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.internal.Callback
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import io.bidmachine.AdRequest
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi
import io.flutter.plugins.firebase.firestore.`GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`
import io.flutter.plugins.inapppurchase.Messages.InAppPurchaseApi
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel

import java.util.concurrent.BlockingQueue

import model.DocumentKey
import model.DocumentRecord
import model.IndexOffset
import model.Offsets
import mutation.IndexCandidate
import mutation.PatchCandidate
import util.IndexLog
import util.ValueSupplier

/**
 * Shared callback implementation: every callback forwards to [target],
 * and [kind] selects the handler where one callback serves several uses.
 */
class TaggedDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ValueSupplier,
    ListenerSet.Event<Any?>,
    Consumer<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    OnCompleteListener<Any?>,
    com.applovin.impl.sdk.c.b,
    WebViewCompat.WebViewStartUpCallback,
    OnApplyWindowInsetsListener,
    Predicate<Any>,
    NonNullConsumer<Any?>,
    Function<Any?, Any?>,
    LazyValue,
    WebViewCompat.WebMessageListener,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    Callback,
    Continuation<Any?, Any?>,
    MolocoBidTokenListener,
    MolocoInitializationListener,
    com.yandex.div.internal.widget.tabs.b.f_2 {
    override fun a(api: com.applovin.impl.sdk.c.a_2) =
        com.applovin.impl.sdk.d.b(target as com.applovin.impl.sdk.d, api)

    /**
     * Kind 4 passes decoded cues to the extractor held in target. Any other kind treats target as
     * a BlockingQueue and calls add, which throws IllegalStateException if a bounded queue is
     * full.
     */
    override fun accept(value: Any?) {
        when (kind) {
            4 -> SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming?)
            else -> (target as BlockingQueue<Any?>).add(value as VastResult?)
        }
    }

    /**
     * Kind 7 and every other kind each pass target and the v4_2 argument to a static helper and
     * return its result.
     */
    override fun apply(
        adSpec: Any?,
    ): Any? = when (kind) {
        7 -> b7_2.n1(target as b7_2, adSpec as v4_2)
        else -> com.applovin.impl.sdk.ad.b.a(target as com.applovin.impl.sdk.ad.b, adSpec as v4_2)
    }

    override fun call(ec: Any?) =
        RenlaRixInterstitialAd.e(target as RenlaRixInterstitialAd, ec as String?)

    /**
     * Kind 0 backfills index entries and returns how many documents it processed. Kind 19 and the
     * default need nothing beyond target.
     */
    override fun get(): Any? =
        when (kind) {
            // Backfills index entries one collection group at a time until the batch size is used up.
            0 ->
                with(target as BackfillTask) {
                    // Inside this block, target names the pipeline's ListenTarget and shadows the
                    // field. The same queue is read again inside the loop.
                    val pipeline = pipeline
                    val target = pipeline.c as ListenTarget
                    val collectionQueue = target.collectionQueue
                    val processedCollections: MutableSet<String> = HashSet()
                    // pathCount is the remaining budget. It can go negative when the last group
                    // updates more than remains, so the result can exceed batchSize: batchSize 50
                    // with groups updating 30 and then 25 returns 55.
                    var pathCount = batchSize
                    val originalPathCount = pathCount
                    while (pathCount > 0) {
                        val collectionGroup: String? = collectionQueue.nextCollectionGroup()
                        // A null group means the queue is exhausted, and a repeat means it has
                        // cycled back. Either way the loop ends, so each group is processed at
                        // most once per call.
                        if (collectionGroup == null || processedCollections.contains(collectionGroup)) {
                            break
                        }
                        IndexLog.log("IndexBackfiller", "Processing collection: %s", collectionGroup)

                        val collectionQueue1 = (pipeline.c as ListenTarget).collectionQueue

                        val event = (documentsPipeline.c as ListenTarget)
                        val indexBackfillSource = event.indexBackfillSource

                        // The stored offset marks where the previous pass stopped for this group.
                        // The cache read resumes after it and returns at most pathCount documents.
                        val offset: IndexOffset = collectionQueue1.getOffset(collectionGroup)
                        var docsToUpdate = indexBackfillSource.documentCache.getAll(collectionGroup, offset, pathCount)

                        var potentialDocs: MutableMap<DocumentKey, IndexCandidate> = mutableMapOf<DocumentKey, IndexCandidate>()
                        // Candidates only fill the budget left after cached documents. With
                        // pathCount 50 and 30 documents read, at most 20 candidates are requested,
                        // starting after the offset's largest batch ID.
                        if (pathCount - docsToUpdate.size > 0) {
                            potentialDocs = indexBackfillSource.candidateCache.getCandidates(
                                offset.largestBatchId,
                                pathCount - docsToUpdate.size,
                                collectionGroup,
                            )
                        }

                        // This stays -1 when there are no candidates. The max with the stored
                        // batch ID below then leaves that ID unchanged.
                        var largestBatchId: Int = -1
                        for (candidate: IndexCandidate in potentialDocs.values) {
                            // A document already read from the cache wins over a candidate with
                            // the same key.
                            if (!docsToUpdate.containsKey(candidate.getEntry().key)) {
                                docsToUpdate[candidate.getEntry().key] =
                                    if (candidate.getEntry() is PatchCandidate) {
                                        indexBackfillSource.documentCache.get(candidate.getEntry().key)
                                    } else {
                                        DocumentRecord.forKey(candidate.getEntry().key)
                                    }
                            }
                            // Every candidate counts toward the batch ID, including those whose
                            // document was already present.
                            largestBatchId = Math.max(largestBatchId, candidate.getBatchId())
                        }
                        // populateCandidates runs before computeViews. computeViews then receives
                        // the merged documents, the candidates and an empty set.
                        indexBackfillSource.populateCandidates(docsToUpdate.keys, potentialDocs)
                        val paths = indexBackfillSource.computeViews(docsToUpdate, potentialDocs, emptySet())
                        val updateResult = IndexUpdateResult.of(largestBatchId, paths)

                        val updatedDocuments = updateResult.documents
                        // Index entries are written before the offset is advanced.
                        collectionQueue1.updateIndexEntries(updatedDocuments)

                        // Starting from the old offset means the offset never moves backward. Only
                        // a document whose offset compares greater replaces it.
                        var recency = offset
                        for (entry in updatedDocuments) {
                            val newIndexOffset = Offsets.OffsetDecoder.fromDocument(entry.value)
                            if (newIndexOffset.compareTo(recency) > 0) {
                                recency = newIndexOffset
                            }
                        }
                        // Read time and key come from the newest offset found. The batch ID is the
                        // larger of the candidates' and the stored one, e.g. max(-1, 12) = 12 when
                        // no candidate was seen.
                        val newOffset =
                            IndexOffset(
                                recency.readTime,
                                recency.documentKey,
                                Math.max(updateResult.batchId, offset.largestBatchId),
                            )
                        IndexLog.log("IndexBackfiller", "Updating offset: %s", newOffset)

                        collectionQueue1.updateOffset(collectionGroup, newOffset)

                        // Only updated documents count against the budget. A group that yields
                        // nothing leaves pathCount unchanged, and the loop goes on to the next
                        // group.
                        pathCount -= updatedDocuments.size()
                        processedCollections.add(collectionGroup)
                    }
                    originalPathCount - pathCount
                }
            19 -> AdRequest.b(target as BMError)
            else -> AdaptiveRenderingParamsKt.h(target as Rendering.Orientation)
        }

    /**
     * Each branch hands the listener, together with the state or event time held in target, to a
     * static helper. Kind 1 and the default use separate player types with their own listener
     * interfaces.
     */
    override fun invoke(on: Any?) {
        when (kind) {
            1 -> SimpleBasePlayer.R(target as SimpleBasePlayer.State, on as Player.Listener)
            2 -> DefaultAnalyticsCollector.H(target as AnalyticsListener.EventTime, on as AnalyticsListener)
            else -> io.bidmachine.media3.common.SimpleBasePlayer.B(target as io.bidmachine.media3.common.SimpleBasePlayer.State, on as io.bidmachine.media3.common.Player.Listener)
        }
    }

    /**
     * Pads by system bars plus cutout when the API is above 30 and the bars are not
     * swipe-transient; otherwise it pads by the cutout alone. Only in the first case must target
     * be a WindowInsetsControllerCompat.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val innerInsets =
            insets.getInsets(
                if (Build.VERSION.SDK_INT > 30 &&
                    (target as WindowInsetsControllerCompat).systemBarsBehavior != WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                ) {
                    WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
                } else {
                    WindowInsetsCompat.Type.displayCutout()
                },
            )
        v.setPadding(
            innerInsets.left,
            innerInsets.top,
            innerInsets.right,
            innerInsets.bottom,
        )
        // Consuming the insets keeps child views from applying them a second time.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * A non-null error is reported as a failure to the SignalCallbacks in target, built from the
     * error's code and description. Otherwise the token is reported as success. Because the let
     * block returns Unit, the run branch executes only when error is null.
     */
    override fun onBidTokenResult(
        token: String,
        error: MolocoAdError.ErrorType?,
    ) = with(MolocoMediationAdapter.Companion) {
        val signalCallbacks = target as SignalCallbacks
        error?.let {
            signalCallbacks.onFailure(AdError(it.errorCode, it.description, "com.moloco.sdk"))
        } ?: run {
            signalCallbacks.onSuccess(token)
        }
    }

    /**
     * Kind 10 completes target's b with null through trySetResult and ignores the task. Other
     * kinds pass the task and the result callback in target to a static helper.
     */
    override fun onComplete(result: Task<Any?>) {
        when (kind) {
            10 -> {
                (target as com.google.firebase.messaging.k0_2.a_2).b.trySetResult(null)
            }

            else -> FlutterFirebaseAuthPlugin.n(target as GeneratedAndroidFirebaseAuth.VoidResult, result as Task<Void?>)
        }
    }

    /**
     * Kinds 23 to 28 and the default each route a channel message and its reply to the static
     * handler for one host API. The type of target must match the kind.
     */
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    ): Unit =
        when (kind) {
            23 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.d(target as FirebaseAuthHostApi, message, reply)
            24 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.g(target as FirebaseAuthUserHostApi, message, reply)
            25 -> `GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`.n(target as FirebaseFirestoreHostApi, message, reply)
            26 -> `Messages$InAppPurchaseApi$_CC`.j(target as InAppPurchaseApi, message, reply)
            27 -> io.flutter.plugins.pathprovider.a_2.h(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            28 -> PigeonApiCookieManager.Companion.d(target as PigeonApiCookieManager, message, reply)
            else -> PigeonApiJavaScriptChannel.Companion.a(target as PigeonApiJavaScriptChannel, message, reply)
        }

    override fun onMolocoInitializationStatus(status: MolocoInitStatus) =
        MolocoAdapter.e(target as MolocoAdapter, status)

    /**
     * Hands every argument, unchanged, to the bridge interface held in target.
     */
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy,
    ) = (target as WebViewBridgeInterface).onHandleCallback(
        view,
        message,
        sourceOrigin,
        isMainFrame,
        replyProxy,
    )

    override fun onSuccess(result: WebViewStartUpResult) =
        WebViewCompat.c(target as WebViewCompat.WebViewStartUpCallback, result)

    /**
     * The argument must be an android.util.Pair. It is tested against the split-pair rule in
     * target.
     */
    override fun test(t: Any) = EmbeddingAdapter.a(target as SplitPairRule, t as Pair<*, *>)

    /**
     * On success, the commit time is converted once and shared by every write result. This gives
     * one converted entry per write, in response order.
     */
    override fun then(task: Task<Any?>): Any? =
        with(target as com.google.firebase.firestore.remote.e) {
            if (task.isSuccessful()) {
                val response = task.getResult() as CommitResponse

                val commitTime = com.google.firebase.firestore.remote.h.f(response.getCommitTime())
                val mutationResults = ArrayList<Any?>(response.getWriteResultsCount())
                for (i in 0..<response.getWriteResultsCount()) {
                    mutationResults.add(com.google.firebase.firestore.remote.h.d(response.getWriteResults(i), commitTime))
                }
                mutationResults
            } else {
                // A failed task is always rethrown. An UNAUTHENTICATED Firestore error first calls
                // N on c.b_3 and M on c.c.
                if (task.getException() is FirebaseFirestoreException) {
                    val code = (task.getException() as FirebaseFirestoreException).b
                    if (code === FirebaseFirestoreException.a_2.UNAUTHENTICATED) {
                        c.b_3.N()
                        c.c.M()
                    }
                }
                // The !! throws NullPointerException if the failed task carries no exception.
                throw task.getException()!!
            }
        }

    /**
     * Converts a time in microseconds to a sample number, using the FLAC stream metadata in
     * target.
     */
    override fun timeUsToTargetTime(p0: Long) =
        (target as FlacStreamMetadata).getSampleNumber(p0)

    /**
     * Returns target itself, cast to an ArrayList.
     */
    override fun a() = target as ArrayList<Any?>
}
