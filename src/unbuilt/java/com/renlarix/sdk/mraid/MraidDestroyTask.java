/*
 * Adapts three no-argument bodies to Function0 by selector. Selector 0 defers to
 * MraidAdRenderer.i, and values other than 0 and 1 defer to d8_2.q. Selector 1 tears down a banner
 * holder's ad view and removes its container view from the activity's layout, returning true.
 */
package com.renlarix.sdk.mraid;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import banner.BannerAdHolder;

import com.google.android.gms.ads.BaseAdView;
import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class MraidDestroyTask implements Function0 {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   public final Object receiver;

   public MraidDestroyTask(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            return MraidAdRenderer.i((MraidAdRenderer)this.receiver);
         case 1: {
            BannerAdHolder holder = (BannerAdHolder)this.receiver;
            holder.log("destroy");
            BaseAdView adView = holder.adView;
            if (adView != null) {
               adView.destroy();
            }
            ViewGroup group = null;
            // The reference is cleared even when no ad view existed, so a later run skips destroy.
            holder.adView = null;
            // The view found by containerId is cast to ViewGroup, so a view of another kind throws
            // ClassCastException. When no view is found, nothing is removed and true is still
            // returned.
            View view = (ViewGroup)holder.activity.findViewById(holder.containerId);
            if (view != null) {
               holder.logStep("remove from activity");
               ViewParent parent = view.getParent();
               if (parent instanceof ViewGroup) {
                  group = (ViewGroup)parent;
               }
               if (group != null) {
                  group.removeView(view);
               }
            }
            return Boolean.TRUE;
         }
         default:
            return d8_2.q((d8_2)this.receiver);
      }
   }
}
