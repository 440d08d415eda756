/*
 * Static wrappers for sending a broadcast with an options bundle and for marking a text field as a
 * handwriting delegate.
 */
package androidx.credentials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public final class BroadcastSendCompat {
  public static void noOp() {}

  public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
    // A null receiver permission means receivers need no permission to get this broadcast.
    context.sendBroadcast(intent, /* receiverPermission= */ null, options);
  }

  public static void enableHandwritingDelegate(EditText editText) {
    editText.setIsHandwritingDelegate(true);
  }
}
