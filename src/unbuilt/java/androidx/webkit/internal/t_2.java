/*
 * Runs one of three deferred tasks as a Callable. Kind 0 passes the target to a static
 * render-process helper, and the default kind returns a PendingLookup's result. Kind 1 reports
 * whether the last run crashed. A leftover crash-marker file counts as a crash and is deleted.
 * Otherwise the current session's stored crash data decides.
 */
package androidx.webkit.internal;

import android.util.Log;

import concurrency.ThreadAssertions;

import crashlytics.CrashMarker;
import crashlytics.CrashReporter;
import crashlytics.ExceptionHandler;

import deferred.PendingLookup;

import java.io.File;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

import storage.FileStore;

/** Callable whose task is selected by {@link #b}; {@link #c} holds the task's target. */
public final class t_2 implements Callable {
    public final int b;
    public final Object c;

    public t_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.b) {
            case 0:
                return WebViewRenderProcessImpl.a((WebViewRendererBoundaryInterface) this.c);
            case 1:
                CrashReporter crashReporter = ((ExceptionHandler) this.c).crashReporter;
                // The marker file checks below run only after this thread check.
                ThreadAssertions.assertBackgroundThread();
                CrashMarker crashMarker = crashReporter.crashMarker;
                String markerName = crashMarker.markerName;
                FileStore fileStore = (FileStore) crashMarker.fileStore;
                boolean exists = new File(fileStore.rootDir, markerName).exists();
                boolean crashFound = false;
                if (exists) {
                    crashFound = true;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    String markerNameToDelete = crashMarker.markerName;
                    // Because the marker is deleted, a second call returns true only if crash data
                    // exists for the current session.
                    new File(fileStore.rootDir, markerNameToDelete).delete();
                } else {
                    // With no current session id, the result stays false.
                    String sessionId = crashReporter.getCurrentSessionId();
                    if (sessionId != null && crashReporter.crashDataStore.hasCrashDataForSession(sessionId)) {
                        crashFound = true;
                    }
                }
                return crashFound;
            default:
                return ((PendingLookup) this.c).lookup();
        }
    }
}
