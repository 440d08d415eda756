/*
 * Static wrappers that create builders for web-source registration and credential-creation
 * responses, and set a flag or value on broadcast options and credential request builders. Each
 * method is one forwarding call, and no state is kept between calls.
 */
package androidx.credentials;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.app.BroadcastOptions;
import android.net.Uri;
import android.service.credentials.BeginCreateCredentialResponse;

import java.util.List;

public final class BroadcastCompat {
  public static WebSourceRegistrationRequest.Builder newWebRegistrationRequestBuilder(
      List sourceParamsList, Uri topOriginUri) {
    return new WebSourceRegistrationRequest.Builder(sourceParamsList, topOriginUri);
  }

  public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
    // Returns the options object that the platform setter returns, so the caller can keep
    // chaining.
    return options.setShareIdentityEnabled(true);
  }

  public static BeginCreateCredentialResponse.Builder newBeginCreateResponseBuilder() {
    return new BeginCreateCredentialResponse.Builder();
  }

  public static void setCreateRequestOrigin(
      android.credentials.CreateCredentialRequest.Builder builder, String origin) {
    // The origin string is forwarded unchecked, and the builder is not returned.
    builder.setOrigin(origin);
  }
}
