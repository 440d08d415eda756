/*
 * Defers one of many unrelated callbacks to a later run: the constructor captures a selector b and
 * two objects, and run casts the objects to the types the chosen case expects and forwards them to
 * a static helper or an instance method. Each case returns right after its single dispatch, and a
 * selector outside 0 to 25 falls to the default branch. The casts are not checked until run, so a
 * mismatched pair passed to the constructor fails with a ClassCastException only when the task
 * executes.
 */
package androidx.media3.exoplayer.audio;

import android.net.Uri;
import android.widget.ImageView;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import billing.RequestDetails;

import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.q_2;
import com.inmobi.media.C0;
import com.inmobi.media.tc_2;
import com.ironsource.La;
import com.ironsource.adapters.mintegral.MintegralAdapter;
import com.ironsource.sdk.controller.v_2;
import com.mbridge.msdk.out.MBBannerView;
import com.ogury.ad.internal.h1_2;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.unity3d.mediation.LevelPlayAdError;

import concurrency.GuardedExecutor;

import errors.AdErrorWrapper;

import events.AdEvent2;
import events.AdEventListener;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import tasks.BackfillTask;

/** Runs one of several callbacks, selected by {@link #b}, with two captured values. */
public final class c implements Runnable {
    /**
     * Chooses the case in run and is fixed at construction.
     */
    public final int b;
    /**
     * Holds the constructor's first object, and c holds the second.
     */
    public final Object d;
    public final Object c;

    public c(int i, Object first, Object second) {
        this.b = i;
        this.d = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.d, (DecoderCounters) this.c);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.e((VideoRendererEventListener.EventDispatcher) this.d, (DecoderCounters) this.c);
                return;
            case 2:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.d, (ArrayList) this.c);
                return;
            case 3:
                ApsAdViewWebBridge.a((ApsAdViewWebBridge) this.d, (String) this.c);
                return;
            case 4:
                l2_2.n((AppLovinNativeAdEventListener) this.d, (AppLovinNativeAd) this.c);
                return;
            case 5:
                MaxFullscreenAdImpl.h((MaxFullscreenAdImpl) this.d, (String) this.c);
                return;
            case 6:
                // Here the second captured object comes first: the Uri in c precedes the ImageView
                // in d.
                ImageViewUtils.c((Uri) this.c, (ImageView) this.d);
                return;
            case 7:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.d, (AppLovinAd) this.c);
                return;
            case 8:
                OnDeviceProcessingManager.a((String) this.d, (AppEvent) this.c);
                return;
            case 9:
                q_2 provider = (q_2) this.d;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.c;
                // Completes the task with the provider's value, or fails it with the exception d()
                // throws, so that exception reaches the task's listeners instead of the thread
                // running this task.
                try {
                    completionSource.setResult(provider.d());
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
            case 10:
                // The order is reversed here as well: the object in c is passed first and the
                // error in d second.
                La.j((La) this.c, (LevelPlayAdError) this.d);
                return;
            case 11:
                MintegralAdapter.l((MBBannerView) this.d, (MintegralAdapter) this.c);
                return;
            case 12:
                v_2.r_2.b((v_2.r_2) this.d, (String) this.c);
                return;
            case 13:
                Threads.c((Runnable) this.d, (AtomicBoolean) this.c);
                return;
            case 14:
                EventListenerNotifications.n((EventListenerNotifications) this.d, (Consumer) this.c);
                return;
            case 15:
                ((handlers.EventHandler) this.d).handle((di.Events.Event) this.c);
                return;
            case 16:
                GuardedExecutor executor = (GuardedExecutor) this.d;
                // getClass forces a NullPointerException here if no executor was captured, before
                // the wrapped task can run and before any permit is released.
                executor.getClass();
                try {
                    ((Runnable) this.c).run();
                } finally {
                    // The permit is given back once the wrapped task finishes, normally or not.
                    executor.semaphore.release();
                }
                return;
            case 17:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.d, (DrmSessionEventListener) this.c);
                return;
            case 18:
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.d((io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.d, (io.bidmachine.media3.exoplayer.DecoderCounters) this.c);
                return;
            case 19:
                FirebaseRemoteConfigPlugin.a((FirebaseRemoteConfigPlugin) this.d, (TaskCompletionSource) this.c);
                return;
            case 20:
                FlutterFirebaseFirestorePlugin.r((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.d, (GeneratedAndroidFirebaseFirestore.Result) this.c);
                return;
            // Reads the network type from the wrapper in d and hands it to the backfill task in c.
            case 21:
                ((BackfillTask) this.c).onNetworkTypeChanged(((AdErrorWrapper) this.d).getNetworkType());
                return;
            case 22:
                C0.a((C0) this.d, (JSONObject) this.c);
                return;
            case 23:
                tc_2.a((tc_2) this.d, (String) this.c);
                return;
            case 24:
                billing.RequestTracker tracker = (billing.RequestTracker) this.d;
                billing.Request request = (billing.Request) this.c;
                // The whole update runs under the tracker's lock, so pending, completed and the id
                // map change together and dispatch sees them in one state.
                synchronized (tracker) {
                    // Copies the completed set before this request is added, so the loop below
                    // re-dispatches only requests that had completed earlier; with completed {A}
                    // and request B, dispatch runs for B, then A.
                    HashSet previouslyCompleted = new HashSet(tracker.completed);
                    tracker.pending.remove(request);
                    tracker.completed.add(request);
                    RequestDetails details = request.details;
                    com.android.billingclient.api.b client = details == null ? null : details.client;
                    // A missing details object or client counts as not connected.
                    boolean connected = client != null && ((billing.ConnectionState) client.b).isConnected();
                    RequestDetails currentDetails = request.details;
                    // Only requests whose client is no longer connected are dropped from the id lookup.
                    if (!connected) {
                        if ((currentDetails == null ? null : currentDetails.getId()) != null) {
                            tracker.requestsById.remove(request.details == null ? null : request.details.getId());
                        }
                    }
                    // The finished request is dispatched first, then each earlier one in the
                    // iteration order of the HashSet copy.
                    tracker.dispatch(request);
                    Iterator it = previouslyCompleted.iterator();
                    while (it.hasNext()) {
                        tracker.dispatch((billing.Request) it.next());
                    }
                    return;
                }
            // Registers the listener in c before calling it once with null arguments, so it is
            // already in the list when that first call runs.
            case 25:
                ((AdEvent2) this.d).registry.listeners.add((AdEventListener) this.c);
                ((AdEventListener) this.c).onEvent(null, null);
                return;
            // Any other selector value, including negatives, lands here.
            default:
                h1_2.a((h1_2) this.d, (Function0) this.c);
                return;
        }
    }
}
