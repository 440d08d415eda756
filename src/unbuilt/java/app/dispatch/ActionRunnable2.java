/*
 * Packs one deferred call into a Runnable: the constructor captures an integer selector plus two
 * untyped objects, and run() casts both to the types the selected branch expects before using
 * them. Most branches pass the pair straight to another method. A few do the work inline: swapping
 * a video surface, reporting display cutout insets over a method channel, running a step, and
 * completing a deferred provider once. The creator must pair each kind with matching target and
 * argument types, or the casts in run() throw ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.ByteString;
import com.inmobi.media.Yb;
import com.inmobi.media.tc_2;
import com.inmobi.media.y7_2;
import com.ironsource.Ja;
import com.ironsource.La;
import com.ironsource.Wd;
import com.ironsource.ab_2;
import com.ironsource.bb_2;
import com.ironsource.fe_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.smaato.sdk.core.util.Threads;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.yandex.mobile.ads.impl.m11;
import com.yandex.mobile.ads.impl.rl0;
import com.yandex.mobile.ads.impl.s6_2;
import com.yandex.mobile.ads.impl.z82;

import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

/**
 * Runs one of several actions on a captured target and argument, selected by {@link #kind}.
 */
public final class ActionRunnable2 implements Runnable {

    /**
     * Selects the branch in run(); values 0 through 28 have their own case, and any other value
     * falls through to the deferred-provider branch.
     */
    public final int kind;
    /**
     * Cast per branch, so its real type depends entirely on kind.
     */
    public final Object target;
    public final Object argument;

