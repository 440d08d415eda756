/*
 * One object implements many unrelated callback interfaces, and each override casts the stored
 * target to the type that callback needs and forwards the call to it. Where one interface method
 * serves several callers, kind picks the branch: this applies to apply, invoke, onComplete,
 * onDatabaseReset and onMessage, while every other method ignores kind. Three methods hold real
 * logic. sendCctRequest uploads a gzipped JSON payload over HTTP and maps the outcome to a status,
 * an optional redirect URL and a wait time. onAnalyticsAvailable registers an analytics listener
 * and hands queued breadcrumb handlers to a new dispatcher. then converts a registration reply
 * Bundle into a string or an IOException.
 */
package app.ads.bidding

import adcallbacks.AdCallback
import analytics.WorkResult
import android.app.Application
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.arch.core.util.Function
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import breadcrumbs.BreadcrumbHandler
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.ads.mediation.amazon.AmazonBidSignalCollector
import com.google.android.exoplayer2.j
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.u_2
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.encoders.EncodingException
import com.renlarix.sdk.ad.rendering.ExtendedController
import com.renlarix.sdk.mraid.MraidAdRenderer
import crash.AnalyticsDeferredProxy
import crash.AnalyticsListener
import crashevents.BlockingLogger
import crashevents.BreadcrumbDispatcher
import crashevents.TimedLogger
import crashlog.Logger
import deferred.DeferredValue
import deferred.ValueProvider
import encoding.JsonObjectWriter
import functions.Condition
import functions.Transform
import guru.core.analytics.impl.AnalyticsWorker
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseTotpMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.firestore.`GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`
import logging.Logging
import measurement.Connector
import model.LogResponse
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs
import playerutil.Flags
import playerutil.Listeners
import predicates.Check
import scheduling.UploadTask
import sync.Guard
import transport.TransportBackend
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Single callback object for many interfaces; each call is routed to the wrapped [target],
 * and where one interface serves several callers, [kind] selects the branch.
 */
