/*
 * Static wrappers that create builders for a custom-audience join request and a credential
 * response, and add a header to an HTTP request builder; there are no fields, and two methods are
 * empty.
 */
package androidx.credentials;

import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.net.http.UrlRequest;
import android.service.credentials.BeginGetCredentialResponse;

public final class AudienceRequestCompat {
  public static JoinCustomAudienceRequest.Builder newJoinAudienceRequestBuilder() {
    return new JoinCustomAudienceRequest.Builder();
  }

  public static BeginGetCredentialResponse.Builder newBeginGetResponseBuilder() {
    return new BeginGetCredentialResponse.Builder();
  }

  public static void noOp() {}

  public static void addRequestHeader(UrlRequest.Builder builder, String name, String value) {
    // The name and value go through unchecked, and nothing is returned, so this call cannot be
    // chained.
    builder.addHeader(name, value);
  }

  public static void stub() {}
}
