/*
 * Static wrappers that create a bidding-data builder and a credential response, and set options on
 * URL request and activity option builders; two methods are empty.
 */
package androidx.credentials;

import android.adservices.customaudience.TrustedBiddingData;
import android.app.ActivityOptions;
import android.net.http.UrlRequest;

public final class CredentialCompat {
  public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
    return new TrustedBiddingData.Builder();
  }

  public static android.credentials.GetCredentialResponse newGetCredentialResponse(
      android.credentials.Credential credential) {
    return new android.credentials.GetCredentialResponse(credential);
  }

  public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
    // Marks the request's callback executor as allowed to run work inline, and returns the builder
    // for chaining.
    return builder.setDirectExecutorAllowed(true);
  }

  public static void noOp() {}

  public static void setBackgroundActivityStartMode(ActivityOptions options) {
    // The mode is a fixed literal and the setter's return value is dropped, unlike the chained
    // variant in CredentialResponseCompat.
    options.setPendingIntentBackgroundActivityStartMode(1);
  }

  public static void stub() {}
}
