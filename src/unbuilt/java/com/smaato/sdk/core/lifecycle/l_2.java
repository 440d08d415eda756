/*
 * Covers eight different one-argument callbacks with one Consumer class. The constructor fixes a
 * selector and one captured object, and accept hands the incoming value, together with that
 * captured object, to the branch the selector picks. Each branch casts both values to the types it
 * expects, so the captured object and the values later passed to accept must match the selector,
 * or a ClassCastException is thrown at call time. Nothing changes after construction.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Companion;

public final class l_2 implements Consumer {
    /**
     * Selects the branch in accept. Values 0 through 6 have their own cases, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int a;
    /**
     * Object captured at construction and used by the chosen branch as its receiver or first
     * argument, so its runtime type must match the selector.
     */
    public final Object b;

    public l_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.a;
        Object target = this.b;
        switch (i) {
            case 0:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) target, (Handler) obj);
                return;
            // The captured object is the receiver here and the incoming value is the argument, the
            // reverse of the static-helper cases, where the captured object comes first.
            case 1:
                ((EventListener) target).onAdReward((RewardedInterstitialAd) obj);
                return;
            case 2:
                MraidInteractor.C((Rect) target, (MraidInteractor.Callback) obj);
                return;
            case 3:
                MraidInteractor.n((MraidLocationProperties) target, (MraidInteractor.Callback) obj);
                return;
            case 4:
                MraidPresenterImpl.l((MraidPresenterImpl) target, (Whatever) obj);
                return;
            case 5:
                ((Companion.Builder) target).setAssetHeight((Float) obj);
                return;
            case 6:
                OMTrackingRemoteSource.b((View) target, (ViewabilityTracker) obj);
                return;
            // Any selector outside 0 to 6 reaches this branch instead of failing fast, and it
            // fails only if the casts do not fit.
            default:
                RichMediaLightModuleInterface.l((RichMediaLightModuleInterface) target, (DiRegistry) obj);
                return;
        }
    }
}
