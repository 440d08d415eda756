/*
 * Runs one of eleven deferred actions as a Runnable, each using up to three stored arguments.
 * Kinds 0 and 2 to 9 forward the arguments to a static helper. Kind 1 stores a custom key and
 * value on a crash reporter. The default kind passes a callback and a registry entry to a
 * dispatcher's executor.
 */
package androidx.webkit.internal;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;
import androidx.work.impl.constraints.trackers.a_2;

import com.appsflyer.internal.AFd1ySDK;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.yandex.mobile.ads.impl.fi_2;
import com.yandex.mobile.ads.impl.i22;
import com.yandex.mobile.ads.impl.mw0;
import com.yandex.mobile.ads.impl.s6_2;

import crashlytics.CrashReporter;
import crashlytics.ExceptionHandler;

import dispatch.CallbackRegistry$Entry;
import dispatch.Dispatcher;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;

/** Runnable whose task is selected by {@link #b}; {@link #c}, {@link #d} and {@link #e} are its arguments. */
public final class s_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The kind comes last in the parameter list. Callers must pass target, first and second in the
     * types and positions the chosen case casts them to.
     */
    public s_2(Object target, Object first, Object second, int kind) {
        this.b = kind;
        this.c = target;
        this.d = first;
        this.e = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case applies its own casts to c, d and e. A kind paired with arguments of the wrong
        // type fails with ClassCastException when run, not when constructed.
        switch (this.b) {
            case 0:
                WebViewRenderProcessImpl renderProcess = (WebViewRenderProcessImpl) this.e;
                // The helper receives client, view and render process, taken from c, d and e in
                // that order.
                WebViewRenderProcessClientAdapter.b((WebViewRenderProcessClient) this.c, (WebView) this.d, renderProcess);
                break;
            case 1:
                String key = (String) this.d;
                String value = (String) this.e;
                CrashReporter crashReporter = ((ExceptionHandler) this.c).crashReporter;
                try {
                    crashReporter.userMetadata.customKeys.setKey(key, value);
                } catch (IllegalArgumentException exception) {
                    // A null context counts as not debuggable, so in that case the exception is
                    // only logged.
                    Context context = crashReporter.context;
                    // Debuggable apps get the exception; others only log it.
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw exception;
                    }
                    // Whatever the reason setKey rejected the pair, the key and value are dropped
                    // after this log line, and run returns normally.
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                }
                break;
            case 2:
                AFd1ySDK.a((AFd1ySDK) this.c, (Throwable) this.d, (String) this.e);
                break;
            case 3:
                LoadOperationState.b((LoadOperationState) this.c, (UnityAds.UnityAdsLoadError) this.d, (String) this.e);
                break;
            case 4:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) this.c, (DownloadRequest) this.d, (AssetDownloadListener.DownloadError) this.e);
                break;
            case 5:
                fi_2.c((fi_2) this.c, (s6_2) this.d, (i22) this.e);
                break;
            case 6:
                mw0.e((mw0) this.c, (String) this.d, (Throwable) this.e);
                break;
            case 7:
                // Here the roles are swapped: d holds the plugin and c holds the map, unlike the
                // target-first order used in the other cases.
                FlutterFirebaseAnalyticsPlugin.a((FlutterFirebaseAnalyticsPlugin) this.d, (Map) this.c, (TaskCompletionSource) this.e);
                break;
            case 8:
                FlutterFirebaseFirestorePlugin.q((GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest) this.c, (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.d, (GeneratedAndroidFirebaseFirestore.Result) this.e);
                break;
            case 9:
                WebViewClientProxyApi.WebViewClientCompatImpl.h((WebViewClientProxyApi.WebViewClientCompatImpl) this.c, (WebView) this.d, (String) this.e);
                break;
            default:
                Dispatcher dispatcher = (Dispatcher) this.c;
                CallbackRegistry$Entry entry = (CallbackRegistry$Entry) this.e;
                // The callback does not run on this thread. It is wrapped with its registry entry
                // in an a_2 built with 29 and handed to the dispatcher's executor, which decides
                // when and where it runs.
                dispatcher.executor.execute(new a_2(29, (Runnable) this.d, entry));
                break;
        }
    }
}
