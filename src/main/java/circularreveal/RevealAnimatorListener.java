/*
 * Forwards animator start and end to a reveal widget's onRevealStart and onRevealEnd, while other
 * animator events keep the adapter's empty defaults.
 */
package circularreveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

  public final CircularRevealWidget callback;

  public RevealAnimatorListener(CircularRevealWidget callback) {
    this.callback = callback;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    callback.onRevealStart();
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    callback.onRevealEnd();
  }
}
