/*
 * Static wrappers that create a remote entry from a slice, add a credential option to a get
 * request builder, and add a User-Agent header to a URL request.
 */
package androidx.credentials;

import android.app.slice.Slice;
import android.net.http.UrlRequest;
import android.service.credentials.RemoteEntry;

public final class CredentialOptionCompat {
  public static RemoteEntry newRemoteEntry(Slice slice) {
    return new RemoteEntry(slice);
  }

  public static void addCredentialOption(
      android.credentials.GetCredentialRequest.Builder builder,
      android.credentials.CredentialOption credentialOption) {
    // Each call appends one more option to the request being built.
    builder.addCredentialOption(credentialOption);
  }

  public static void setUserAgentHeader(UrlRequest.Builder builder, String userAgent) {
    builder.addHeader("User-Agent", userAgent);
  }
}
