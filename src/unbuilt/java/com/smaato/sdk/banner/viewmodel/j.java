/*
 * Builds the largest dispatcher in the package, with sixteen branches selected by a case index
 * fixed at construction. It follows the same contract as the others: a captured target, and accept
 * casting the incoming value and forwarding it. Branches 8 to 13 set single fields on VAST
 * builders. The rest reach banner and rewarded listener callbacks, a lifecycle adapter, a
 * repository helper, the interstitial activity, an MRAID callback, video module registration,
 * ad-parameter parsing, tracking creation and a VAST element presenter helper.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParametersParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Runs one of several actions on the captured object, chosen by the case index
public final class j implements Consumer {
    /**
     * Indices 0 to 14 map to their own branch; every other value, including negatives, runs the
     * VastElementPresenterImpl default.
     */
    public final int a;
    /**
     * Types vary widely by case: an ArrayList for 7, a Tracking for 14, a String for the default,
     * and listeners, adapters or builders elsewhere.
     */
    public final Object b;

    public j(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Each branch returns right after its single call, so exactly one action runs per accept.
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdClicked((BannerView) obj);
                return;
            case 1:
                LifecycleAdapter.f((LifecycleAdapter) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                // The captured object is itself a Consumer, so this instance passes that Consumer
                // and the incoming Throwable to the static helper.
                SmaatoSdkRepository.k((Consumer) this.b, (Throwable) obj);
                return;
            case 3:
                // The activity is captured, and the Boolean changes on each call.
                InterstitialAdActivity.e((InterstitialAdActivity) this.b, (Boolean) obj);
                return;
            case 4:
                ((EventListener) this.b).onCompanionAdImpressed((RewardedInterstitialAd) obj);
                return;
            case 5:
                MraidInteractor.b((MraidAppOrientation) this.b, (MraidInteractor.Callback) obj);
                return;
            case 6:
                VideoModuleInterface.r((VideoModuleInterface) this.b, (DiRegistry) obj);
                return;
            case 7:
                // The cast requires an ArrayList specifically; another List implementation throws
                // ClassCastException.
                AdParametersParser.a((ArrayList) this.b, (Exception) obj);
                return;
            case 8:
                ((Companion.Builder) this.b).setAdSlotID((String) obj);
                return;
            case 9:
                ((Creative.Builder) this.b).setSequence((Integer) obj);
                return;
            case 10:
                ((Icon.Builder) this.b).setWidth((Float) obj);
                return;
            case 11:
                ((MediaFile.Builder) this.b).setMaintainAspectRatio((Boolean) obj);
                return;
            case 12:
                ((UniversalAdId.Builder) this.b).setIdRegistry((String) obj);
                return;
            case 13:
                ((Wrapper.Builder) this.b).setCreatives((List) obj);
                return;
            case 14:
                // This branch pairs with case 8 of h: the same Tracking and LinkedList types go to
                // a different static helper.
                VastEventTrackerCreator.a((Tracking) this.b, (LinkedList) obj);
                return;
            default:
                // Captures a String and receives the listener per call. The default runs for every
                // index above 14 and for negative ones.
                VastElementPresenterImpl.d((String) this.b, (VastElementPresenter.Listener) obj);
                return;
        }
    }
}
