/*
 * Static wrappers that create builders for custom audiences, topics requests and credential
 * requests. They also set an origin or a Range header on request builders, and no state is kept
 * between calls.
 */
package androidx.credentials;

import android.adservices.customaudience.CustomAudience;
import android.adservices.topics.GetTopicsRequest;
import android.net.http.UrlRequest;
import android.service.credentials.BeginGetCredentialRequest;

public final class CredentialRequestCompat {
  public static CustomAudience.Builder newCustomAudienceBuilder() {
    return new CustomAudience.Builder();
  }

  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static BeginGetCredentialRequest.Builder newBeginGetRequestBuilder() {
    return new BeginGetCredentialRequest.Builder();
  }

  public static void setRequestOrigin(
      android.credentials.GetCredentialRequest.Builder builder, String origin) {
    builder.setOrigin(origin);
  }

  public static void addRangeHeader(UrlRequest.Builder builder, String range) {
    // The range string goes out as given with no format check; for example, "bytes=0-1023" asks
    // for the first 1024 bytes.
    builder.addHeader("Range", range);
  }
}
