/*
 * Captures a context, placement id and callback so NetworkRegistry.registerNetwork can run later
 * as a task, with run going through SafeRunner.run and throwables through ThrowHandler.handle.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.internal.utils.LogSafeRunnable;
import io.bidmachine.utils.SafeRunner;

import safety.ThrowHandler;

public final class NetworkRegistryRunnable implements LogSafeRunnable {
    public final Context context;
    public final String placementId;
    public final NetworkRegistryCallback listener;

    @Override
    public final void run() {
        SafeRunner.run(this);
    }

    @Override
    public final void onRun() {
        // The stored listener is handed to registerNetwork unchanged along with the placement id.
        NetworkRegistry.registerNetwork(this.context, this.placementId, this.listener);
    }

    @Override
    public final void onThrows(Throwable th) throws Throwable {
        ThrowHandler.handle(this, th);
    }

    public NetworkRegistryRunnable(Context context, String placementId, NetworkRegistryCallback listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }
}
