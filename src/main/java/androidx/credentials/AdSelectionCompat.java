/*
 * Static wrappers that construct or configure platform objects for ad selection, web trigger
 * measurement, topics requests and credential requests. The setters return the builder they were
 * given, so calls can be chained. There are no fields, so no state is shared, and two methods have
 * empty bodies.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class AdSelectionCompat {
  public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
    return new AdSelectionConfig.Builder();
  }

  public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri destinationUrl) {
    return new WebTriggerParams.Builder(destinationUrl);
  }

  public static GetTopicsRequest.Builder setAppLovinSdkName(GetTopicsRequest.Builder builder) {
    // The ads SDK name is a fixed literal, so every request built here carries the same name;
    // ClearStateCompat.setAdsSdkNameValue takes a name from the caller instead.
    return builder.setAdsSdkName("AppLovin");
  }

  public static android.credentials.CreateCredentialRequest.Builder setAlwaysSendAppInfo(
      android.credentials.CreateCredentialRequest.Builder builder) {
    // The flag is fixed to true, so this wrapper can never turn app info sending off.
    return builder.setAlwaysSendAppInfoToProvider(true);
  }

  public static BeginGetCredentialOption newBeginGetCredentialOption(
      String id, String type, Bundle requestData) {
    return new BeginGetCredentialOption(id, type, requestData);
  }

  public static void noOp() {}

  public static void stub() {}
}
