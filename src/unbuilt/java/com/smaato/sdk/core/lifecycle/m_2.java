/*
 * Captures only an integer selector. On accept it casts the incoming value to the type that
 * selector expects, then either calls one method on the value or passes it to a static helper.
 * There are twelve outcomes: selectors 0 to 10 each pick their own case, and every other value
 * runs the default. Because nothing else is captured, one instance per selector can be reused for
 * any number of calls. A value of the wrong type for the selector fails with ClassCastException.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class m_2 implements Consumer {
    /**
     * Chooses the case in accept and stays fixed for the lifetime of the instance.
     */
    public final int a;

    public m_2(int i) {
        this.a = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                return;
            case 1:
                ((AdContentView) obj).destroy();
                return;
            case 2:
                ((InterstitialAdBaseDelegate) obj).onActivityResume();
                return;
            case 3:
                // Here the incoming value is itself a Consumer, and it is handed on to a static
                // helper rather than invoked directly.
                InterstitialAdBaseDelegate.f((Consumer) obj);
                return;
            case 4:
                ((MraidInteractor.Callback) obj).processCollapse();
                return;
            case 5:
                MraidInteractor.G((MraidInteractor.Callback) obj);
                return;
            case 6:
                ((RichMediaWebView.Callback) obj).onWebViewLoaded();
                return;
            case 7:
                MediaFileParser.b((ParseError) obj);
                return;
            case 8:
                DiPlayerLayer.k((DiRegistry) obj);
                return;
            case 9:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) obj);
                return;
            case 10:
                ((ViewabilityTracker) obj).trackImpression();
                return;
            // Selector values above 10 or below 0 all land here.
            default:
                RichMediaLightModuleInterface.i((DiRegistry) obj);
                return;
        }
    }
}
