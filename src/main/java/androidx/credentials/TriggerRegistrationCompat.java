/*
 * Static wrappers that build web trigger registration requests and actions, and register a
 * measurement source. They also turn on topic observation recording and add create entries to a
 * credential response builder. Source registration reports its outcome asynchronously through the
 * given callback on the given executor. Two methods are empty.
 */
package androidx.credentials;

import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.slice.Slice;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.CreateEntry;

import java.util.List;
import java.util.concurrent.Executor;

public final class TriggerRegistrationCompat {
  public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(
      List webTriggerParams, Uri destination) {
    // The trigger parameter list and destination pass straight to the builder constructor.
    return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
  }

  public static Action newAction(Slice slice) {
    return new Action(slice);
  }

  public static void noOp() {}

  public static void registerWebSource(
      MeasurementManager measurementManager,
      Uri sourceUri,
      Executor executor,
      OutcomeReceiver callback) {
    measurementManager.registerSource(
        sourceUri, /* inputEvent= */ null, executor, callback);
  }

  public static void enableRecordObservation(GetTopicsRequest.Builder builder) {
    // The flag is fixed to true, so no wrapper here turns recording off.
    builder.setShouldRecordObservation(true);
  }

  public static void addCreateEntry(
      BeginCreateCredentialResponse.Builder builder, CreateEntry entry) {
    // Each call adds one more create entry to the response builder.
    builder.addCreateEntry(entry);
  }

  public static void stub() {}
}
