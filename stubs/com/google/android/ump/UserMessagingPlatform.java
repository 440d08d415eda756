// Stand-in for Google's User Messaging Platform (consent SDK): loads and shows the consent forms.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Runs every call synchronously on the calling thread, with a new ConsentInformation each time
 * over the same preferences; showing a loaded form records consent as obtained and reports
 * dismissal at once, and a missing form yields an INVALID_OPERATION error.
 */
public final class UserMessagingPlatform {
  private UserMessagingPlatform() {}

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
  }

  public static ConsentInformation getConsentInformation(Context context) {
    return new ConsentInformation(context);
  }

  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
      OnConsentFormLoadFailureListener onFailure) {
    ConsentInformation information = getConsentInformation(context);
    if (!information.isConsentFormAvailable()) {
      onFailure.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built."));
      return;
    }
    onSuccess.onConsentFormLoadSuccess((activity, listener) -> {
      information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
      listener.onConsentFormDismissed(null);
    });
  }

  public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    if (getConsentInformation(activity).getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
      listener.onConsentFormDismissed(null);
      return;
    }
    loadConsentForm(activity, form -> form.show(activity, listener), listener::onConsentFormDismissed);
  }

  public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    ConsentInformation information = getConsentInformation(activity);
    if (!information.isConsentFormAvailable()) {
      listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required."));
      return;
    }
    loadConsentForm(activity, form -> form.show(activity, listener), listener::onConsentFormDismissed);
  }
}
