/*
 * Maps a fixed integer kind to one of twelve actions that accept performs on its argument with a
 * stored target. Kind 0 passes an observer to an AndroidXLifecycle helper. Kind 6 appends the
 * value to a List target, and kind 10 asks an AnimationHelper to show a view. The default passes a
 * DiRegistry to a CoreModuleInterface helper. The other kinds call an interstitial listener, an
 * MRAID helper or a VAST builder setter.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerEpsilon implements Consumer {
    /**
     * Kinds 0 to 10 pick their own cases. Kind 11 and any other value reach the
     * CoreModuleInterface branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Example: new SwitchConsumerEpsilon(beacons, 6), fed three VastBeacon values, leaves the
     * beacons list three elements longer.
     */
    public SwitchConsumerEpsilon(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AndroidXLifecycle.a((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((EventListener) this.target).onAdLoaded((InterstitialAd) obj);
                return;
            case 2:
                // A Rect is kept as the target and given, with the incoming callback, to a static
                // MraidInteractor helper.
                MraidInteractor.l((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 3:
                ((com.smaato.sdk.video.vast.model.AdParameters.Builder) this.target).setXmlEncoded((Boolean) obj);
                return;
            case 4:
                ((com.smaato.sdk.video.vast.model.Advertiser.Builder) this.target).setName((String) obj);
                return;
            case 5:
                ((Companion.Builder) this.target).setId((String) obj);
                return;
            // Appends to the target list, so that list must accept additions. An unmodifiable List
            // throws UnsupportedOperationException here.
            case 6:
                ((List) this.target).add((VastBeacon) obj);
                return;
            case 7:
                ((com.smaato.sdk.video.vast.model.MediaFile.Builder) this.target).setMinBitrate((Integer) obj);
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.Tracking.Builder) this.target).setUrl((String) obj);
                return;
            case 9:
                ((com.smaato.sdk.video.vast.model.Wrapper.Builder) this.target).setAllowMultipleAds((Boolean) obj);
                return;
            case 10:
                ((AnimationHelper) this.target).showWithAnim((VastElementView) obj);
                return;
            default:
                CoreModuleInterface.w((CoreModuleInterface) this.target, (DiRegistry) obj);
                return;
        }
    }
}
