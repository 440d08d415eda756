/*
 * Runnable that replays a saved static call: type 0 hands the target, code and argument to
 * ProfileInstaller.b as a diagnostics callback, and any other type hands them to ListenerSet.a as
 * a listener set and event.
 */
package androidx.profileinstaller;

import io.bidmachine.media3.common.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class c implements Runnable {
    public final Object d;
    public final int c;
    public final Object e;
    public final int b;

    public c(int code, Object target, Object argument, int type) {
        this.b = type;
        this.d = target;
        this.c = code;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) this.d, this.c, this.e);
                return;
            default:
                ListenerSet.a((CopyOnWriteArraySet) this.d, this.c, (ListenerSet.Event) this.e);
                return;
        }
    }
}
