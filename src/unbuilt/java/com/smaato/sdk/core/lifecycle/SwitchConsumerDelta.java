/*
 * Packs twelve one-argument actions into a single Consumer, chosen once by the kind given to the
 * constructor and run on every accept with the stored target and the new value. The low kinds hand
 * lifecycle observers, a ViewabilityPlugin paired with a DiRegistry, a close button and ad
 * listeners to static helpers. Kinds 6 to 10 set strings or a width on VAST model builders. The
 * default passes an Exception and a list to a parser helper.
 */
package com.smaato.sdk.core.lifecycle;

import android.widget.ImageButton;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.ArrayList;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerDelta implements Consumer {
    /**
     * Cases exist for 0 to 10. Kind 11 and any value outside that range go to the default parser
     * branch.
     */
    public final int kind;
    /**
     * Typed per case: a DiRegistry for kind 1, a builder for kinds 6 to 10 and an ArrayList for
     * the default. A mismatch fails with ClassCastException only when accept runs.
     */
    public final Object target;

    public SwitchConsumerDelta(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The value is cast at call time too, so passing a String where kind 9 expects a Float throws
     * ClassCastException here rather than at construction.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityLifecycle.c((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            // The registry is the stored target and the plugin arrives as the value, so one
            // consumer built around a registry can take several plugins in turn.
            case 1:
                DiOMLayer.a((DiRegistry) this.target, (ViewabilityPlugin) obj);
                return;
            case 2:
                InterstitialAdBaseDelegate.m((InterstitialAdBaseDelegate) this.target, (ImageButton) obj);
                return;
            case 3:
                EventListenerNotifications.h((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 4:
                RewardedAdEventListenerNotifications.j((RewardedAdEventListenerNotifications) this.target, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 5:
                MraidInteractor.g((MraidInteractor) this.target, (MraidInteractor.Callback) obj);
                return;
            case 6:
                ((com.smaato.sdk.video.vast.model.AdSystem.Builder) this.target).setVersion((String) obj);
                return;
            case 7:
                ((com.smaato.sdk.video.vast.model.Icon.Builder) this.target).setOffset((String) obj);
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.JavaScriptResource.Builder) this.target).setUri((String) obj);
                return;
            case 9:
                ((com.smaato.sdk.video.vast.model.MediaFile.Builder) this.target).setWidth((Float) obj);
                return;
            case 10:
                ((com.smaato.sdk.video.vast.model.StaticResource.Builder) this.target).setUri((String) obj);
                return;
            default:
                ViewableImpressionParser.d((ArrayList) this.target, (Exception) obj);
                return;
        }
    }
}
