/*
 * Holds a captured target and a case index, and on each accept call casts both and forwards them
 * to one of ten actions. The actions cover a banner view model helper, activity and view lifecycle
 * observers, an interstitial TextView, MRAID callbacks and VAST model builders. The shape and
 * construction contract match a_2, so instances are built once and invoked as often as needed.
 */
package com.smaato.sdk.banner.viewmodel;

import android.widget.TextView;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

// Runs one of several actions on the captured object, chosen by the case index
public final class b implements Consumer {
    /**
     * Indices 0 to 8 select a branch; every other value reaches the default, which sets the id on
     * a ViewableImpression.Builder.
     */
    public final int a;
    /**
     * Case 3 expects a Long, case 8 a List and the builder cases a builder of the type named in
     * the branch.
     */
    public final Object b;

    public b(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Neither field changes here, so the same instance can be passed to several callers and
        // invoked repeatedly.
        switch (this.a) {
            case 0:
                BannerViewModel.m((BannerViewModel) this.b, (AdRequest) obj);
                return;
            case 1:
                ActivityLifecycle.e((ActivityLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                ViewLifecycle.a((ViewLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 3:
                // The captured object is the boxed Long, so that value is fixed when this Consumer
                // is built and only the view varies per call.
                InterstitialAdActivity.b((Long) this.b, (TextView) obj);
                return;
            case 4:
                ((InterstitialAdBaseViewModel) this.b).onAdLoadingSucceeded((AdResponse) obj);
                return;
            case 5:
                MraidInteractor.h((MraidInteractor) this.b, (MraidInteractor.Callback) obj);
                return;
            case 6:
                ((Icon.Builder) this.b).setProgram((String) obj);
                return;
            case 7:
                ((JavaScriptResource.Builder) this.b).setApiFramework((String) obj);
                return;
            case 8:
                // The argument order is reversed relative to the other static calls: the incoming
                // String goes first and the captured List second.
                VastTreeParser.d((String) obj, (List) this.b);
                return;
            default:
                ((ViewableImpression.Builder) this.b).setId((String) obj);
                return;
        }
    }
}
