package circularreveal;

import android.animation.TypeEvaluator;
import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/** A view that can be revealed in a growing circle, with a scrim color and an overlay drawable. */
public interface CircularRevealWidget {
  void onRevealStart();

  void onRevealEnd();

  @Nullable
  RevealInfo getRevealInfo();

  void setRevealInfo(@Nullable RevealInfo revealInfo);

  @ColorInt
  int getCircularRevealScrimColor();

  void setCircularRevealScrimColor(@ColorInt int color);

  void setCircularRevealOverlayDrawable(@Nullable Drawable drawable);

  /** The circle: its center and radius, in pixels. */
  final class RevealInfo {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealInfo(float centerX, float centerY, float radius) {
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = radius;
    }
  }

  /** The widget's reveal circle, as an animated property. */
  final class RevealInfoProperty extends Property<CircularRevealWidget, RevealInfo> {
    public static final Property<CircularRevealWidget, RevealInfo> REVEAL_INFO = new RevealInfoProperty();

    private RevealInfoProperty() {
      super(RevealInfo.class, "circularReveal");
    }

    @Override
    public RevealInfo get(CircularRevealWidget widget) {
      return widget.getRevealInfo();
    }

    @Override
    public void set(CircularRevealWidget widget, RevealInfo value) {
      widget.setRevealInfo(value);
    }
  }

  /** Moves each of the circle's center and radius in a straight line. */
  final class RevealEvaluator implements TypeEvaluator<RevealInfo> {
    public static final TypeEvaluator<RevealInfo> INSTANCE = new RevealEvaluator();

    @Override
    public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
      return new RevealInfo(
          start.centerX + fraction * (end.centerX - start.centerX),
          start.centerY + fraction * (end.centerY - start.centerY),
          start.radius + fraction * (end.radius - start.radius));
    }
  }
}
