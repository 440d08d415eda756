/*
 * Chooses one of ten actions by the kind set at construction and runs it with the stored target on
 * each value passed to accept. Kinds 0 and 1 hand a lifecycle observer to ActivityLifecycle and
 * ViewLifecycle helpers. Kinds 2 to 4 reach interstitial and MRAID helpers. The rest set one
 * property on a VAST Companion, Icon, JavaScriptResource, MediaFile or StaticResource builder.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.StaticResource;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerGamma implements Consumer {
    /**
     * Kind 9 and any value not in 0 to 8 select the StaticResource branch.
     */
    public final int kind;
    public final Object target;

    /**
     * A target suits only the kinds whose cast it passes. A Companion builder works with kind 5,
     * but paired with kind 6 it throws ClassCastException on the first accept.
     */
    public SwitchConsumerGamma(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityLifecycle.b((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ViewLifecycle.b((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                EventListenerNotifications.k((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 3:
                // The view model target receives a Throwable value, so this instance fits an error
                // callback.
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) this.target, (Throwable) obj);
                return;
            case 4:
                // Kind 4 keeps a String as the target and gives it, with the incoming callback, to
                // a static MraidInteractor helper.
                MraidInteractor.D((String) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                ((Companion.Builder) this.target).setCompanionClickThrough((String) obj);
                return;
            case 6:
                ((com.smaato.sdk.video.vast.model.Icon.Builder) this.target).setDuration((String) obj);
                return;
            case 7:
                ((com.smaato.sdk.video.vast.model.JavaScriptResource.Builder) this.target).setBrowserOptional((String) obj);
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.MediaFile.Builder) this.target).setType((String) obj);
                return;
            default:
                ((com.smaato.sdk.video.vast.model.StaticResource.Builder) this.target).setCreativeType((StaticResource.CreativeType) obj);
                return;
        }
    }
}
