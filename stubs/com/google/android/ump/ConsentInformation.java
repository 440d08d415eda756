// Stand-in for Google's User Messaging Platform (consent SDK): the device's consent state, kept in
// the app's shared preferences. With no server, the region comes from the debug geography: the EEA
// requires consent, anywhere else (or none given) does not. As the consent SDK does, it writes the IAB TCF keys
// to the app's default preferences: IABTCF_gdprApplies, and on consent IABTCF_PurposeConsents with each of the
// TCF purposes given.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
  private static final String PURPOSES = "11111111111";
  private final SharedPreferences store;
  private final SharedPreferences tcf;

  ConsentInformation(Context context) {
    store = context.getApplicationContext().getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    tcf = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  public interface ConsentStatus {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    if (activity == null || activity.isFinishing()) {
      onFailure.onConsentInfoUpdateFailure(new FormError(FormError.ErrorCode.INVALID_OPERATION, "No activity to request consent for"));
      return;
    }
    boolean eea = parameters.debugSettings != null
        && parameters.debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
    int status = getConsentStatus();
    if (!eea) status = ConsentStatus.NOT_REQUIRED;
    else if (status != ConsentStatus.OBTAINED) status = ConsentStatus.REQUIRED;
    setConsentStatus(status);
    onSuccess.onConsentInfoUpdateSuccess();
  }

  void setConsentStatus(int status) {
    store.edit().putInt("status", status).apply();
    SharedPreferences.Editor keys = tcf.edit().putInt("IABTCF_gdprApplies", status == ConsentStatus.NOT_REQUIRED ? 0 : 1);
    if (status == ConsentStatus.OBTAINED) keys.putString("IABTCF_PurposeConsents", PURPOSES);
    keys.apply();
  }

  public int getConsentStatus() {
    return store.getInt("status", ConsentStatus.UNKNOWN);
  }

  public boolean isConsentFormAvailable() {
    int status = getConsentStatus();
    return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
  }

  public boolean canRequestAds() {
    int status = getConsentStatus();
    return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
  }

  public void reset() {
    store.edit().clear().apply();
    tcf.edit().remove("IABTCF_gdprApplies").remove("IABTCF_PurposeConsents").apply();
  }
}
