/*
 * Static wrappers that start a credential get request builder from a bundle, report a finished
 * upload read, and tie a surface's lifecycle to view attachment.
 */
package androidx.credentials;

import android.net.http.UploadDataSink;
import android.os.Bundle;
import android.view.SurfaceView;

public final class SurfaceCompat {
  public static android.credentials.GetCredentialRequest.Builder newGetRequestBuilder(
      Bundle bundle) {
    return new android.credentials.GetCredentialRequest.Builder(bundle);
  }

  public static void noOp() {}

  public static void markReadSucceeded(UploadDataSink sink) {
    // Passing false tells the sink that this read was not the last chunk of a chunked upload.
    sink.onReadSucceeded(/* finalChunk= */ false);
  }

  public static void setSurfaceLifecycleMode(SurfaceView surfaceView) {
    // The surface then lives while the view is attached to a window, not only while it is visible.
    surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
  }

  public static void stub() {}
}
