/*
 * Static wrappers that build a measurement deletion request and a create entry, and suppress the
 * closing activity animation. They also attach an upload body to a URL request, widen a view's
 * handwriting bounds and cast an object to a type. There are no fields, so no state is shared.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.measurement.DeletionRequest;
import android.app.Activity;
import android.app.slice.Slice;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;
import android.service.credentials.CreateEntry;

import android.view.View;

import java.util.concurrent.Executor;

public final class SearchBarCompat {
  public static DeletionRequest.Builder newDeletionRequestBuilder() {
    return new DeletionRequest.Builder();
  }

  public static CreateEntry newCreateEntry(Slice slice) {
    return new CreateEntry(slice);
  }

  public static void overrideActivityTransitionFlag(Activity activity) {
    // Zero enter and exit resources mean the closing transition runs with no animation;
    // ActivityTransitionCompat handles the opening transition.
    activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
  }

  public static void setUploadProvider(
      UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
    // The provider's callbacks run on the executor given here.
    builder.setUploadDataProvider(uploadDataProvider, executor);
  }

  /**
   * For example, horizontal 8 and vertical 4 extend the handwriting area by 8 on the left and
   * right and by 4 above and below.
   */
  public static void setHandwritingOffsets(View searchBar, float horizontal, float vertical) {
    // Horizontal becomes the left and right offsets, vertical the top and bottom offsets.
    searchBar.setHandwritingBoundsOffsets(horizontal, vertical, horizontal, vertical);
  }

  public static void checkAdSelectionManager(Object object) {
    // The cast throws ClassCastException if the object is not an AdSelectionManager; a null object
    // passes without error.
    AdSelectionManager unused = (AdSelectionManager) object;
  }
}
