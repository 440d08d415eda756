/*
 * Dispatches accept to one of thirteen actions fixed by the constructor's kind, each using the
 * stored target and the accepted value. Kind 1 holds another Consumer as its target and passes it,
 * with the AdResponse, to a repository helper. Kinds 6 to 9 set VAST builder properties, and kinds
 * 10 and 11 pair lists with parser and tracker helpers. The remaining kinds route to lifecycle,
 * interstitial, rewarded, MRAID and VAST presenter helpers.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;
import java.util.LinkedList;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerEta implements Consumer {
    /**
     * Kinds 0 to 11 have cases. Kind 12 and every value outside 0 to 11 reach the
     * VastElementPresenterImpl branch.
     */
    public final int kind;
    public final Object target;

    public SwitchConsumerEta(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each invocation makes one cast per operand and one call. Every case returns at once, so no
     * two actions ever run for the same value.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleAdapter.e((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // The target is itself a Consumer here. It goes to the repository helper together
                // with the AdResponse received by this consumer.
                SmaatoSdkRepository.b((Consumer) this.target, (AdResponse) obj);
                return;
            case 2:
                InterstitialAdActivity.c((InterstitialAdActivity) this.target, (Boolean) obj);
                return;
            case 3:
                RewardedAdEventListenerNotifications.a((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 4:
                // MRAID orientation properties are fixed at construction and handed, with each
                // incoming callback, to a static MraidInteractor helper.
                MraidInteractor.j((MraidOrientationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                MraidPresenterImpl.d((MraidPresenterImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 6:
                ((com.smaato.sdk.video.vast.model.AdParameters.Builder) this.target).setParameters((String) obj);
                return;
            case 7:
                ((com.smaato.sdk.video.vast.model.Creative.Builder) this.target).setId((String) obj);
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.Icon.Builder) this.target).setPxRatio((Float) obj);
                return;
            case 9:
                ((com.smaato.sdk.video.vast.model.MediaFile.Builder) this.target).setScalable((Boolean) obj);
                return;
            case 10:
                // The list is the stored target and the Exception the accepted value, as in the
                // parser branches of the other SwitchConsumer classes.
                WrapperParser.c((ArrayList) this.target, (Exception) obj);
                return;
            case 11:
                // Unlike kind 10, the Tracking is the stored target and the LinkedList is the
                // accepted value.
                VastEventTrackerCreator.b((Tracking) this.target, (LinkedList) obj);
                return;
            default:
                VastElementPresenterImpl.b((VastElementPresenterImpl) this.target, (VastElementView) obj);
                return;
        }
    }
}
