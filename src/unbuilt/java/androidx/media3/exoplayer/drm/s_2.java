/*
 * Defers one of several calls that need three captured objects: the constructor stores them as c,
 * d and e in argument order, and run casts them to the types the case selected by b expects. Most
 * cases pass them straight to a static helper, sometimes in another order. Case 7 builds a source
 * chain and waits on it, and case 8 sets the window brightness of an activity. Selectors other
 * than 0 to 8 use the default branch.
 */
package androidx.media3.exoplayer.drm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.media3.common.a0_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.jd_2;
import com.ironsource.adapters.verve.banner.VerveBannerAdListener;
import com.ironsource.adapters.verve.banner.VerveBannerAdapter;
import com.yandex.mobile.ads.impl.bg_2;
import com.yandex.mobile.ads.impl.jw;
import com.yandex.mobile.ads.impl.w80;

import app.dispatch2.ExtractorDispatcher;

import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.LinkedHashMap;

import license.LicenseResult;

import net.pubnative.lite.sdk.views.HyBidAdView;

import observers.BlockingWaiter;

import operators.CallbackSource;
import operators.MappedSource;

import guru.platform.PlatformDataPlugin;

import reactive.ValueSource;

import remoteconfig.ConfigChange;

import requests.RequestFactory;

import service.ServiceHolder;

/** Runs one of several callbacks, selected by {@link #b}, with three captured values. */
public final class s_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    public s_2(Object first, Object second, Object third, int i) {
        this.b = i;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                // The session in e goes first, ahead of the helper in c and the license result in
                // d.
                OfflineLicenseHelper.e((DrmSession) this.e, (OfflineLicenseHelper) this.c, (LicenseResult) this.d);
                return;
            case 1:
                bg_2.a_2.b((bg_2.a_2) this.c, (w80) this.d, (jw) this.e);
                return;
            case 2:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.c, (MediaSourceEventListener) this.d, (MediaLoadData) this.e);
                return;
            case 3:
                FirebaseRemoteConfigPlugin.c((FirebaseRemoteConfigPlugin) this.c, (ConfigChange) this.d, (TaskCompletionSource) this.e);
                return;
            case 4:
                FlutterFirebaseFirestorePlugin.b((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.c, (GeneratedAndroidFirebaseFirestore.PersistenceCacheIndexManagerRequest) this.d, (GeneratedAndroidFirebaseFirestore.Result) this.e);
                return;
            case 5:
                WebViewClientProxyApi.WebViewClientCompatImpl.m((WebViewClientProxyApi.WebViewClientCompatImpl) this.c, (WebView) this.d, (String) this.e);
                return;
            case 6:
                VerveBannerAdapter.b((HyBidAdView) this.c, (String) this.d, (VerveBannerAdListener) this.e);
                return;
            case 7:
                // Obtains the factory from the holder in c and creates a source for the map in d;
                // the factory is read through getValue on each run.
                ValueSource source = ((RequestFactory) ((ServiceHolder) this.c).requestFactory.getValue()).create((LinkedHashMap) this.d);
                ExtractorDispatcher extractorDispatcher = new ExtractorDispatcher(16);
                // getClass fails fast with a NullPointerException if the factory returned null,
                // before any wrapper is built.
                source.getClass();
                MappedSource mappedSource = new MappedSource(source, extractorDispatcher);
                // The completion source in e is wrapped for the callback stage that follows the
                // mapping stage.
                com.renlarix.sdk.mraid.c completionCallback = new com.renlarix.sdk.mraid.c((TaskCompletionSource) this.e, 1);
                a0_2 callbackAdapter = new a0_2(completionCallback, 23);
                ValueSource callbackSource = new CallbackSource(mappedSource, callbackAdapter);
                BlockingWaiter waiter = new BlockingWaiter(1);
                // Subscribes the waiter to the outermost source, so it observes the chain built
                // above: mapped first, then passed through the callback adapter.
                callbackSource.subscribe(waiter);
                // Blocks the current thread until the source has delivered its result.
                waiter.await();
                return;
            case 8:
                // Same steps as SetBrightnessTask, except that the activity is read from the
                // plugin's activity field instead of getActivity(); the default of 1.0 applies
                // when no brightness argument is present.
                double brightness = 1.0d;
                Double brightnessArgument = (Double) ((MethodCall) this.c).argument("brightness");
                if (brightnessArgument != null) {
                    brightness = brightnessArgument.doubleValue();
                }
                Log.d("PDC", "brightness:" + brightness);
                // Narrowed to float because screenBrightness is a float field.
                float f = (float) brightness;
                WindowManager.LayoutParams layoutParams = null;
                Activity activity = ((PlatformDataPlugin) this.d).activity;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        layoutParams = attributes;
                        if (attributes != null) {
                            attributes.screenBrightness = f;
                            layoutParams = attributes;
                        }
                    }
                }
                // The activity is read again; if it is null at this point the attributes are not
                // applied, yet success is still reported below.
                Activity activity2 = ((PlatformDataPlugin) this.d).activity;
                if (activity2 != null) {
                    Window window2 = activity2.getWindow();
                    if (window2 != null) {
                        window2.setAttributes(layoutParams);
                    }
                }
                ((MethodChannel.Result) this.e).success(Boolean.TRUE);
                return;
            // Selectors outside 0 to 8 land here, passing the config in c, the instance in d and
            // the context in e.
            default:
                jd_2.a((AdConfig.WebAssetCacheConfig) this.c, (jd_2) this.d, (Context) this.e);
                return;
        }
    }
}
