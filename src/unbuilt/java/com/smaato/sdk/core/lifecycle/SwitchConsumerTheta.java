/*
 * Selects one of eleven actions by the kind fixed at construction and runs it on each accepted
 * value with the stored target. Kind 0 passes an observer to a LifecycleAdapter helper, and kind 1
 * notifies an interstitial listener. Kinds 2 and 3 reach MraidInteractor. Kind 7 hands a list and
 * an Exception to an InLineParser helper. The other kinds set fields on VAST Companion, Creative,
 * Icon, Linear, MediaFile and UniversalAdId builders.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.List;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerTheta implements Consumer {
    /**
     * Kinds 0 to 9 have cases. Kind 10 and any value outside 0 to 9 set the id value on a
     * UniversalAdId builder.
     */
    public final int kind;
    public final Object target;

    public SwitchConsumerTheta(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleAdapter.c((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((EventListener) this.target).onCompanionAdClicked((InterstitialAd) obj);
                return;
            case 2:
                // The String is the stored target and the callback is the value, whereas kind 3
                // just below swaps those roles.
                MraidInteractor.p((String) this.target, (MraidInteractor.Callback) obj);
                return;
            case 3:
                ((MraidInteractor) this.target).handleUrlOpen((String) obj);
                return;
            case 4:
                ((Companion.Builder) this.target).setPxRatio((Float) obj);
                return;
            case 5:
                ((com.smaato.sdk.video.vast.model.Creative.Builder) this.target).setAdId((String) obj);
                return;
            case 6:
                ((com.smaato.sdk.video.vast.model.Icon.Builder) this.target).setHeight((Float) obj);
                return;
            case 7:
                // The target is cast to List rather than ArrayList, so any List implementation
                // passes the cast.
                InLineParser.g((List) this.target, (Exception) obj);
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.Linear.Builder) this.target).setSkipOffset((String) obj);
                return;
            case 9:
                ((com.smaato.sdk.video.vast.model.MediaFile.Builder) this.target).setApiFramework((String) obj);
                return;
            default:
                ((com.smaato.sdk.video.vast.model.UniversalAdId.Builder) this.target).setIdValue((String) obj);
                return;
        }
    }
}
