/*
 * Builds a twelve-way Consumer from a target captured at construction and an index that chooses
 * the branch; accept casts the incoming value and forwards it. Branches 6 to 11 each set one field
 * on a VAST model builder. The instance fixes both the builder and the field, so the invoking code
 * supplies only the value. The other branches pass the target and the value to static helpers of
 * banner, lifecycle, interstitial, rewarded, MRAID and rich-media classes.
 */
package com.smaato.sdk.banner.viewmodel;

import android.widget.ImageButton;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

// Runs one of several actions on the captured object, chosen by the case index
public final class e implements Consumer {
    /**
     * Indices 0 to 10 select their own branch; anything else sets the vendor on a
     * Verification.Builder.
     */
    public final int a;
    /**
     * Case 4 expects an MraidException and case 5 a StringBuilder; every other case expects the
     * type named in its branch.
     */
    public final Object b;

    public e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                BannerViewModel.h((BannerViewModel) this.b, (AdResponse) obj);
                return;
            case 1:
                AndroidXLifecycle.c((AndroidXLifecycle) this.b, (Lifecycle.Observer) obj);
                return;
            case 2:
                InterstitialAdBaseDelegate.h((InterstitialAdBaseDelegate) this.b, (ImageButton) obj);
                return;
            case 3:
                RewardedAdEventListenerNotifications.c((RewardedAdEventListenerNotifications) this.b, (EventListener) obj);
                return;
            case 4:
                // The captured exception is the fixed part and the listener varies per call, so
                // one instance can be applied to several listeners.
                MraidJsProperties.b((MraidException) this.b, (ErrorListener) obj);
                return;
            case 5:
                // Only a reference to the StringBuilder is held, so the helper receives the
                // caller's own buffer rather than a snapshot.
                RichMediaHtmlUtils.a((StringBuilder) this.b, (Boolean) obj);
                return;
            case 6:
                ((Companion.Builder) this.b).setTrackingEvents((List) obj);
                return;
            case 7:
                ((IconClicks.Builder) this.b).setIconClickThrough((String) obj);
                return;
            case 8:
                ((InLine.Builder) this.b).setAdTitle((String) obj);
                return;
            case 9:
                ((Linear.Builder) this.b).setDuration((String) obj);
                return;
            case 10:
                ((MediaFile.Builder) this.b).setCodec((String) obj);
                return;
            default:
                ((Verification.Builder) this.b).setVendor((String) obj);
                return;
        }
    }
}
