/*
 * Fixes the default context for bid-token work to DispatcherType.shared, assigned once when the
 * class is initialised.
 */
package com.moloco.sdk.internal.bidtoken;

import dispatch.AdShownEvent;
import dispatch.DispatcherType;

import org.jetbrains.annotations.NotNull;

public final class BidTokenDefaults {
   @NotNull
   public static final AdShownEvent defaultContext;

   static {
      defaultContext = DispatcherType.shared;
   }
}
