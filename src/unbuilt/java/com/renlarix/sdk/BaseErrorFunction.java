/*
 * Adapts two bodies to Function1. Selector 0 sends a BaseError to AdController.a with the
 * AdController receiver. Every other value sends a ResultHolder to the Flutter analytics host API
 * companion, with a message reply as receiver.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;

import kotlin.jvm.functions.Function1;

import result.ResultHolder;

public final class BaseErrorFunction implements Function1 {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   /**
    * Must match the type the selector's body casts it to, or invoke throws ClassCastException.
    */
   public final Object receiver;

   public BaseErrorFunction(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.selector) {
         case 0:
            return AdController.a((AdController)this.receiver, (BaseError)argument);
         default:
            return FirebaseAnalyticsHostApi.Companion.t((BasicMessageChannel.Reply)this.receiver, (ResultHolder)argument);
      }
   }
}
