/*
 * Adapts two bodies to Function1, chosen by selector. Selector 0 passes the AdController receiver
 * and a BaseError argument to AdController.f. Any other value looks up a section of a
 * ContentScreen by index.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;

import content.ContentData;

import kotlin.jvm.functions.Function1;

import screens.ContentScreen;

import sections.SectionData;

public final class AdControllerFunction implements Function1 {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   public final Object receiver;

   public AdControllerFunction(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.selector) {
         case 0:
            return AdController.f((AdController)this.receiver, (BaseError)argument);
         default: {
            // The argument must be a non-null Integer. A null content yields null instead of a
            // section, and an index out of range throws from get.
            int index = (Integer)argument;
            ContentData content = ((ContentScreen)this.receiver).content;
            return content != null ? (SectionData)content.sections.get(index) : null;
         }
      }
   }
}
