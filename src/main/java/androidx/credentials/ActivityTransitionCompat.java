/*
 * Static one-line wrappers over platform calls for activity transitions and HTTP request builders.
 */
package androidx.credentials;

import android.app.Activity;
import android.net.http.UrlRequest;

public final class ActivityTransitionCompat {
  public static void noOp() {}

  public static void disableActivityTransition(Activity activity) {
    // Zero for both the enter and exit animation resources means the opening transition plays no
    // animation.
    activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
  }

  public static void setRequestMethod(UrlRequest.Builder builder, String method) {
    builder.setHttpMethod(method);
  }
}
