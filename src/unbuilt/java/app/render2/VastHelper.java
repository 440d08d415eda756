/*
 * Gathers unrelated static helpers together with empty BackfillTask and InstanceFactory
 * implementations. toEventBundles turns analytics events into Bundles, and renderVastView composes
 * an ad view inside Compose restart and replaceable groups. compare orders doubles with NaN last,
 * and checkState throws VerifyException when a condition fails. emitNext, completeOrError and
 * handleError share one AtomicInteger and ErrorHolder per ImpressionEvent, so that onNext calls
 * never overlap and at most one terminal event, onError or onComplete, reaches it.
 */
package app.render2;

import analytics.AnalyticsEvent;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.google.common.base.VerifyException;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.n0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.d;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f_2;

import errors.ErrorHelper;
import errors.ErrorHolder;

import events.ImpressionEvent;

import factory.InstanceFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import plugins.GlobalErrorHandler;

import tracks.BackfillTask;
import tracks.EmptyTrack;
import tracks.Track;
import tracks.TrackMap;

import util.RewardWrapper;

public final class VastHelper implements BackfillTask, InstanceFactory {

  public static long counter = 0;

  /**
   * Copies each event's type and timestamp into its own Bundle under "event_type" and
   * "event_timestamp", keeping input order. An empty list gives an empty result.
   */
  public static final ArrayList toEventBundles(ArrayList arrayList) {
    ArrayList bundles = new ArrayList();
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      AnalyticsEvent event = (AnalyticsEvent) it.next();
      Bundle bundle = new Bundle();
      bundle.putInt("event_type", event.getType());
      bundle.putLong("event_timestamp", event.getTimestamp());
      bundles.add(bundle);
    }
    return bundles;
  }

  public static void renderVastView(Activity activity,
      com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2 ad, Function2 function2,
      com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c overlay, Composer composer, int i) {
    // startRestartGroup is paired with endRestartGroup at the end; the scope that call returns
    // lets Compose rerun just this function.
    Composer restartGroup = composer.startRestartGroup(1851234025);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1851234025, i, -1,
          "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastView (VastActivity.kt:223)");
    }

    restartGroup.startReplaceableGroup(49866581);

    AndroidView_androidKt.AndroidView(new h(1, function2, ad), null, null, restartGroup, 0, 6);
    Unit unit = Unit.INSTANCE;
    // The overlay is optional. When it is null, only the ad view and the back handling are
    // composed.
    if (overlay != null) {
      overlay.a(ComposableLambdaKt.composableLambda(restartGroup, 1040652088, true, new d(2)), restartGroup,
          i >> 6 & 0x70 | 6);
    }
    restartGroup.endReplaceableGroup();

    BackHandlerKt.BackHandler(false,
        new e(0, ad, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.class,
            "goNextAdPartOrDismissAd", "goNextAdPartOrDismissAd()V", 0), restartGroup, 0, 1);
    n0.a(activity, restartGroup, 8);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
    // The scope is null when Compose has nothing to restart. Otherwise it is handed the same
    // arguments used here, so a recomposition rebuilds the view from them.
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new f_2(activity, ad, function2, overlay, i));
    }
  }

  public static void completeOrError(ImpressionEvent impressionEvent, AtomicInteger atomicInteger, ErrorHolder errorHolder) {
    // getAndIncrement returns 0 only for the first caller while no emission is running. For
    // example, if emitNext holds the counter at 1, this call raises it to 2 and returns without
    // emitting. emitNext's decrement then leaves 1, so emitNext delivers the terminal event
    // itself.
    if (atomicInteger.getAndIncrement() == 0) {
      Throwable error = ErrorHelper.takeError(errorHolder);
      if (error != null) {
        impressionEvent.onError(error);
      } else {
        impressionEvent.onComplete();
      }
    }
  }

  public static void checkState(Object obj, String str, boolean condition) {
    // The message is formatted from str and obj only when the check fails.
    if (!condition) {
      throw new VerifyException(RewardWrapper.format(str, obj));
    }
  }

  // NaN compares greater than every other value.
  public static int compare(double d, double d2) {
    if (d < d2) {
      return -1;
    }
    if (d > d2) {
      return 1;
    }
    if (d == d2) {
      return 0;
    }
    // Reached only when at least one side is NaN: NaN against NaN gives 0, NaN first gives 1 and
    // NaN second gives -1. Because the test above uses ==, 0.0 and -0.0 return 0.
    return Double.isNaN(d) ? Double.isNaN(d2) ? 0 : 1 : -1;
  }

  // Only one caller emits at a time; a terminal event that arrived meanwhile is delivered afterwards.
  public static void emitNext(ImpressionEvent impressionEvent, Object obj, AtomicInteger atomicInteger, ErrorHolder errorHolder) {
    // The plain get check avoids the compareAndSet when another emission or a terminal event
    // already holds the counter. A value offered then is not emitted.
    if (atomicInteger.get() != 0 || !atomicInteger.compareAndSet(0, 1)) {
      return;
    }
    impressionEvent.onNext(obj);
    // A nonzero result means a terminal call incremented the counter while onNext ran. This thread
    // then delivers that event, and the counter stays above zero so no later emission starts.
    if (atomicInteger.decrementAndGet() != 0) {
      Throwable error = ErrorHelper.takeError(errorHolder);
      if (error != null) {
        impressionEvent.onError(error);
      } else {
        impressionEvent.onComplete();
      }
    }
  }

  public static void handleError(ImpressionEvent impressionEvent, Throwable th, AtomicInteger atomicInteger, ErrorHolder errorHolder) {
    // When addError does not accept the throwable, it goes to GlobalErrorHandler and the event
    // receives nothing.
    if (ErrorHelper.addError(errorHolder, th)) {
      // As in completeOrError, only the caller that moves the counter from 0 delivers. The error
      // is read back from the holder rather than passed on directly.
      if (atomicInteger.getAndIncrement() == 0) {
        impressionEvent.onError(ErrorHelper.takeError(errorHolder));
      }
    } else {
      GlobalErrorHandler.handle(th);
    }
  }

  @Override // factory.InstanceFactory
  public final Object construct() {
    // Each call returns a new, empty ArrayDeque.
    return new ArrayDeque();
  }

  /**
   * The BackfillTask methods do nothing, and track returns a new EmptyTrack for any pair of ints.
   */
  @Override // tracks.BackfillTask
  public final void setTrackMap(TrackMap trackMap) {
  }

  @Override // tracks.BackfillTask
  public final void endTracks() {
  }

  @Override // tracks.BackfillTask
  public final Track track(int i, int i2) {
    return new EmptyTrack();
  }
}
