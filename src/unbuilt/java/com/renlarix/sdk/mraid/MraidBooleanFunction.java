/*
 * Adapts three bodies to Function1 by selector. Selector 0 hands a Boolean to MraidAdRenderer.l
 * with the renderer receiver, and 1 hands a ResultHolder to the Flutter analytics host API
 * companion. Any other value hands a map entry to kotlin.collections.d.a.
 */
package com.renlarix.sdk.mraid;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import result.ResultHolder;

public final class MraidBooleanFunction implements Function1 {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   /**
    * Holds the object the chosen body acts on, and its type must match the selector.
    */
   public final Object receiver;

   public MraidBooleanFunction(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.selector) {
         case 0:
            return MraidAdRenderer.l((MraidAdRenderer)this.receiver, (Boolean)argument);
         case 1:
            return FirebaseAnalyticsHostApi.Companion.l((BasicMessageChannel.Reply)this.receiver, (ResultHolder)argument);
         default:
            return kotlin.collections.d.a((kotlin.collections.d)this.receiver, (Map.Entry)argument);
      }
   }
}