    /**
     * No validation happens here; a mismatched kind, target or argument only shows up when run()
     * casts them.
     */
    public ActionRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ListenTarget) target).tokenQueue.updateStreamToken((ByteString) argument);
                return;
            case 1:
                DefaultAudioSink.b((AudioSink.Listener) target, (AudioSink.AudioTrackConfig) argument);
                return;
            case 2: {
                records.Record record = (records.Record) argument;
                ((errors.ExceptionHandler) target).handle(record);
                return;
            }
            case 3:
                com.applovin.impl.sdk.k.m((com.applovin.impl.sdk.k) target, (AppLovinSdk.SdkInitializationListener) argument);
                return;
            case 4:
                ImageViewUtils.b((ImageView) target, (Bitmap) argument);
                return;
            case 5:
                LoginButton.d((String) target, (LoginButton) argument);
                return;
            case 6:
                La.s((La) target, (LevelPlayAdError) argument);
                return;
            case 7:
                ab_2.b((LevelPlayInitListener) target, (Ja) argument);
                return;
            case 8:
                bb_2.c((bb_2) target, (Runnable) argument);
                return;
            case 9: {
                IronSourceError error = (IronSourceError) argument;
                fe_2.b((Wd) target, error);
                return;
            }
            case 10:
                RenlaRixOmniAd.b((RenlaRixOmniAd) target, (RenlaRixOmniAd.Position) argument);
                return;
            case 11: {
                AtomicBoolean flag = (AtomicBoolean) argument;
                Threads.a((Runnable) target, flag);
                return;
            }
            case 12:
                VungleWebClient.a((VungleWebClient) target, (WebView) argument);
                return;
            case 13:
                m11.b((m11) target, (View) argument);
                return;
            case 14:
                rl0.b((rl0) target, (s6_2) argument);
                return;
            case 15:
                z82.a_2.h((z82.a_2) target, (String) argument);
                return;
            case 16:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) target,
                    (DrmSessionEventListener) argument);
                return;
            case 17:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) target,
                    (VideoSize) argument);
                return;
            case 18:
                FullScreenAd.b((FullScreenAd) target, (io.bidmachine.rendering.model.Error) argument);
                return;
            case 19: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                FlutterFirebaseCrashlyticsPlugin.m((Map) target, taskCompletionSource);
                return;
            }
            case 20:
                FlutterFirebaseFirestorePlugin.l((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) target,
                    (GeneratedAndroidFirebaseFirestore.Result) argument);
                return;
            case 21:
                JavaScriptChannel.a((JavaScriptChannel) target, (String) argument);
                return;
            case 22: {
                // Installs the new SurfaceTexture and a Surface wrapping it, notifies every
                // listener with the new surface, and only then releases the previous pair, so
                // listeners are moved over before the old surface goes away.
                video.SurfaceHolderView controller = (video.SurfaceHolderView) target;
                // The old texture and surface are captured before the fields are overwritten;
                // otherwise they could not be released afterwards.
                SurfaceTexture oldSurfaceTexture = controller.surfaceTexture;
                Surface oldSurface = controller.surface;
                Surface newSurface = new Surface((SurfaceTexture) argument);
                controller.surfaceTexture = (SurfaceTexture) argument;
                controller.surface = newSurface;
                for (video.SurfaceHolderView.SurfaceListener listener : controller.listeners) {
                    listener.onVideoSurfaceCreated(newSurface);
                }
                // On the first surface there is no previous texture or surface, so both old values
                // are null and nothing is released.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 23: {
                // Cutout insets are read only on API 28 and above; below that, or when the
                // activity, window, decor view, root insets or cutout is null, an empty Rect with
                // all four sides 0 is reported.
                int i = Build.VERSION.SDK_INT;
                guru.platform.PlatformDataPlugin platformDataPlugin = (guru.platform.PlatformDataPlugin) target;
                Rect rect;

                if (i >= 28) {
                    Activity activity = platformDataPlugin.activity;
                    Window window;
                    View decorView;
                    WindowInsets rootInsets;
                    DisplayCutout cutout;
                    if (activity != null && (window = activity.getWindow()) != null
                            && (decorView = window.getDecorView()) != null
                            && (rootInsets = decorView.getRootWindowInsets()) != null
                            && (cutout = rootInsets.getDisplayCutout()) != null) {
                        rect = new Rect(
                            cutout.getSafeInsetLeft(),
                            cutout.getSafeInsetTop(),
                            cutout.getSafeInsetRight(),
                            cutout.getSafeInsetBottom()
                        );
                    } else {
                        rect = new Rect();
                    }
                } else {
                    rect = new Rect();
                }

                Log.d("PDC", "cutoutInsets:" + rect);
                // Each side becomes a name/double pair; a cutout with a top safe inset of 80 and
                // no others gives top 80.0, bottom 0.0, left 0.0 and right 0.0 in the map sent
                // back through the method channel result.
                Pair top = new Pair<>("top", (double) rect.top);
                Pair bottom = new Pair<>("bottom", (double) rect.bottom);
                Pair left = new Pair<>("left", (double) rect.left);
                Map insets = kotlin.collections.n0.i(top, bottom, left, new Pair<>("right", (double) rect.right));
                ((MethodChannel.Result) argument).success(insets);
                return;
            }
            case 24:
                tc_2.a((tc_2) target, (Yb) argument);
                return;
            case 25:
                y7_2.a(target, (y7_2) argument);
                return;
            case 26: {
                // The step's action runs first, then the step is recorded as current, then the
                // after-step callback runs; if the action throws, current is not updated and the
                // callback is skipped.
                steps.StepRunner runner = (steps.StepRunner) target;
                runner.getClass();
                steps.Step step = (steps.Step) argument;
                step.action.run();
                runner.current = step;
                runner.afterStep.run();
                return;
            }
            case 27:
                ((events.EventSink) target).send((events.Event) argument);
                return;
            case 28: {
                // The host is handed the manager's own download list as it stands when this runs.
                List<offline.DownloadItem> downloads = ((offline.DownloadHost.ManagerHelper) target).manager.downloads;
                ((offline.DownloadHost) argument).notifyDownloads(downloads);
                return;
            }
            default: {
                // Any kind not matched above lands here and completes a one-time provider with the
                // given source.
                inject.DeferredProvider provider = (inject.DeferredProvider) target;
                deferred.Source source = (deferred.Source) argument;
                // A provider can be completed only once; once delegate holds anything other than
                // NOT_PROVIDED, a second completion throws IllegalStateException.
                if (provider.delegate != inject.DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                deferred.Deferred.Handler pendingHandler;
                // Under the provider's lock the pending handler is taken and cleared and the
                // source becomes the delegate, so the handler is taken only once and later callers
                // see the delegate instead.
                synchronized (provider) {
                    pendingHandler = provider.pendingHandler;
                    provider.pendingHandler = null;
                    provider.delegate = source;
                }
                // The handler is called after the lock is released, with the same source that was
                // stored as the delegate.
                pendingHandler.handle(source);
                return;
            }
        }
    }
}
