/*
 * Static factories for credential-manager objects: a credential, a credential option builder,
 * calling app info and a credential entry. The file also provides a builder for leaving a custom
 * audience. Each method wraps exactly one constructor, and there are no fields, so no state
 * carries between calls.
 */
package androidx.credentials;

import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.app.slice.Slice;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CredentialEntry;

public final class CredentialFactoryCompat {
  public static LeaveCustomAudienceRequest.Builder newLeaveAudienceRequestBuilder() {
    return new LeaveCustomAudienceRequest.Builder();
  }

  public static android.credentials.Credential newCredential(Bundle data, String type) {
    // The parameters arrive as data then type, but the constructor takes type first, so the order
    // is swapped here; callers must pass the bundle first.
    return new android.credentials.Credential(type, data);
  }

  public static android.credentials.CredentialOption.Builder newCredentialOptionBuilder(
      String requestType, Bundle requestData, Bundle candidateQueryData) {
    // The three values pass through in the order received: request type, request data, then
    // candidate query data.
    return new android.credentials.CredentialOption.Builder(
        requestType, requestData, candidateQueryData);
  }

  public static CallingAppInfo newCallingAppInfo(
      String packageName, SigningInfo signingInfo, String origin) {
    return new CallingAppInfo(packageName, signingInfo, origin);
  }

  public static CredentialEntry newCredentialEntry(BeginGetCredentialOption option, Slice slice) {
    return new CredentialEntry(option, slice);
  }
}
