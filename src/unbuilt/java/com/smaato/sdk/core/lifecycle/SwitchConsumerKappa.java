/*
 * Turns a constructor-chosen kind into one of twelve actions that accept runs with the stored
 * target and the incoming value. Kinds 0 to 2 route an observer, a listener or a content view to
 * static helpers. Kind 3 tells a rewarded listener its ad expired. Kinds 4 and 5 reach MRAID
 * helpers. Kinds 6, 7, 9 and 10 set fields on VAST Ad, Category, InLine and VastBeacon builders.
 * Kind 8 pairs a list with a parser. The default pairs a VastElementView with a presenter.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerKappa implements Consumer {
    /**
     * Kinds 0 to 10 have cases. Kind 11 and all other values reach the VastElementView branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Target first, kind second. For example, new SwitchConsumerKappa(listener, 3) makes
     * accept(ad) call listener.onAdTTLExpired(ad).
     */
    public SwitchConsumerKappa(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleAdapter.a((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                EventListenerNotifications.o((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 2:
                NativeAdRendererImpl.c((NativeAdRendererImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 3:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            case 4:
                // The Rect is the stored target here, while the callback comes in as the value,
                // matching the Rect case in SwitchConsumerEpsilon.
                MraidInteractor.F((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                // The presenter is the target and a Whatever instance is the value, so the
                // accepted argument carries no data beyond its type.
                MraidPresenterImpl.e((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 6:
                ((Ad.Builder) this.target).setConditionalAd((Boolean) obj);
                return;
            case 7:
                ((com.smaato.sdk.video.vast.model.Category.Builder) this.target).setCategoryCode((String) obj);
                return;
            case 8:
                // The list target and the Exception value go to the parser helper together. A
                // target that is not an ArrayList fails the cast.
                CreativeParser.a((ArrayList) this.target, (Exception) obj);
                return;
            case 9:
                ((com.smaato.sdk.video.vast.model.InLine.Builder) this.target).setDescription((String) obj);
                return;
            case 10:
                ((VastBeacon.Builder) this.target).setId((String) obj);
                return;
            default:
                // The view is the stored target and the presenter is the accepted value.
                VastElementView.d((VastElementView) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
