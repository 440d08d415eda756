/*
 * Builds a thirteen-way Consumer with the same construction and call contract as a_2: the target
 * is captured once, the index picks the branch, and accept forwards the incoming value. The
 * branches reach a banner view model helper that takes a Throwable, AndroidX lifecycle observers,
 * view visibility, in-app bidding and interstitial and rewarded listeners. Others reach rich-media
 * HTML building, dependency registration for two modules and several VAST model builders.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several actions on the captured object, chosen by the case index
public final class f_2 implements Consumer {
    /**
     * Indices 0 to 11 have their own branch; every other value passes the DiRegistry to
     * InterstitialModuleInterface in the default.
     */
    public final int a;
    /**
     * The required type depends on a: an AtomicReference for 3, a StringBuilder for 6, module
     * interfaces for 7 and the default, and builders or listeners elsewhere.
     */
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                BannerViewModel.g((BannerViewModel) this.b, (Throwable) obj);
                return;
            case 1:
                AndroidXLifecycle.f((AndroidXLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                ViewVisibilityObserver.c((ViewVisibilityObserver) this.b, (View) obj);
                return;
            case 3:
                // The captured object is the AtomicReference container, not a value taken from it;
                // the incoming String is the per-call part.
                SmaatoSdkInAppBidding.a((AtomicReference) this.b, (String) obj);
                return;
            case 4:
                ((EventListener) this.b).onCompanionAdImpressed((InterstitialAd) obj);
                return;
            case 5:
                ((com.smaato.sdk.rewarded.EventListener) this.b).onAdStarted((RewardedInterstitialAd) obj);
                return;
            case 6:
                RichMediaHtmlUtils.b((StringBuilder) this.b, (Integer) obj);
                return;
            case 7:
                // Case 7 and the default both take a DiRegistry and differ only in which module
                // interface receives it.
                VideoModuleInterface.C((VideoModuleInterface) this.b, (DiRegistry) obj);
                return;
            case 8:
                ((Advertiser.Builder) this.b).setId((String) obj);
                return;
            case 9:
                ((MediaFile.Builder) this.b).setId((String) obj);
                return;
            case 10:
                ((Tracking.Builder) this.b).setVastEvent((VastEvent) obj);
                return;
            case 11:
                ((Wrapper.Builder) this.b).setAdVerifications((List) obj);
                return;
            default:
                InterstitialModuleInterface.b((InterstitialModuleInterface) this.b, (DiRegistry) obj);
                return;
        }
    }
}
