/*
 * Thin static wrappers over platform calls: an ICU UTC time zone, the arrow pointer icon, a job's
 * trigger-content maximum delay, and attaching a consumer to a future.
 */
package android.support.v4.media;

import android.app.job.JobInfo;
import android.content.Context;
import android.icu.util.TimeZone;
import android.view.PointerIcon;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class b {
    public static TimeZone a() {
        return TimeZone.getTimeZone("UTC");
    }

    public static PointerIcon b(Context context) {
        // The default arrow pointer.
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW);
    }

    /**
     * Sets the maximum delay, in milliseconds, between the first change to the watched content and
     * the job being run.
     */
    public static void d(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentMaxDelay(delayMs);
    }

    public static void i(CompletableFuture completableFuture, Consumer consumer) {
        // The dependent future that thenAccept returns is not kept, so callers cannot chain on it.
        completableFuture.thenAccept(consumer);
    }
}
