/*
 * Selects one of eleven actions from the constructor's kind and performs it on each value given to
 * accept, using the stored target. Kinds 0 to 2 and 5 hand the target and value to static helpers
 * on lifecycle, interstitial, native and content-view classes. Kinds 3 and 4 call a listener or
 * MraidInteractor method on the target. Kinds 6 to 9 set VAST builder fields. The default passes a
 * DiRegistry to a rewarded-ads module helper.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerIota implements Consumer {
    /**
     * Kinds 0 to 9 have cases. Kind 10 and any value outside 0 to 9 reach the
     * RewardedAdsModuleInterface branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Example: new SwitchConsumerIota(adBuilder, 6) turns accept(2) into adBuilder.setSequence(2).
     * An Integer must be passed, since a Long fails the cast.
     */
    public SwitchConsumerIota(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleAdapter.d((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                EventListenerNotifications.d((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 2:
                NativeAdRendererImpl.a((NativeAdRendererImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 3:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdClicked((RewardedInterstitialAd) obj);
                return;
            case 4:
                ((MraidInteractor) this.target).handleExpand((String) obj);
                return;
            case 5:
                // The value is a Whatever instance, passed to a static helper together with the
                // content-view target.
                RichMediaAdContentView.g((RichMediaAdContentView) this.target, (Whatever) obj);
                return;
            case 6:
                ((Ad.Builder) this.target).setSequence((Integer) obj);
                return;
            case 7:
                ((com.smaato.sdk.video.vast.model.Category.Builder) this.target).setAuthority((String) obj);
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.Icon.Builder) this.target).setYPosition((String) obj);
                return;
            case 9:
                ((com.smaato.sdk.video.vast.model.Wrapper.Builder) this.target).setVastAdTagUri((String) obj);
                return;
            default:
                // The module interface is fixed as the target, and each DiRegistry that arrives is
                // handed to its static helper.
                RewardedAdsModuleInterface.c((RewardedAdsModuleInterface) this.target, (DiRegistry) obj);
                return;
        }
    }
}
