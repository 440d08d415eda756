/*
 * Runs a deferred task as a Callable. Kind 0 passes the target to a static navigation helper. Any
 * other kind records a heartbeat stamped with the current time and the controller's user agent.
 */
package androidx.webkit.internal;

import heartbeat.HeartbeatController;
import heartbeat.HeartbeatStorage;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

/** Callable whose task is selected by {@link #b}; {@link #c} holds the task's target. */
public final class n implements Callable {
    public final int b;
    public final Object c;

    public n(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.b) {
            case 0:
                return WebNavigationClientAdapter.e((WebViewNavigationBoundaryInterface) this.c);
            default:
                HeartbeatController controller = (HeartbeatController) this.c;
                // The controller's lock keeps this write from interleaving with the read-and-clear
                // in m_2, which takes the same lock.
                synchronized (controller) {
                    ((HeartbeatStorage) controller.storageProvider.get()).recordHeartbeat(System.currentTimeMillis(), controller.userAgentProvider.get().getUserAgent());
                    return null;
                }
        }
    }
}
