/*
 * Static wrappers that make single platform calls: building ad data and a credential-creation
 * exception, and setting audio context and calling-app info on builders. There are no fields, so
 * the methods share no state and can be called in any order; one method has an empty body.
 */
package androidx.credentials;

import android.adservices.common.AdData;
import android.content.Context;
import android.credentials.CreateCredentialException;
import android.media.AudioTrack;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class AdDataCompat {
  public static AdData.Builder newAdDataBuilder() {
    return new AdData.Builder();
  }

  public static CreateCredentialException newCreateCredentialException(
      String type, String errorMessage) {
    // Arguments pass straight through in the same type-then-message order that the constructor
    // takes.
    return new CreateCredentialException(type, errorMessage);
  }

  public static void noOp() {}

  public static void setAudioContext(AudioTrack.Builder builder, Context context) {
    builder.setContext(context);
  }

  public static void setCallingAppInfo(
      BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
    builder.setCallingAppInfo(callingAppInfo);
  }
}
