/*
 * Adapts createMfxBidRequest to the five-argument ShowAction by casting the arguments, in order,
 * to String, Integer, Integer, Boolean and Float.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.mfx.MfxRequestAdKt;

import functions.ShowAction;

public final class MfxBidRequestFunction implements ShowAction {
   @Override
   public final Object invoke(Object text, Object firstNumber, Object secondNumber, Object flag, Object fraction) {
      return MfxRequestAdKt.createMfxBidRequest((String)text, (Integer)firstNumber, (Integer)secondNumber, (Boolean)flag, (Float)fraction);
   }
}
