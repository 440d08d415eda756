/*
 * Defers one of thirty actions on a single stored object, chosen by an integer type fixed at
 * construction. Most branches cast the object and hand it to one static method. A few do the work
 * inline: starting a search-view animation, moving a stream out of backoff, failing a rewarded
 * bid, and applying a player control layout's minimal mode to its views. The type and the object
 * share no other state, so whoever builds this must pair each type with an object of the class
 * that branch casts to, or run throws ClassCastException.
 */
package androidx.room;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;

import adunit.AdInstance;

import mab.rewarded.RewardedBidder;

import checks.Assertions;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdRequest;
import com.applovin.impl.c2_2;
import com.applovin.impl.s1;
import com.applovin.impl.sdk.k;
import com.applovin.impl.y3_2;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.search.l_2;
import com.google.android.material.search.p_2;
import com.inmobi.media.Kc;
import com.inmobi.media.d8_2;
import com.ironsource.Q2;
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter;
import com.ironsource.fe_2;
import com.ironsource.o6_2;
import com.ironsource.se_2;
import com.ironsource.xf_2$b;
import com.renlarix.sdk.AdmCacheMonitor;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.vungle.ads.RewardedAd;

import failure.AdLoadFailure;

import io.bidmachine.core.Utils;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;

import java.util.ArrayList;

import playerui.ControlLayoutManager;

import retry.RetryOptions;

import stream.StreamState;

public final class a_2 implements Runnable {
    /**
     * The only input every branch acts on; its runtime class must match the branch chosen by b_3.
     */
    public final Object c_4;
    /**
     * Values 0 to 28 each have their own branch; any other value, negative or above 28, falls to
     * the default branch.
     */
    public final int b_3;

    /**
     * Only stores the pair; nothing is read from the target until run, so run sees the target's
     * state at that later time.
     */
    public a_2(Object target, int type) {
        this.b_3 = type;
        this.c_4 = target;
    }

