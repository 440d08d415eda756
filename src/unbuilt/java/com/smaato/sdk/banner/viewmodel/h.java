/*
 * Builds a ten-way Consumer from a captured target and an index. The branches call banner and
 * rewarded listener callbacks, an AndroidX lifecycle helper, view model and notification helpers,
 * an MRAID callback and presenter helper, and a VAST tracking helper. Two branches register a
 * DiRegistry with a module interface. Each call only casts and forwards, so correctness rests on
 * the creator pairing each index with a target of the matching type.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

// Runs one of several actions on the captured object, chosen by the case index
public final class h implements Consumer {
    /**
     * Indices 0 to 8 select a branch; all others send the DiRegistry to
     * RichMediaLightModuleInterface.
     */
    public final int a;
    /**
     * Captured target whose type must match the branch, for example a BannerView.EventListener for
     * 0 or a Tracking for 8.
     */
    public final Object b;

    public h(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // A mismatched index and target surface only here, as a ClassCastException on the first
        // accept call.
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdImpression((BannerView) obj);
                return;
            case 1:
                AndroidXLifecycle.e((AndroidXLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                // The captured view model is fixed, and the incoming String varies per call.
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) this.b, (String) obj);
                return;
            case 3:
                EventListenerNotifications.i((EventListenerNotifications) this.b, (EventListener) obj);
                return;
            case 4:
                NativeModuleInterface.b((NativeModuleInterface) this.b, (DiRegistry) obj);
                return;
            case 5:
                ((com.smaato.sdk.rewarded.EventListener) this.b).onAdLoaded((RewardedInterstitialAd) obj);
                return;
            case 6:
                MraidInteractor.q((MraidExposureProperties) this.b, (MraidInteractor.Callback) obj);
                return;
            case 7:
                // The Boolean is captured and the Consumer arrives per call, the reverse of the
                // usual target-then-value pattern; c follows the same pattern for its case 0.
                MraidPresenterImpl.j((Boolean) this.b, (Consumer) obj);
                return;
            case 8:
                // Captures the Tracking and receives the list per call; case 14 of j calls a
                // sibling helper with the same pair of types.
                VastEventTrackerCreator.c((Tracking) this.b, (LinkedList) obj);
                return;
            default:
                // Like case 4, this passes the registry to a module interface, but through a
                // different class.
                RichMediaLightModuleInterface.o((RichMediaLightModuleInterface) this.b, (DiRegistry) obj);
                return;
        }
    }
}
