/*
 * Defers a call with up to three arguments, chosen by an integer type. Each branch casts the
 * stored objects to the classes its target method expects and makes one call. Most branches are
 * static helpers; type 3 sets a crash reporter key, type 14 calls an instance method, and the
 * default branch drives a player update. A dedicated constructor fixes type 12 for a show-timeout
 * error, while the general one takes any type.
 */
package androidx.room;

import android.content.Context;
import android.os.Bundle;
import android.view.InputEvent;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessClientAdapter;
import androidx.webkit.internal.WebViewRenderProcessImpl;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import appcore.AppHandle;

import com.applovin.impl.a1_2;
import com.applovin.impl.g4_2;
import com.applovin.impl.mediation.h;
import com.applovin.impl.r1;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.r_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.g;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.yandex.mobile.ads.impl.mw0;

import crash.ExceptionHandler;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.impl.m1;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import java.util.List;

import query.BindArgs;

import work.WorkId;

public final class c implements Runnable {
    /**
     * Every branch passes c as the first argument or uses it as the receiver; d and e fill the
     * remaining slots in an order each branch picks.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * Fixes type 12 and stores the error in e and the placement id in d; branch 12 reads them back
     * as c, e, d, so the call receives state, error and placement id in the order given here.
     */
    public c(ShowOperationState state, UnityAds.UnityAdsShowError error, String placementId) {
        this.b = 12;
        this.c = state;
        this.e = error;
        this.d = placementId;
    }

    /**
     * Any type outside 0 to 15 reaches the default branch, which expects a player, a builder and a
     * source identifier.
     */
    public c(Object first, Object second, Object third, int type) {
        this.b = type;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                BindArgs bindArgs = (BindArgs) this.e;
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.c, (String) this.d, bindArgs);
                return;
            case 1:
                WebViewRenderProcessImpl webViewRenderProcessImpl = (WebViewRenderProcessImpl) this.e;
                WebViewRenderProcessClientAdapter.a((WebViewRenderProcessClient) this.c, (WebView) this.d, webViewRenderProcessImpl);
                return;
            case 2:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.e;
                Processor.c((Processor) this.c, (WorkId) this.d, workerWrapper);
                return;
            case 3:
                ((ExceptionHandler) this.c).reporter.setCustomKey((String) this.d, (String) this.e);
                return;
            case 4:
                CustomTabsSession customTabsSession = (CustomTabsSession) this.e;
                a1_2.c((a1_2) this.c, (com.applovin.impl.sdk.ad.b) this.d, customTabsSession);
                return;
            case 5:
                String str = (String) this.e;
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.c, (String) this.d, str);
                return;
            case 6:
                Runnable runnable = (Runnable) this.e;
                h.r((h) this.c, (String) this.d, runnable);
                return;
            case 7:
                com.applovin.impl.b ad = (com.applovin.impl.b) this.d;
                g4_2 listener = (g4_2) this.e;
                r1.o((r1) this.c, ad, listener);
                return;
            case 8:
                AppLovinAdLoadListener appLovinAdLoadListener = (AppLovinAdLoadListener) this.e;
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.c, (AppLovinError) this.d, appLovinAdLoadListener);
                return;
            case 9:
                // d is cast to the boxed Long, and the cast itself accepts null; e is passed on
                // uncast as a plain Object.
                n.a((n) this.c, (Long) this.d, this.e);
                return;
            case 10:
                r_2.b((r_2) this.c, (List) this.d, (InputEvent) this.e);
                return;
            case 11:
                NativeAppLoginMethodHandler.b((NativeAppLoginMethodHandler) this.c, (LoginClient.Request) this.d, (Bundle) this.e);
                return;
            case 12:
                // Same three values as stored by the dedicated constructor, passed as state,
                // error, placement id.
                ShowModuleDecoratorTimeout.a((ShowOperationState) this.c, (UnityAds.UnityAdsShowError) this.e, (String) this.d);
                return;
            case 13:
                mw0.c((mw0) this.c, (String) this.d, (Throwable) this.e);
                return;
            case 14:
                ((m1) this.c).b((Context) this.d, (AppMetricaConfig) this.e);
                return;
            case 15:
                FlutterFirebaseCrashlyticsPlugin.e((FlutterFirebaseCrashlyticsPlugin) this.c, (TaskCompletionSource) this.d, (AppHandle) this.e);
                return;
            default:
                // getClass on the player makes the branch throw NullPointerException at once if c
                // is null, before the builder is touched.
                com.google.android.exoplayer2.q_2 player = (com.google.android.exoplayer2.q_2) this.c;
                player.getClass();
                g.a_2 builder = (g.a_2) this.d;
                // builder.i() builds the value passed to the player's c field's h method, together
                // with the identifier from e.
                player.c.h(builder.i(), (com.google.android.exoplayer2.source.h.b) this.e);
                return;
        }
    }
}
