package com.renlarix.sdk;

import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

/**
 * No-argument supplier. Selector 0 expects a RenlaRixOmniAd receiver and every other value a
 * d8_2 receiver.
 */
public final class RenlaRixOmniAdSupplier implements Function0 {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   public final Object receiver;

   public RenlaRixOmniAdSupplier(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            return RenlaRixOmniAd.f((RenlaRixOmniAd)this.receiver);
         default:
            return d8_2.d((d8_2)this.receiver);
      }
   }
}
