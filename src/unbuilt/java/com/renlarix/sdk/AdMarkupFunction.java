/*
 * Adapts four bodies to Function1, chosen by selector, and each casts the stored receiver and the
 * argument to the types its target expects. Selectors 0, 1 and 2 go to AdController.c, the Flutter
 * analytics host API companion and the bid-token provider; any other value calls g4_2.a.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;
import com.ogury.ad.OguryBidTokenListener;
import com.ogury.ad.OguryBidTokenProvider;
import com.ogury.ad.internal.d9_2;
import com.ogury.ad.internal.g4_2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import result.ResultHolder;

public final class AdMarkupFunction implements Function1 {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   /**
    * The receiver is typed only as Object, so one that does not match the selector throws
    * ClassCastException when invoked.
    */
   public final Object receiver;

   public AdMarkupFunction(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.selector) {
         case 0:
            return AdController.c((AdController)this.receiver, (ParsedAdMarkupResponse)argument);
         case 1:
            return FirebaseAnalyticsHostApi.Companion.i((BasicMessageChannel.Reply)this.receiver, (ResultHolder)argument);
         case 2:
            return OguryBidTokenProvider.a((OguryBidTokenListener)this.receiver, (d9_2)argument);
         default:
            return g4_2.a((g4_2)this.receiver, (JSONArray)argument);
      }
   }
}
