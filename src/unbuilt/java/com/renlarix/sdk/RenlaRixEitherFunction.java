package com.renlarix.sdk;

import com.renlarix.sdk.exception.Either;

import content.ContentData;

import io.flutter.plugins.webviewflutter.ResultCompat;

import items.ItemData;

import kotlin.jvm.functions.Function1;

import result.ResultHolder;

import screens.ContentScreen;

/**
 * Selector 0 hands an Either to RenlaRixImpl and 1 hands a ResultHolder to the receiver
 * function. Any other value looks up an item by index.
 */
public final class RenlaRixEitherFunction implements Function1 {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   public final Object receiver;

   public RenlaRixEitherFunction(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.selector) {
         case 0:
            return RenlaRixImpl.a((RenlaRixImpl)this.receiver, (Either)argument);
         case 1:
            return ((ResultCompat.Companion)null).a((Function1)this.receiver, (ResultHolder)argument);
         default: {
            int index = (Integer)argument;
            ContentData content = ((ContentScreen)this.receiver).content;
            // Null content yields null instead of an item. The index is not range-checked here.
            return content != null ? (ItemData)content.items.get(index) : null;
         }
      }
   }
}
