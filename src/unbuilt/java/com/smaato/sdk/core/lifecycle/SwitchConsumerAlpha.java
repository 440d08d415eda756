/*
 * Lets one Consumer class stand for ten different one-argument callbacks. The constructor fixes a
 * target object and an integer kind. Each accept call casts the target and the incoming value to
 * the types that kind needs and makes exactly one call with them. Kinds 0 to 3 and 5 hand both to
 * a static helper, kind 4 notifies a listener held as the target, and kinds 6 and up set one
 * property on a VAST model builder.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.InLine;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerAlpha implements Consumer {
    /**
     * Chooses the branch in accept. Kinds 0 to 8 each have a case, and any other int, negative
     * ones included, falls to the default.
     */
    public final int kind;
    /**
     * Receiver or first argument of the chosen call, so its runtime type must match the cast in
     * that case. Otherwise accept throws ClassCastException, and only when it runs, not at
     * construction.
     */
    public final Object target;

    /**
     * Target comes first and kind second. For example, new SwitchConsumerAlpha(inLineBuilder, 7)
     * gives a consumer whose accept("x") calls setAdServingId("x") on that builder.
     */
    public SwitchConsumerAlpha(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityLifecycle.d((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 2:
                EventListenerNotifications.l((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 3:
                NativeAdViewModel.h((NativeAdViewModel) this.target, (AdResponse) obj);
                return;
            case 4:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onCompanionAdClicked((RewardedInterstitialAd) obj);
                return;
            case 5:
                MraidInteractor.m((String) this.target, (MraidInteractor.Callback) obj);
                return;
            case 6:
                ((Companion.Builder) this.target).setExpandedWidth((Float) obj);
                return;
            case 7:
                ((InLine.Builder) this.target).setAdServingId((String) obj);
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.MediaFile.Builder) this.target).setDelivery((Delivery) obj);
                return;
            // Reached for kind 9 and for every value outside 0 to 8, all of which treat the target
            // as a VastTree builder.
            default:
                ((com.smaato.sdk.video.vast.model.VastTree.Builder) this.target).setVersion((String) obj);
                return;
        }
    }
}
