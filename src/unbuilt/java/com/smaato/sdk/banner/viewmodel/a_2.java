/*
 * Wraps ten unrelated single-argument actions in one Consumer class, so each action can be handed
 * to code that only accepts a Consumer. A caller builds an instance with a target object and a
 * case index. Each later accept call casts the target and the incoming value to the types that
 * index expects, then forwards them to a listener method, a static helper or a builder setter.
 * Neither field changes after construction, so one instance can be invoked any number of times.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.util.List;

// Runs one of several actions on the captured object, chosen by the case index
public final class a_2 implements Consumer {
    /**
     * Case index, read only by accept. Values 0 to 8 select their own branch; any other value,
     * negative ones included, runs the default branch with the SystemMediaPlayer helper.
     */
    public final int a;
    /**
     * Target of the chosen action. Its required type depends on a, for example a
     * BannerView.EventListener for 0 or a MediaFile.Builder for 6.
     */
    public final Object b;

    /**
     * The target comes first and the index second, the same order as b, e, f_2, g, h and j but not
     * d.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Casts happen only inside the chosen branch, so a target or argument of the wrong type
        // throws ClassCastException when accept runs, not at construction.
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdLoaded((BannerView) obj);
                return;
            case 1:
                ActivityLifecycle.a((ActivityLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                ((EventListener) this.b).onAdTTLExpired((InterstitialAd) obj);
                return;
            case 3:
                EventListenerNotifications.j((EventListenerNotifications) this.b, (EventListener) obj);
                return;
            case 4:
                MraidInteractor.y((MraidStateMachineFactory.State) this.b, (MraidInteractor.Callback) obj);
                return;
            case 5:
                MraidPresenterImpl.i((MraidPresenterImpl) this.b, (RichMediaAdContentView) obj);
                return;
            case 6:
                ((MediaFile.Builder) this.b).setUrl((String) obj);
                return;
            case 7:
                ViewableImpressionParser.b((List) this.b, (Exception) obj);
                return;
            case 8:
                VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) this.b, (VastVideoAdPlayerView) obj);
                return;
            default:
                SystemMediaPlayer.d((SystemMediaPlayer) this.b, (VideoPlayer.OnVolumeChangeListener) obj);
                return;
        }
    }
}
