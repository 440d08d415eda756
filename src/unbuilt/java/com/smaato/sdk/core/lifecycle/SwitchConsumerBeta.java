/*
 * Turns an integer kind plus a stored target into one of eight one-argument actions that accept
 * runs on each value. Kind 0 forwards a lifecycle observer to an ActivityLifecycle helper. Kinds 1
 * to 4 reach interstitial, native, rewarded or ad-parser code. Kinds 5 to 7 set a property on a
 * VAST model builder.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.parser.AdParser;

import java.util.ArrayList;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerBeta implements Consumer {
    /**
     * Kinds 0 to 6 have their own cases. Every other value, 7 or not, sets the type on an
     * Extension builder.
     */
    public final int kind;
    public final Object target;

    /**
     * Argument order is target then kind. For example, new SwitchConsumerBeta(listener, 1) makes
     * accept(ad) call listener.onAdImpression(ad).
     */
    public SwitchConsumerBeta(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityLifecycle.f((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((EventListener) this.target).onAdImpression((InterstitialAd) obj);
                return;
            case 2:
                NativeAdViewModel.g((NativeAdViewModel) this.target, (Throwable) obj);
                return;
            case 3:
                RewardedAdEventListenerNotifications.i((RewardedAdEventListenerNotifications) this.target, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            // The target is an ArrayList and the value an Exception, the same pairing the parser
            // branches of the other SwitchConsumer classes use.
            case 4:
                AdParser.d((ArrayList) this.target, (Exception) obj);
                return;
            case 5:
                ((com.smaato.sdk.video.vast.model.CompanionAds.Builder) this.target).setRequired((CompanionAds.Required) obj);
                return;
            case 6:
                ((Companion.Builder) this.target).setExpandedHeight((Float) obj);
                return;
            default:
                ((com.smaato.sdk.video.vast.model.Extension.Builder) this.target).setType((String) obj);
                return;
        }
    }
}
