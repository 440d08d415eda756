/*
 * Static pass-through wrappers for a foreground-service start exception's message, an asynchronous
 * package checksum request, and several metrics and content builder setters whose returned
 * builders are dropped.
 */
package app.compat;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.view.ContentInfo;


import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class PackageMetricsHelper {

    public static String getExceptionMessage(ForegroundServiceStartNotAllowedException e) {
        // May return null when the exception was built without a message.
        return e.getMessage();
    }

    public static void requestPackageChecksums(PackageManager pm, String packageName,
            ArrayList certs, PackageManager.OnChecksumsReadyListener listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The false flag asks for the base APK only, not split APKs; results come back later
        // through the listener rather than as a return value, and an unknown package name raises
        // NameNotFoundException.
        pm.requestChecksums(packageName, false, 8, certs, listener);
    }

    /**
     * These setters discard the builder the platform returns, so callers must keep their own
     * reference to go on building.
     */
    public static void setStreamType(PlaybackMetrics.Builder b, int streamType) {
        b.setStreamType(streamType);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder b, int reason) {
        b.setTrackChangeReason(reason);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder b, String region) {
        b.setLanguageRegion(region);
    }

    public static void setContentExtras(ContentInfo.Builder b, Bundle extras) {
        b.setExtras(extras);
    }
}
