/*
 * Static factories for an ad impression report request and a credential retrieval exception, each
 * one a single constructor call.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.credentials.GetCredentialException;

public final class ImpressionCompat {
  public static ReportImpressionRequest newReportImpressionRequest(
      long adSelectionId, AdSelectionConfig config) {
    // The selection id and config are passed through unchecked to the request constructor.
    return new ReportImpressionRequest(adSelectionId, config);
  }

  public static GetCredentialException newGetCredentialException(
      String type, String errorMessage) {
    return new GetCredentialException(type, errorMessage);
  }
}
