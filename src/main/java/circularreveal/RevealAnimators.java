package circularreveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

/**
 * Builds reveal animations from a float center. The clip animator truncates it to whole pixels, so
 * 10.7 becomes 10.
 */
public final class RevealAnimators {

  /** Create a new reveal animator for the given {@link CircularRevealWidget} instance. */
  @NonNull
  @SuppressWarnings("Recycle")
  public static AnimatorSet createRevealAnimator(
      @NonNull CircularRevealWidget view, float cx, float cy, float maxRadius) {
    // One animator drives the widget's reveal info towards the target circle.
    final ObjectAnimator scrimAnimator =
        ObjectAnimator.ofObject(
            view,
            CircularRevealWidget.RevealInfoProperty.REVEAL_INFO,
            CircularRevealWidget.RevealEvaluator.INSTANCE,
            new CircularRevealWidget.RevealInfo(cx, cy, maxRadius));

    // The current reveal info gives the starting radius, so it must be set before this is called
    // or this throws.
    CircularRevealWidget.RevealInfo info = view.getRevealInfo();
    if (info == null) {
      throw new IllegalStateException(
          "Caller must set a non-null RevealInfo before calling this.");
    }

    // The other animator clips the view from the current radius to the target radius.
    Animator circularRevealAnimation =
        ViewAnimationUtils.createCircularReveal(
            (View) view, (int) cx, (int) cy, info.radius, maxRadius);

    // Both animators run together.
    AnimatorSet animatorSet = new AnimatorSet();
    // Both animators start together, so the stored reveal info and the clip radius change in step.
    animatorSet.playTogether(scrimAnimator, circularRevealAnimation);
    return animatorSet;
  }
}
