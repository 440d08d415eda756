/*
 * Runs a deferred task as a Callable. Kind 0 passes the target to a static navigation helper. Any
 * other kind writes an upload request body into its sink, flushes it, marks the sink closed, and
 * tells the sink's event receiver that the body has ended.
 */
package androidx.webkit.internal;

import events.EventReceiver;

import java.io.IOException;
import java.util.concurrent.Callable;

import okio.BufferedSink;
import okio.Okio;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

import upload.UploadClient;
import upload.UploadSink;

/** Callable whose task is selected by {@link #b}; {@link #c} holds the task's target. */
public final class i implements Callable {
    public final int b;
    public final Object c;

    public i(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.b) {
            case 0:
                return WebNavigationClientAdapter.a((WebViewNavigationBoundaryInterface) this.c);
            default:
                UploadClient.Transfer.BodyWriter bodyWriter = (UploadClient.Transfer.BodyWriter) this.c;
                UploadSink uploadSink = bodyWriter.sink;
                // Writes go into the buffer and reach uploadSink only on flush, so the flush must
                // come before the sink is marked closed.
                BufferedSink bufferedSink = Okio.buffer(uploadSink);
                bodyWriter.body.writeTo(bufferedSink);
                bufferedSink.flush();
                // getAndSet reads the old flag and marks the sink closed in one atomic step. A
                // sink that was already closed throws here, so END_OF_BODY is not sent a second
                // time.
                if (uploadSink.closed.getAndSet(true)) {
                    throw new IllegalStateException("Already closed");
                }
                ((EventReceiver) uploadSink.eventTarget().second).onEvent(UploadSink.Event.END_OF_BODY);
                return null;
        }
    }
}
