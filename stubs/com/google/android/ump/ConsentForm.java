// Stand-in for Google's User Messaging Platform (consent SDK): the consent form. Shown, it is answered
// at once, as a user who gives consent would, and records the consent as obtained.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
  void show(Activity activity, OnConsentFormDismissedListener listener);

  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