class CallbackAdapter(target: Any?, kind: Int) : AmazonBidSignalCollector.c, ListenerSet.Event<Any?>, Function<Any?, Any?>,
    DaemonRequest.Callback, Continuation<Any?, Any?>, ExtendedController.AdCloseListener, OnDatabaseResetListener,
    LazyValue<Any?>, io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, ExtractorsFactory,
    KeyEventChannel.EventResponseHandler, OnCompleteListener<Any?>, BasicMessageChannel.MessageHandler<Any?>,
    FunctionWithThrowable<Any?, Any?>, Guard.Section, Listeners.FinishedEvent, Listeners.ListenerEvent,
    DeferredValue.Handler, OnFailureListener, Condition, Transform {
    /**
     * Consulted only by apply, invoke, onComplete, onDatabaseReset and onMessage; for each of them
     * the default branch catches every value not listed, so a wrong kind leads to a cast failure
     * rather than a skipped call.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Every method casts this to a different type, so one instance is usable only through the
     * interface its creator intended.
     */
    @JvmField
    val target: Any? = target

    /**
     * Forwards the collected signal unchanged to the SignalCallbacks target as a success.
     */
    override fun a(signal: String?) {
        (target as SignalCallbacks).onSuccess(signal)
    }

    override fun apply(obj: Any?): Any? {
        when (kind) {
            // Kinds 2 and 3 pass the same AdCallback target and v4_2 argument to two different
            // handlers.
            2 -> return com.applovin.impl.sdk.ad.b.z(target as AdCallback, obj as v4_2)
            3 -> return AppLovinNativeAdImpl.v(target as AdCallback, obj as v4_2)
            // Kind 19 passes target both as the r_2 receiver and, together with the argument cast
            // to LocationManager, to the static helper.
            19 -> return r_2.a(target as r_2, obj as LocationManager)
            else -> {
                val mapper = target as AnalyticsWorker.Mapper
                // Every kind other than 2, 3 and 19 lands here; a mapper result that is not a
                // WorkResult makes the cast throw.
                return mapper.invoke(obj) as WorkResult
            }
        }
    }

    override fun forwardEvents(obj: Any?, flags: Flags) {
        // Here the argument is the listener and target is the player, the reverse of the roles
        // used in invoke.
        val listener = obj as u_2.c
        val player = target as j
        listener.onEvents(player.f, u_2.b(flags))
    }

    /**
     * Posts the gzipped JSON payload. Write failures map to 500 (no connection) or 400 (encoding);
     * redirects carry the new location and a 200 carries the server's wait time.
     */
    @Throws(IOException::class)
    fun sendCctRequest(obj: Any?): TransportBackend.Response {
        val request = obj as TransportBackend.Request
        val backend = target as TransportBackend
        val url = request.url
        val tag = Logging.tagFor("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed automatically, so that a 301, 302 or 307 returns to the
        // caller with its Location, as handled below.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The key header is sent only when the request carries one; otherwise the request goes out
        // without it.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection stream, which
            // writes the gzip trailer before the body ends.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val payload = request.payload
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config
                    val objectWriter = JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
                    objectWriter.add(payload)
                    objectWriter.finish()
                    // Flushing pushes buffered JSON text into the gzip stream before that stream
                    // is closed; without it the tail of the payload would be lost.
                    objectWriter.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.logFailure("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.logFailure("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.Response(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.logFailure("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            Logging.logFailure("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.Response(400, null, 0L)
        }
        // Only the write above is guarded; an IOException from reading the status or body
        // propagates to the caller, as declared by @Throws.
        val responseCode = connection.getResponseCode()
        val statusTag = Logging.tagFor("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        Logging.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Example: a 307 whose Location is set returns (307, that URL, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return TransportBackend.Response(responseCode, URL(connection.getHeaderField("Location")), 0L)
        }
        // Any other non-200 code, such as 404 or 308, returns (code, null, 0) without reading the
        // body.
        if (responseCode != 200) {
            return TransportBackend.Response(responseCode, null, 0L)
        }
        connection.getInputStream().use { inputStream ->
            val decodedStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            decodedStream.use { stream ->
                return TransportBackend.Response(responseCode, null, LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).waitMillis)
            }
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return FragmentedMp4Extractor.a(target as SubtitleParser.Factory)
    }

    override fun onAnalyticsAvailable(provider: ValueProvider) {
        val proxy = target as AnalyticsDeferredProxy
        val logger = Logger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as Connector
        val blockingLogger = BlockingLogger(connector)
        val listener = AnalyticsListener()
        // Registration tries the "clx" origin first and falls back to "crash"; a null handle means
        // registration under that origin failed.
        var handle = connector.registerListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.registerListener("crash", listener)
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }
        // If both origins fail, nothing is wired: the listener and the proxy keep their previous
        // dispatcher and logger.
        if (handle == null) {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
            return
        }
        logger.debug("Registered Firebase Analytics listener.")
        val dispatcher = BreadcrumbDispatcher()
        val timedLogger = TimedLogger(blockingLogger, TimeUnit.MILLISECONDS)
        // Holding the proxy's monitor means the pending handlers are moved and the new dispatcher
        // and logger are published as one step for any other code that locks the proxy.
        synchronized(proxy) {
            // Handlers queued before analytics became available are registered first, so none of
            // them is dropped when the dispatcher goes live.
            for (handler in proxy.pendingHandlers as ArrayList<BreadcrumbHandler>) {
                dispatcher.register(handler)
            }
            // The listener and the proxy get the same dispatcher and logger instances, so events
            // from either side reach the same handlers.
            listener.dispatcher = dispatcher
            listener.logger = timedLogger
            proxy.dispatcher = dispatcher
            proxy.logger = timedLogger
        }
    }

    override fun execute(): Any? {
        (target as UploadTask).metricsStore.reset()
        // Returns null only because the interface expects a value.
        return null
    }

    override fun experimentalSetTextTrackTranscodingEnabled(z: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, z)
    }

    override fun get(): Any? {
        return VisibilityTrackerImpl.b(target as View)
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            // Kinds 1 and 10 perform the same listener notification, for two separate player class
            // hierarchies.
            1 -> SimpleBasePlayer.g0(target as SimpleBasePlayer.State, obj as Player.Listener)
            10 -> io.bidmachine.media3.common.SimpleBasePlayer.T(target as io.bidmachine.media3.common.SimpleBasePlayer.State, obj as io.bidmachine.media3.common.Player.Listener)
            else -> (obj as u_2.c).onMetadata(target as Metadata)
        }
    }

    override fun onAdClosed() {
        MraidAdRenderer.d(target as MraidAdRenderer)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 13 reports completion to a VoidResult; every other kind expects a Result
            // target.
            13 -> FlutterFirebaseAuthPlugin.h(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
            else -> FlutterFirebaseTotpMultiFactor.a(target as GeneratedAndroidFirebaseAuth.Result, task)
        }
    }

    override fun onCompleted(response: GraphResponse?) {
        ContextSwitchDialog.a(target as ContextSwitchDialog, response)
    }

    override fun onDatabaseReset() {
        when (kind) {
            // Kind 7 clears the session impression preferences; every other kind hands the
            // Application target to HyBid.
            7 -> (target as SessionImpressionPrefs).nukePrefs()
            else -> HyBid.c(target as Application)
        }
    }

    override fun onFailure(e: Exception) {
        (target as TaskCompletionSource<Any?>).setException(e)
    }

    override fun onFrameworkResponse(z: Boolean) {
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback, z)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            15 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.i(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            16 -> `GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`.b(target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply)
            else -> `GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`.x(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, factory)
    }

    override fun test(obj: Any?): Boolean {
        val check = target as Check
        // The cast throws if the check returns null or a non-Boolean value.
        return check.invoke(obj) as Boolean
    }

    override fun then(task: Task<Any?>): Any? {
        // Passing IOException makes a task that failed with an IOException rethrow it here
        // directly; a missing bundle is then reported as SERVICE_NOT_AVAILABLE.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Precedence is registration_id, then unregistered, then error: a bundle holding both
        // registration_id and error returns the id.
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        // The error value "RST" gets its own INSTANCE_ID_RESET message, and any other error string
        // becomes the exception message as it is.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // Reached only when none of the three keys is present; the throwable is logged to record
        // the calling stack.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, responseHeaders)
    }
}
