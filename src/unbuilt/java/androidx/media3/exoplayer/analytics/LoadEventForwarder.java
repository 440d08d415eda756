/*
 * Holds three untyped objects and reads them as different types depending on which of its three
 * callbacks runs: native ad load completion, analytics load event dispatch, or cancellation. Each
 * callback casts owner, target and extra in that positional order and hands them to a single
 * static method. The objects supplied at construction must match the one interface the instance is
 * used through.
 */
package androidx.media3.exoplayer.analytics;

import androidx.core.os.CancellationSignal;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.yandex.mobile.ads.impl.AdRequestError;
import com.yandex.mobile.ads.impl.MediatedNativeAdBinder;
import com.yandex.mobile.ads.impl.NativeAdLoader;
import com.yandex.mobile.ads.impl.NativeAdRequestInfo;

public final class LoadEventForwarder implements ListenerSet.Event, CancellationSignal.OnCancelListener, NativeAdLoader.LoadCallback {
    public final Object owner;
    public final Object target;
    public final Object extra;

    public LoadEventForwarder(Object owner, Object target, Object extra) {
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onLoaded(AdRequestError error) {
        MediatedNativeAd ad = (MediatedNativeAd) owner;
        MediatedNativeAdBinder binder = (MediatedNativeAdBinder) target;
        NativeAdRequestInfo requestInfo = (NativeAdRequestInfo) extra;
        // The load error from the callback goes last, after the ad, the binder and the request
        // info.
        MediatedNativeAdBinder.b(ad, binder, requestInfo, error);
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener l = (AnalyticsListener) listener;
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
        LoadEventInfo loadEventInfo = (LoadEventInfo) target;
        MediaLoadData mediaLoadData = (MediaLoadData) extra;
        // Event time, load info and media load data keep their field order, with the listener
        // appended at the end.
        DefaultAnalyticsCollector.s(eventTime, loadEventInfo, mediaLoadData, l);
    }

    @Override
    public void onCancel() {
        Runnable onCancelAction = (Runnable) extra;
        // Here both owner and extra must be Runnables. Owner is passed first and extra third,
        // around the Transition held in target.
        FragmentTransitionSupport.a((Runnable) owner, (Transition) target, onCancelAction);
    }
}
