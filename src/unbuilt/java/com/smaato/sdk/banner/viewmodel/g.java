/*
 * Builds a twelve-way Consumer from a captured target and a case index. The branches cover banner,
 * interstitial and rewarded listener callbacks, lifecycle and visibility helpers, an in-app
 * bidding helper that takes an exception, MRAID callbacks and VAST builders. The instance's own
 * fields never change, so it can be called repeatedly. Any effect lands on the captured target or
 * inside the called helper.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.InAppBiddingException;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several actions on the captured object, chosen by the case index
public final class g implements Consumer {
    /**
     * Indices 0 to 10 have branches; any other value sets the follow-additional-wrappers flag on a
     * Wrapper.Builder.
     */
    public final int a;
    /**
     * The expected type follows a: listeners for 0, 4 and 5, an AtomicReference for 3, a List for
     * 8 and builders for 9 onward.
     */
    public final Object b;

    public g(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdTTLExpired((BannerView) obj);
                return;
            case 1:
                AndroidXLifecycle.d((AndroidXLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                ViewVisibilityObserver.a((ViewVisibilityObserver) this.b, (View) obj);
                return;
            case 3:
                // Mirrors case 3 of f_2, which passes the same kind of AtomicReference with a
                // String instead of an exception.
                SmaatoSdkInAppBidding.b((AtomicReference) this.b, (InAppBiddingException) obj);
                return;
            case 4:
                ((EventListener) this.b).onAdClicked((InterstitialAd) obj);
                return;
            case 5:
                ((com.smaato.sdk.rewarded.EventListener) this.b).onAdClosed((RewardedInterstitialAd) obj);
                return;
            case 6:
                // Here the listener is the per-call argument, whereas cases 4 and 5 capture the
                // listener and receive the ad.
                RewardedAdEventListenerNotifications.h((RewardedAdEventListenerNotifications) this.b, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 7:
                MraidInteractor.u((MraidAudioVolumeLevel) this.b, (MraidInteractor.Callback) obj);
                return;
            case 8:
                ((List) this.b).add((StaticResource) obj);
                return;
            case 9:
                ((MediaFile.Builder) this.b).setBitrate((Integer) obj);
                return;
            case 10:
                ((Tracking.Builder) this.b).setOffset((String) obj);
                return;
            default:
                ((Wrapper.Builder) this.b).setFollowAdditionalWrappers((Boolean) obj);
                return;
        }
    }
}
