/*
 * Returns the GnssMeasurementsEvent.Callback class object and fails a future with a Retrofit
 * HttpException.
 */
package androidx.browser.trusted;

import android.location.GnssMeasurementsEvent;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class c {
    public static Class f() {
        return GnssMeasurementsEvent.Callback.class;
    }

    public static void h(CompletableFuture completableFuture, HttpException throwable) {
        // Only the first completion of a future counts, so a future that is already completed
        // keeps its result.
        completableFuture.completeExceptionally(throwable);
    }
}
