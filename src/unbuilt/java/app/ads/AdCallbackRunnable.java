/*
 * Packages one deferred call as a Runnable: the constructor stores an integer selector and a
 * target object, and run switches on the selector, casts the target to the type that branch
 * expects, and either passes it to a static method or calls a method on it. Both fields are final,
 * so every run of one instance takes the same branch. A target whose runtime type does not match
 * its branch's cast makes run throw ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import toast.ToastHolder;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.c1_2;
import com.applovin.impl.v1;
import com.applovin.impl.y3_2;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.media.d1_2;
import com.inmobi.media.q1;
import com.inmobi.media.tc_2;
import com.inmobi.media.w1;
import com.ironsource.adapters.inmobi.rewardedvideo.InMobiRewardedVideoAdapter;
import com.ironsource.hb;
import com.ironsource.l9_2;
import com.ironsource.o0;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import net.pubnative.lite.sdk.mraid.MRAIDView;

// Runs one of several SDK callbacks on its target, selected by kind.
public final class AdCallbackRunnable implements Runnable {
    /**
     * Selects the branch: 0 to 18 each have their own case, and every other value, negatives
     * included, goes to the default branch.
     */
    public final int kind;
    /**
     * Handed to the chosen branch; case 15 needs a String here, and the other cases need the type
     * named in their cast.
     */
    public final Object target;

    /**
     * The adapter argument becomes the target and index becomes the selector, so the parameter
     * order is the reverse of the field order.
     */
    public AdCallbackRunnable(Object adapter, int index) {
        this.kind = index;
        this.target = adapter;
    }

    @Override
    public final void run() {
        // Each case returns straight away, so exactly one branch runs per call.
        switch (this.kind) {
            case 0:
                InMobiRewardedVideoAdapter.a((InMobiInterstitial) this.target);
                return;
            case 1:
                // The holder's toast field is read when run executes, not at construction, so a
                // toast assigned after this runnable was made is still shown.
                Toast toast = ((ToastHolder) this.target).toast;
                // With a null toast the branch does nothing and returns normally.
                if (toast != null) {
                    toast.show();
                }
                return;
            case 2:
                DTBAdMRAIDInterstitialController.l((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 3:
                DtbOmSdkSessionManager.b((DtbOmSdkSessionManager) this.target);
                return;
            case 4:
                c1_2.c((Context) this.target);
                return;
            case 5:
                v1.H((v1) this.target);
                return;
            case 6:
                y3_2.i((y3_2) this.target);
                return;
            case 7:
                FetchedAppGateKeepersManager.a((FetchedAppGateKeepersManager.Callback) this.target);
                return;
            case 8:
                l9_2.e((l9_2) this.target);
                return;
            case 9:
                o0.f((o0) this.target);
                return;
            case 10:
                RenlaRixOmniAd.g((RenlaRixOmniAd) this.target);
                return;
            // This branch calls an instance method on the target instead of a static method that
            // takes the target as its argument.
            case 11:
                ((LocationAwareGdprImpl) this.target).checkConsentCountry();
                return;
            case 12:
                FullScreenAd.q((FullScreenAd) this.target);
                return;
            case 13:
                FlutterFirebaseAnalyticsPlugin.q((TaskCompletionSource) this.target);
                return;
            case 14:
                MRAIDView.i((MRAIDView) this.target);
                return;
            case 15:
                // Here the target is cast to String rather than to an SDK object.
                d1_2.b((String) this.target);
                return;
            case 16:
                q1.a((q1) this.target);
                return;
            case 17:
                tc_2.b((tc_2) this.target);
                return;
            case 18:
                w1.d((w1) this.target);
                return;
            default:
                // Reached for any selector outside 0 to 18, for example 19 or -1, so the target
                // must then be castable to hb.
                RewardedAdLoader.b((hb) this.target);
                return;
        }
    }
}