    @Override
    public final void run() {
        Object obj = this.c_4;
        switch (this.b_3) {
            case 0:
                AutoCloser.b((AutoCloser) obj);
                return;
            case 1:
                QueryInterceptorStatement.a((QueryInterceptorStatement) obj);
                return;
            case 2:
                WindowAreaControllerImpl.b((WindowAreaPresentationSessionCallback) obj);
                return;
            case 3:
                DTBAdMRAIDBannerController.t((DTBAdMRAIDBannerController) obj);
                return;
            case 4:
                DTBAdRequest.a((DTBAdRequest) obj);
                return;
            case 5:
                c2_2.c((c2_2) obj);
                return;
            case 6:
                s1.F((s1) obj);
                return;
            case 7:
                k.i((k) obj);
                return;
            case 8:
                y3_2.u((y3_2) obj);
                return;
            case 9:
                // Here the stored object is a FlushReason handed over as an argument, not an
                // object being acted on.
                AppEventQueue.c((FlushReason) obj);
                return;
            case 10:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) obj);
                return;
            case 11:
                FetchedAppSettingsManager.c((FetchedAppSettingsManager.FetchedAppSettingsCallback) obj);
                return;
            case 12:
                // Search-view animation: d(true) builds the animator set, and the listener is
                // added before start so it also receives the start callback.
                p_2 animationHelper = (p_2) obj;
                AnimatorSet animatorSet = animationHelper.d(true);
                animatorSet.addListener(new l_2(animationHelper));
                animatorSet.start();
                return;
            case 13:
                Q2.d((Q2) obj);
                return;
            case 14:
                fe_2.d((se_2) obj);
                return;
            case 15:
                com.ironsource.lifecycle.b.a((com.ironsource.lifecycle.b) obj);
                return;
            case 16:
                o6_2.d((o6_2) obj);
                return;
            case 17:
                xf_2$b.b((xf_2$b) obj);
                return;
            case 18:
                AdmCacheMonitor.a((AdmCacheMonitor) obj);
                return;
            case 19:
                VastAdRenderer.h((VastAdRenderer) obj);
                return;
            case 20:
                ((GoogleAdvertisingClientInfo) obj).fetchGAIDandTrackingEnabled();
                return;
            case 21:
                // Stream restart after backoff: the state must still be Backoff when this runs,
                // otherwise the first check fails before anything changes.
                com.google.firebase.firestore.remote.a_2 stream = (com.google.firebase.firestore.remote.a_2) obj;
                StreamState state = stream.h_3;
                Assertions.check(state == StreamState.Backoff, "State should still be backoff but was %s", state);
                // The state is set to Initial before g is called, so g runs with the state already
                // moved out of Backoff.
                stream.h_3 = StreamState.Initial;
                stream.g();
                // After g, d must return true or the check fails; a stream that did not start is
                // reported rather than ignored.
                Assertions.check(stream.d(), "Stream should have started");
                return;
            case 22:
                // Bid timeout path: the pending load on the bid's ad instance is cancelled first,
                // then the failure is reported.
                RewardedBidder rewardedBidder = (RewardedBidder) obj;
                AdInstance adInstance = rewardedBidder.bidAd;
                adInstance.cancelLoad();
                // The failure carries the instance's index, platform and unit id, the engine's ad
                // type, and new default RetryOptions.
                rewardedBidder.onLoadFailed(new AdLoadFailure(adInstance.index, adInstance.platform, rewardedBidder.engine.adType, adInstance.unitId, new RetryOptions()));
                return;
            case 23:
                // Here the object is a String passed straight to Utils.a.
                Utils.a((String) obj);
                return;
            case 24:
                FullScreenAd.o((FullScreenAd) obj);
                return;
            case 25:
                AdView.p((AdView) obj);
                return;
            case 26:
                // Applies minimalMode to the minimal controls, the time bar and every shown
                // button, in that order; each view that is null is skipped.
                ControlLayoutManager layoutManager = (ControlLayoutManager) obj;
                View view = layoutManager.minimalControls;
                if (view != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so minimal controls show only in
                    // minimal mode; INVISIBLE keeps their space in the layout.
                    view.setVisibility(layoutManager.minimalMode ? 0 : 4);
                }
                View view2 = layoutManager.timeBar;
                if (view2 != null) {
                    // The non-minimal bottom margin comes from a dimension resource of the control
                    // view; in minimal mode the margin is 0.
                    int dimensionPixelSize = layoutManager.controlView.getResources().getDimensionPixelSize(2131165499);
                    // The cast throws if the time bar's params are some other type; null params
                    // skip the margin change but not the time-bar update below.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = layoutManager.minimalMode ? 0 : dimensionPixelSize;
                        view2.setLayoutParams(marginLayoutParams);
                    }
                    // Only a DefaultTimeBar gets its fields changed; any other time bar only has
                    // its margin adjusted.
                    if (view2 instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view2;
                        boolean minimalMode = layoutManager.minimalMode;
                        Rect rect = defaultTimeBar.b;
                        // In minimal mode a running animator in F is cancelled first, so it cannot
                        // overwrite G after it is set; H becomes true and G 0.
                        if (minimalMode) {
                            ValueAnimator valueAnimator = defaultTimeBar.F;
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            defaultTimeBar.H = true;
                            defaultTimeBar.G = 0.0f;
                            defaultTimeBar.invalidate(rect);
                        } else {
                            // Outside minimal mode, uxState 1 sets H false and G 0, uxState 3
                            // leaves the bar unchanged, and every other value sets H false and G
                            // 1; each change cancels the animator first and redraws only rect.
                            int uxState = layoutManager.uxState;
                            if (uxState == 1) {
                                ValueAnimator valueAnimator2 = defaultTimeBar.F;
                                if (valueAnimator2.isStarted()) {
                                    valueAnimator2.cancel();
                                }
                                defaultTimeBar.H = false;
                                defaultTimeBar.G = 0.0f;
                                defaultTimeBar.invalidate(rect);
                            } else if (uxState != 3) {
                                ValueAnimator valueAnimator3 = defaultTimeBar.F;
                                if (valueAnimator3.isStarted()) {
                                    valueAnimator3.cancel();
                                }
                                defaultTimeBar.H = false;
                                defaultTimeBar.G = 1.0f;
                                defaultTimeBar.invalidate(rect);
                            }
                        }
                    }
                }
                // A button becomes INVISIBLE (4) only when minimal mode is on and
                // hiddenInMinimalMode says so; otherwise it is VISIBLE (0), so leaving minimal
                // mode shows all shown buttons again.
                for (View next : (ArrayList<View>) layoutManager.shownButtons) {
                    next.setVisibility(layoutManager.minimalMode && ControlLayoutManager.hiddenInMinimalMode(next) ? 4 : 0);
                }
                return;
            case 27:
                VungleRewardedVideoAdapter.a((RewardedAd) obj);
                return;
            case 28:
                Kc.a((Kc) obj);
                return;
            // Any type outside 0 to 28 lands here, so a wrong type reaches d8_2.C and then fails
            // the cast unless the object is a d8_2.
            default:
                d8_2.C((d8_2) obj);
                return;
        }
    }
}
