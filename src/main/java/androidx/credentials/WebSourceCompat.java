/*
 * Static wrappers that build web source parameters and credential creation request builders, and
 * set or add entries on credential response builders. There are no fields, so no state is shared,
 * and one method is empty.
 */
package androidx.credentials;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class WebSourceCompat {
  public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri registrationUri) {
    return new WebSourceParams.Builder(registrationUri);
  }

  public static android.credentials.CreateCredentialRequest.Builder newCreateRequestBuilder(
      String requestType, Bundle credentialData, Bundle candidateQueryData) {
    // The arguments pass through in the order received: request type, credential data, then
    // candidate query data.
    return new android.credentials.CreateCredentialRequest.Builder(
        requestType, credentialData, candidateQueryData);
  }

  public static void noOp() {}

  public static void setRemoteCreateEntry(
      BeginCreateCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
    // Sets the remote create entry on the builder passed in, and returns nothing.
    builder.setRemoteCreateEntry(remoteEntry);
  }

  public static void addAuthenticationAction(
      BeginGetCredentialResponse.Builder builder, Action authenticationAction) {
    // Appends one authentication action per call to the response builder.
    builder.addAuthenticationAction(authenticationAction);
  }
}
