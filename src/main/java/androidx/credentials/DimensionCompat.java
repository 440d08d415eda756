/*
 * Static wrappers that convert a pixel value back to density-independent pixels and add an action
 * to a credential response builder.
 */
package androidx.credentials;

import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionCompat {
  public static float deriveDimension(float dimension, DisplayMetrics metrics) {
    // Converts pixels into dip using the metrics' density; for example, 100 px at density 2.0
    // gives 50.
    return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, metrics);
  }

  public static void noOp() {}

  public static void addAction(BeginGetCredentialResponse.Builder builder, Action action) {
    builder.addAction(action);
  }

  public static void stub() {}
}
