/*
 * Static wrappers for clearing credential state: they build the clear request and its exception.
 * The file also has setters for a topics request's SDK name and for a credential response's remote
 * entry. Each method makes one platform call, and there are no fields.
 */
package androidx.credentials;

import android.adservices.topics.GetTopicsRequest;
import android.credentials.ClearCredentialStateException;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class ClearStateCompat {
  public static ClearCredentialStateException newClearStateException(
      String type, String errorMessage) {
    return new ClearCredentialStateException(type, errorMessage);
  }

  public static android.credentials.ClearCredentialStateRequest newClearStateRequest(
      Bundle credentialProviderData) {
    return new android.credentials.ClearCredentialStateRequest(credentialProviderData);
  }

  public static void setAdsSdkNameValue(GetTopicsRequest.Builder builder, String name) {
    // Unlike the fixed-name setters elsewhere in this package, the name comes from the caller
    // here, and the builder is not returned.
    builder.setAdsSdkName(name);
  }

  public static void setRemoteCredentialEntry(
      BeginGetCredentialResponse.Builder builder, RemoteEntry remoteCredentialEntry) {
    // Forwards the remote entry as given onto the response builder passed in.
    builder.setRemoteCredentialEntry(remoteCredentialEntry);
  }
}
