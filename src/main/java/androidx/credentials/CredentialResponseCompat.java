/*
 * Static wrappers that create credential create-responses, begin-create requests and a surface
 * sync group. They also configure activity options, topics request builders and credential
 * response builders. There are no fields, so the methods share no state, and two methods are
 * empty.
 */
package androidx.credentials;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CredentialEntry;
import android.window.SurfaceSyncGroup;

public final class CredentialResponseCompat {
  public static ActivityOptions setBackgroundStartModeOption(ActivityOptions options) {
    // The start mode is a fixed literal, and the options object is returned so callers can chain.
    return options.setPendingIntentBackgroundActivityStartMode(1);
  }

  public static android.credentials.CreateCredentialResponse newCreateCredentialResponse(
      Bundle bundle) {
    // The bundle is handed to the response unchanged.
    return new android.credentials.CreateCredentialResponse(bundle);
  }

  public static BeginCreateCredentialRequest newBeginCreateCredentialRequest(
      String type, Bundle bundle, CallingAppInfo callingAppInfo) {
    return new BeginCreateCredentialRequest(type, bundle, callingAppInfo);
  }

  public static SurfaceSyncGroup newSurfaceSyncGroup() {
    // The group name is a fixed literal, so every group made here carries the same name.
    return new SurfaceSyncGroup("exo-sync-b-334901521");
  }

  public static void noOp() {}

  public static void setSdkNameConstant(GetTopicsRequest.Builder builder) {
    // The SDK name is fixed rather than supplied by the caller, and the builder is not returned.
    builder.setAdsSdkName("com.fyber.inneractive.sdk");
  }

  public static void addCredentialEntry(
      BeginGetCredentialResponse.Builder builder, CredentialEntry entry) {
    // Adds one entry per call onto the builder passed in.
    builder.addCredentialEntry(entry);
  }

  public static void stub() {}
}
