/*
 * Frame layout that takes on the CircularRevealWidget contract for reveal callbacks, reveal info,
 * scrim color and overlay drawable. Every one of those methods here consists of throw null, so
 * calling any of them raises a NullPointerException rather than reading or storing a value.
 */
package circularreveal;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A {@link FrameLayout} implementing {@link CircularRevealWidget}.
 *
 * @see CircularRevealWidget
 */
public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealWidget {

  /**
   * Only subclasses can call it, and FrameLayout receives a null Context.
   */
  protected CircularRevealFrameLayout() {
    super(null);
  }

  @Override
  public final void onRevealStart() {
    throw null;
  }

  @Override
  public final void onRevealEnd() {
    throw null;
  }

  @Nullable
  @Override
  public RevealInfo getRevealInfo() {
    throw null;
  }

  @Override
  public void setRevealInfo(@Nullable RevealInfo revealInfo) {
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
    throw null;
  }

  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
    throw null;
  }
}
