/*
 * Forwards each scroll change of the view tree this listener is registered on to one of two
 * targets, chosen by selector: MraidAdRendererContainer.d for 0, and q0_2.a for any other value.
 */
package com.renlarix.sdk.mraid;

import android.view.ViewTreeObserver;

import com.ogury.ad.internal.q0_2;

public final class MraidScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   // Picks which of the merged lambda bodies runs.
   public final int selector;
   public final Object receiver;

   public MraidScrollListener(Object receiver, int selector) {
      this.selector = selector;
      this.receiver = receiver;
   }

   @Override
   public final void onScrollChanged() {
      switch (this.selector) {
         case 0:
            MraidAdRendererContainer.d((MraidAdRendererContainer)this.receiver);
            return;
         default:
            q0_2.a((q0_2)this.receiver);
            return;
      }
   }
}
